// Replacement (stubs/) for the CircularProgressBar custom view: an Android ProgressBar filling its base panel.
package joe.candidacy2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class circularprogressbar {
	private ProgressBar bar;

	/**
	 * Ignores callback and eventName, whereas the library's custom view stores them to raise its
	 * events.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}
	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		bar = new ProgressBar(((View) base).getContext());
		bar.setMax(100);
		((ViewGroup) base).addView(bar, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		return "";
	}
	public void setIndeterminate(boolean indeterminate) {
		bar.setIndeterminate(indeterminate);
	}
	public void setProgress(float percent) {
		bar.setProgress((int) percent);
	}
}
