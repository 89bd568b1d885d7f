// Replacement (stubs/) for the CustomListView custom view: panels stacked in a ScrollView, ItemClick with index and value.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
	public ScrollViewWrapper _sv;
	private B4XViewWrapper base;
	private BA ba;
	private String eventName;
	private int dividerSize;
	private final java.util.ArrayList<_clvitem> items = new java.util.ArrayList<_clvitem>();

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public Object Value;
		public int Offset;
	}

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return "";
	}
	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		dividerSize = Common.DipToCurrent(props.ContainsKey("DividerHeight") ? ((Number) props.Get("DividerHeight")).intValue() : 2);
		_sv = AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), ScrollViewWrapper.newScrollView(((View) base).getContext(), 0));
		((ViewGroup) base).addView(_sv.getObject(), new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		return "";
	}
	/** Adds the panel below the last item; a click on it raises <event>_itemclick(index, value). */
	public String _add(B4XViewWrapper panel, Object value) {
		_clvitem item = new _clvitem();
		item.Panel = panel;
		item.Value = value;
		int size = panel.getHeight();
		item.Offset = _sv.getScrollViewContentHeight();
		int index = items.size();
		items.add(item);
		_sv.getPanel().getObject().addView(panel.getObject(), new BALayout.LayoutParams(0, item.Offset, base.getWidth(), size));
		_sv.setScrollViewContentHeight(item.Offset + size + dividerSize);
		// The index is fixed when the item is added. The library's CustomListView also raises
		// ItemLongClick, ReachEnd and VisibleRangeChanged, which are never raised here.
		panel.getObject().setOnClickListener(v -> ba.raiseEvent(base.getObject(), eventName + "_itemclick", index, value));
		return "";
	}
	public B4XViewWrapper _asview() {
		return base;
	}
	public int _getsize() {
		return items.size();
	}
	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}
	public int _getdividersize() {
		return dividerSize;
	}
}
