// Replacement (stubs/) for the B4A runtime's Phone library: device settings, the soft keyboard and keeping the screen on.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	/** The device's secure setting name; where it holds none under that name, the device's ANDROID_ID. */
	public static String GetSettings(String name) {
		String value = name.length() == 0 ? null : Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		if (value == null || value.length() == 0)
			value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return value == null ? "" : value;
	}
	public static void HideKeyboard(ActivityWrapper activity) {
		Activity a = activity.activity();
		View focus = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	public static class PhoneWakeState {
		private static Window kept;

		/**
		 * brightScreen is ignored here, and the screen stays on only while this activity's window
		 * is shown, whereas the Phone library takes a wake lock that keeps the screen bright or
		 * dimmed according to that argument.
		 */
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			kept = BA.activityOf(ba).getWindow();
			kept.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		public static void ReleaseKeepAlive() {
			if (kept != null)
				kept.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			kept = null;
		}
	}
}
