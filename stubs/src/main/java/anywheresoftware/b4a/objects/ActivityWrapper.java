// Replacement (stubs/) for the B4A runtime's ActivityWrapper: an activity's root panel, its layouts and its end.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}
	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}
	/**
	 * Returns nothing in this stub, unlike B4A, whose LoadLayout returns the LayoutValues of the
	 * variant it loaded.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	public void Finish() {
		ba.activity.finish();
	}
	public IntentWrapper GetStartingIntent() {
		return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
	}
	public android.app.Activity activity() {
		return ba.activity;
	}
}
