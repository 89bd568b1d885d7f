/*
 * Launcher screen. Its buttons either store a section and open the subject list, or open the
 * activate, lectures and lecture screens. Its static fields are process globals that the other
 * modules read; initializeProcessGlobals fills them, along with every module's own globals, on the
 * first afterFirstLayout of any activity in the process. Lifecycle handling matches the other
 * activities: the view root is polled until it is sized, then activity_create and activity_resume
 * are raised, and mostCurrent gates every callback.
 */
package joe.candidacy2;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Launcher activity: the start screen (layout Quiz1) and the process globals that every module reads.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently shown. It becomes null after a pause unless dontPause is set, and the
	 * static event subs act only on it.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that is not finishing. The next onCreate finishes it, so only one main is
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Makes initializeProcessGlobals run once per process, so a later activity start or a
     * recreation of main does not reset the shared globals.
     */
    private static boolean processGlobalsRun;
    BALayout layout;
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as firstTime and then cleared, so only the first create in the
     * process sees true.
     */
    static boolean isFirst = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity, and the 5 ms poll is started here only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // Until the root has a width, no views can be sized, so the check is repeated every 5
            // ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is created only after layout, because views loaded into it need the
		// root's real size.
		activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if activity_create made another instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept only when not finishing, so that a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on the handler after onResume, and only when mostCurrent still matches the instance it
     * was made for.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /** Runs every module's _process_globals once per process. */
    public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if one throws, the later modules are not retried on
		// the next call. The checked exception is rethrown unchecked.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
		        main._process_globals();
		        starter._process_globals();
		        downloadservice._process_globals();
		        subject._process_globals();
		        videos._process_globals();
		        vidplayer._process_globals();
		        activate._process_globals();
		        lecture._process_globals();
		        lectures._process_globals();
		        xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    /** The app's texts are stored hidden; this returns the stored bytes as text and decodes nothing. */
    public static String decodeString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

public Common __c = null;
/**
 * The app's texts, read by index (0 to 49) by the other modules.
 */
public static anywheresoftware.b4a.objects.collections.List _messages = null;
/**
 * "sci" or "lit", chosen on this screen.
 */
public static String _section = "";
/**
 * The subject picked in the subject list.
 */
public static String _subjecttitle = "";
/**
 * True once the activation file exists.
 */
public static boolean _activated = false;
public static boolean _shouldfinish = false;
/**
 * Names of files in the internal dir, set in _process_globals. Only the activation file's
 * existence sets _activated here.
 */
public static String _filename = "";
public static String _activationfile = "";
public static String _lockfile = "";
public static String _scifile = "";
public static String _litfile = "";
public static String _markerfile = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Quiz1",mostCurrent.activityBA);
// _activated is recomputed on every create, so an activation made on another screen shows up when
// main is created again.
_activated = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_activationfile);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
// Both section buttons open the same subject screen; they differ only in the _section value stored
// for it.
_section = "sci";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(subject.getObject()));
return "";
}
public static String  _button4_click() throws Exception{
_section = "lit";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(subject.getObject()));
return "";
}
public static String  _button6_click() throws Exception{
// button6 opens activate, button7 lectures and button8 lecture.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activate.getObject()));
return "";
}
public static String  _button7_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(lectures.getObject()));
return "";
}
public static String  _button8_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(lecture.getObject()));
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_messages = new anywheresoftware.b4a.objects.collections.List();
_messages.Initialize();
// Adds exactly 50 entries, indexes 0 to 49, so the entry at index i comes from the call with key
// i.
for (int _i = 0; _i <= 49; _i++) {
_messages.Add((Object)(decodeString(new byte[]{}, _i)));
}
_section = "";
_subjecttitle = "";
_activated = false;
_shouldfinish = false;
_filename = "stream.txt";
_activationfile = "activation.txt";
_lockfile = "lock.dat";
_scifile = "sci.dat";
_litfile = "lit.dat";
_markerfile = "marker.txt";
return "";
}
/**
 * Called by lecture and lectures after a right activation code.
 */
public static String  _retry() throws Exception{
// Repeats the existence check from _activity_create so that _activated updates without main being
// recreated.
_activated = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_activationfile);
return "";
}
}
