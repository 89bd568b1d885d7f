// Replacement (stubs/) for the B4A runtime's Common keywords: files, bitmaps, dialogs, toasts, activity and sub calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashSet;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static ProgressDialog progressDialog;
	private static final HashSet<Class<?>> startedServices = new HashSet<Class<?>>();

	public static boolean Not(boolean b) {
		return !b;
	}
	public static int Asc(char c) {
		return c;
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static long Round(double d) {
		return Math.round(d);
	}
	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	public static List ArrayToList(String[] items) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new java.util.ArrayList<Object>(Arrays.asList((Object[]) items)));
	}
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}
	private static int percentOf(float percent, BA ba, boolean width) {
		BA shown = ba.vg != null ? ba : ba.sharedProcessBA.activityBA.get();
		return (int) (percent / 100 * (width ? shown.vg.getWidth() : shown.vg.getHeight()));
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return percentOf(percent, ba, true);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return percentOf(percent, ba, false);
	}
	/** NumberFormat with the given minimum integer digits and maximum fraction digits, e.g. "1.1". */
	public static String SmartStringFormatter(String format, Object value) {
		// Only numeric formats such as "0.2" work in this stub; B4A also accepts an empty format
		// and the date, time, datetime and xml formats.
		String[] parts = format.split("\\.");
		DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(Integer.parseInt(parts[0]));
		f.setMaximumFractionDigits(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
		return f.format(BA.ObjectToNumber(value));
	}
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		Bitmap b = LoadBitmap(dir, fileName).getObject();
		if (keepAspectRatio) {
			float s = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
			width = Math.max(1, (int) (b.getWidth() * s));
			height = Math.max(1, (int) (b.getHeight() * s));
		}
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(BA.activityOf(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}
	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
	/** An AlertDialog with a button for each non-empty text; its answer raises msgbox_result with the dialog as sender. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(BA.activityOf(ba)).setMessage(message).setTitle(title).setCancelable(cancelable);
		AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener answer = (d, which) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", which);
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		if (icon.IsInitialized())
			b.setIcon(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
		b.setOnCancelListener(d -> ba.raiseEventFromUI(dialog[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL));
		dialog[0] = b.create();
		Msgbox.show(dialog[0]);
		return dialog[0];
	}
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, BA.applicationContext.getString(android.R.string.ok), "", "", new CanvasWrapper.BitmapWrapper(), ba, true);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> BA.resume(rs, ba, new Object[0]), milliseconds);
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** Opens an activity: o is its class or an Intent. */
	public static void StartActivity(BA ba, Object o) {
		Activity a = BA.activityOf(ba);
		Context c = a != null ? a : BA.applicationContext;
		Intent i = o instanceof Intent ? (Intent) o : new Intent(c, (Class<?>) o);
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	public static void CallSubDelayed(BA ba, Object target, String sub) {
		callSubDelayed(target, sub);
	}
	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
		callSubDelayed(target, sub, arg);
	}
	/**
	 * Posts a call of the target module's _sub; a service module that is not running is started first, and a call to
	 * an activity module that is paused waits until that activity resumes.
	 */
	private static void callSubDelayed(Object target, String sub, Object... args) {
		Class<?> module = (Class<?>) target;
		if (Service.class.isAssignableFrom(module) && startedServices.add(module))
			BA.applicationContext.startService(new Intent(BA.applicationContext, module));
		Runnable call = () -> {
			for (Method m : module.getMethods()) {
				if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length) {
					try {
						m.invoke(null, args);
					} catch (Exception e) {
						Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
						Log.e("B4A", "Error in sub " + m.getName(), cause);
						throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
					}
					return;
				}
			}
		};
		BA.handler.post(() -> {
			BA moduleBA = activityProcessBA(module);
			if (moduleBA == null)
				call.run();
			else
				moduleBA.runWhenResumed(call);
		});
	}
	/** The process BA of an activity module that has been created in this process; null for any other module. */
	private static BA activityProcessBA(Class<?> module) {
		try {
			return Activity.class.isAssignableFrom(module) ? (BA) module.getField("processBA").get(null) : null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
