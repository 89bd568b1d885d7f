// Replacement (stubs/) for the B4A runtime's ViewWrapper: position, size, visibility and events of an Android view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates a new view of this wrapper's kind whose events go to the subs <eventName>_click and so on. */
	public void Initialize(BA ba, String eventName) {
		setObject(newView(BA.contextOf(ba)));
		wireEvents(ba, getObject(), eventName.toLowerCase(BA.cul));
	}
	protected T newView(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be created in code.");
	}

	/** Connects the view's events to the module subs that exist: click, touch, overrideurl. */
	public static void wireEvents(BA ba, View v, String event) {
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, event + "_click"));
		if (ba.subExists(event + "_touch"))
			v.setOnTouchListener((x, e) -> { ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY()); return true; });
		// Only OverrideUrl is raised for a WebView here, whereas the B4A WebView also raises
		// PageFinished.
		if (v instanceof WebView) {
			((WebView) v).setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return Boolean.TRUE.equals(ba.raiseEvent(v, event + "_overrideurl", url));
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		if (p != null)
			return null;
		BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, 0, 0);
		getObject().setLayoutParams(n);
		return n;
	}
	public int getLeft() {
		BALayout.LayoutParams p = params();
		return p != null ? p.left : getObject().getLeft();
	}
	public int getTop() {
		BALayout.LayoutParams p = params();
		return p != null ? p.top : getObject().getTop();
	}
	/** The size that the view is given, before or after layout; a view that fills its parent has the parent's size. */
	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int given = p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width ? p.width : p.height;
		int laid = width ? v.getWidth() : v.getHeight();
		if (given >= 0)
			return given;
		if (laid > 0 || given != ViewGroup.LayoutParams.MATCH_PARENT || !(v.getParent() instanceof View))
			return laid;
		return size((View) v.getParent(), width);
	}
	public int getWidth() {
		return size(getObject(), true);
	}
	public int getHeight() {
		return size(getObject(), false);
	}
	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}
	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}
	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}
	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}
	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = params();
		ViewGroup.LayoutParams q = p != null ? p : getObject().getLayoutParams();
		if (p != null) {
			p.left = left;
			p.top = top;
		}
		q.width = width;
		q.height = height;
		getObject().setLayoutParams(q);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public void BringToFront() {
		getObject().bringToFront();
	}
	public void SendToBack() {
		View v = getObject();
		ViewGroup parent = (ViewGroup) v.getParent();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		parent.removeView(v);
		parent.addView(v, 0, p);
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public Object getTag() {
		return getObject().getTag();
	}
}
