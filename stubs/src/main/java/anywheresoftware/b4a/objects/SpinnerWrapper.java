// Replacement (stubs/) for the B4A runtime's SpinnerWrapper: a Spinner whose items use its text size (in sp).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		public float textSize = 16;
		public B4ASpinner(Context context) {
			super(context, Spinner.MODE_DROPDOWN);
		}
	}
	public float getTextSize() {
		return getObject().textSize;
	}
	public void setTextSize(float size) {
		getObject().textSize = size;
		if (getObject().getAdapter() instanceof BaseAdapter)
			((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}
}
