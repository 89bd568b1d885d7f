// Replacement (stubs/) for the B4A runtime's B4XViewWrapper (cross-platform view), its XUI and its bitmap wrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject(), getWidth(), getHeight());
	}
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// The duration is ignored: the view moves and resizes at once, whereas B4X animates the
		// change over that many milliseconds.
		SetLayout(left, top, width, height);
	}
	/** An ImageView shows the bitmap; any other view gets it as its background. */
	public void SetBitmap(Bitmap bitmap) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap(bitmap);
		else
			SetBackgroundImageNew(bitmap);
	}
	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		getObject().setBackground(d);
	}
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public static class XUI {
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			BALayout panel = new BALayout(BA.contextOf(ba));
			ViewWrapper.wireEvents(ba, panel, eventName.toLowerCase(BA.cul));
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
		}
		public static boolean getIsB4J() {
			return false;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
