// Replacement (stubs/) for the B4XComboBox custom view: a Spinner in its base panel; a pick by the user raises
// <event>_selectedindexchanged(index).
package joe.candidacy2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox {
	public B4XViewWrapper _comboview;
	private SpinnerWrapper.B4ASpinner spinner;
	private BA ba;
	private String eventName;
	private int selected;

	/**
	 * The callback argument is ignored in this stub, which raises the event through ba with the
	 * spinner as sender; B4XComboBox raises it on the callback it is given.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return "";
	}
	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		spinner = new SpinnerWrapper.B4ASpinner(((View) base).getContext());
		((ViewGroup) base).addView(spinner, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		_comboview = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), spinner);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(spinner, eventName + "_selectedindexchanged", position);
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return "";
	}
	public String _setitems(List items) {
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(spinner.getContext(), android.R.layout.simple_spinner_item, items.getObject()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setTextSize(spinner.textSize);
				return v;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		_setselectedindexinternal(0);
		return "";
	}
	public String _getitemtext(int index) {
		return String.valueOf(spinner.getItemAtPosition(index));
	}
	public String _getitem(int index) {
		return _getitemtext(index);
	}
	/** Selects an item without raising SelectedIndexChanged. */
	public String _setselectedindexinternal(int index) {
		selected = index;
		spinner.setSelection(index);
		return "";
	}
	public String _setselectedindex(int index) {
		return _setselectedindexinternal(index);
	}
}
