// Replacement (stubs/) for the B4A runtime's TabStripViewPager: pages of loaded layouts, one shown at a time, paged by a horizontal drag.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Pager> {
	public static class Pager extends BALayout {
		final BA ba;
		final String eventName;
		int current;
		private float downX, downY;
		private boolean dragging;
		public Pager(Context context, BA ba, String eventName) {
			super(context);
			this.ba = ba;
			this.eventName = eventName;
		}
		/** Shows the page and raises PageSelected when it changes. */
		void show(int index) {
			if (index == current)
				return;
			current = index;
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			ba.raiseEvent(this, eventName + "_pageselected", index);
		}
		/** A horizontal drag is taken from the page's views; they keep the finger-down. */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			return follow(e);
		}
		@Override
		public boolean onTouchEvent(MotionEvent e) {
			follow(e);
			return true;
		}
		/** When the finger lifts after a horizontal drag, shows the next page (drag toward the left) or the previous one. */
		private boolean follow(MotionEvent e) {
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = e.getX();
				downY = e.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(e.getX() - downX);
				dragging |= dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(e.getY() - downY);
				break;
			case MotionEvent.ACTION_UP:
				int next = current + (e.getX() < downX ? 1 : -1);
				if (dragging && next >= 0 && next < getChildCount())
					show(next);
				dragging = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				break;
			}
			return dragging;
		}
	}
	/** Adds a page that shows the layout. */
	public void LoadLayout(String layout, CharSequence title) throws Exception {
		// The title is ignored: this stub draws no tab strip, unlike B4A's TabStrip, which shows
		// one tab per page.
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
		// The smooth flag is ignored, so the page switches at once without animation.
		getObject().show(index);
	}
}
