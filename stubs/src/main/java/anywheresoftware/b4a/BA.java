// Replacement (stubs/) for the B4A runtime's BA: a module's subs found by name, its events, sender and resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	/** The activity of an activity BA; null on a process BA. */
	public final Activity activity;
	/** The activity's root panel; null on a process BA. */
	public final BALayout vg;
	/** The process BA that an activity BA belongs to; null on a process BA. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	private final HashMap<String, Method> htSubs;
	private boolean paused;
	/** Delayed calls to this activity module that wait for it to resume. */
	private final ArrayList<Runnable> waitingForResume = new ArrayList<Runnable>();

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		Object sender;
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
	}

	public static abstract class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** The activity of this BA, or the one that its module shows now; null when none is shown. */
	public static Activity activityOf(BA ba) {
		if (ba != null && ba.activity != null)
			return ba.activity;
		BA a = ba == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}
	public static Context contextOf(BA ba) {
		Activity a = activityOf(ba);
		return a != null ? a : applicationContext;
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}
	private BA root() {
		return processBA == null ? this : processBA;
	}
	public void setActivityPaused(boolean value) {
		root().paused = value;
		if (!value) {
			for (Runnable call : root().waitingForResume)
				handler.post(call);
			root().waitingForResume.clear();
		}
	}
	/** Runs call now, or, while this activity module is paused, posts it once the activity resumes (in the order of the calls). */
	public void runWhenResumed(Runnable call) {
		if (root().paused)
			root().waitingForResume.add(call);
		else
			call.run();
	}
	/**
	 * This stub only logs the exception; B4A's BA keeps it so that LastException returns it.
	 */
	public void setLastException(Exception e) {
		Log.w("B4A", "Caught: " + e);
	}
	/**
	 * This stub's body is empty, so no activity result reaches a caller; B4A's BA hands it to the
	 * callback registered when the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/** Calls the module's sub _event with params, unless a parked Wait For takes the event first. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		String ev = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		for (Object[] w : sharedProcessBA.waiting) {
			if (w[0].equals(ev) && (w[3] == null || w[3] == sender)) {
				sharedProcessBA.waiting.remove(w);
				resume((ResumableSub) w[2], (BA) w[1], params);
				return null;
			}
		}
		Method m = htSubs.get(ev);
		// throwErrorIfMissing is ignored: a missing sub returns null here, while B4A's BA throws
		// an error for it.
		if (m == null || (!allowDuringPause && root().paused))
			return null;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			Log.e("B4A", "Error in sub " + m.getName(), e.getCause());
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	public void raiseEventFromUI(Object sender, String event, Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
	}
	/** Parks rs until event is raised on this BA's module (for that sender when one is given). */
	public void waitFor(String event, ResumableSub rs, Object sender) {
		sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), this, rs, sender});
	}
	public Object getSender() {
		return sharedProcessBA.sender;
	}
	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			Log.e("B4A", "Error in " + rs.getClass().getSimpleName(), e);
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}
	/** Calls the target's own method _on<name>; true only when it returns true. */
	public boolean runHook(String name, Object target, Object[] args) {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase("_" + name) && m.getParameterCount() == (args == null ? 0 : args.length)) {
				try {
					return Boolean.TRUE.equals(m.invoke(target, args));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}
	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}
	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}
	public static String NumberToString(int value) {
		return Integer.toString(value);
	}
	public static String NumberToString(long value) {
		return Long.toString(value);
	}
	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}
	public static String ObjectToString(char c) {
		return String.valueOf(c);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}
	public static char ObjectToChar(String s) {
		return s.isEmpty() ? (char) 0 : s.charAt(0);
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	public static long ObjectToLongNumber(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
	}
	public static boolean parseBoolean(String s) {
		return Boolean.parseBoolean(s);
	}
	/** The index of the first value equal to test, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}
}
