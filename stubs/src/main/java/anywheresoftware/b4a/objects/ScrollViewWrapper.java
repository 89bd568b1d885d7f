// Replacement (stubs/) for the B4A runtime's ScrollViewWrapper: a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** A ScrollView whose panel fills its width and is contentHeight high. */
	public static ScrollView newScrollView(Context context, int contentHeight) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new BALayout(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
		return sv;
	}
	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
	public int getScrollViewContentHeight() {
		return getObject().getChildAt(0).getLayoutParams().height;
	}
	public void setScrollViewContentHeight(int height) {
		ViewGroup.LayoutParams p = getObject().getChildAt(0).getLayoutParams();
		p.height = height;
		getObject().getChildAt(0).setLayoutParams(p);
	}
}
