// Replacement (stubs/) for the B4A runtime's TabStripViewPager: pages of loaded layouts, one shown at a time.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Pager> {
	public static class Pager extends BALayout {
		final BA ba;
		final String eventName;
		int current;
		public Pager(Context context, BA ba, String eventName) {
			super(context);
			this.ba = ba;
			this.eventName = eventName;
		}
	}
	/** Adds a page that shows the layout. */
	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Pager p = getObject();
		BALayout page = new BALayout(p.getContext());
		p.addView(page, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		page.setVisibility(p.getChildCount() - 1 == p.current ? View.VISIBLE : View.GONE);
		LayoutBuilder.loadLayout(layout, p.ba, page, getWidth(), getHeight());
	}
	public int getCurrentPage() {
		return getObject().current;
	}
	/** Shows the page and raises PageSelected when it changes. */
	public void ScrollTo(int index, boolean smooth) {
		Pager p = getObject();
		if (index == p.current)
			return;
		p.current = index;
		for (int i = 0; i < p.getChildCount(); i++)
			p.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		p.ba.raiseEvent(p, p.eventName + "_pageselected", index);
	}
}
