// Replacement (stubs/) for the B4A runtime's ServiceHelper: the starter service comes before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/** Starts the starter service once; true tells the activity to post its layout wait itself. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
			// Ignores processBA, waitForLayout and always, and never waits for the starter
			// service.
			BA.applicationContext = activity.getApplicationContext();
			if (!started) {
				started = true;
				activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
			}
			return true;
		}
	}
}
