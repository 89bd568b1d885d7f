// Replacement (stubs/) for the B4A runtime's PanelWrapper: a panel (BALayout) and its child views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
	}
	public int getSize() {
		return getObject().getChildCount();
	}
	public View Get(int index) {
		return getObject().getChildAt(index);
	}
}
