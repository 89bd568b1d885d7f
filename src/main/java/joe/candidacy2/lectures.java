/*
 * Runs an activation screen under the B4A runtime: an image carousel, a device-derived code the
 * user can copy, a field for the activation code, and files in the internal directory that record
 * success or failed attempts. The Android callbacks (onCreate, WaitForLayout, afterFirstLayout,
 * onResume with ResumeMessage, onPause) turn lifecycle steps into named events on processBA. Those
 * events reach the static underscore handlers below, which find the views through mostCurrent.
 * _activity_create prepares the timer, _activity_resume builds the layouts and the displayed code,
 * _button2_click computes and checks the expected code, and _registerfailedattempt escalates a
 * three-file lock. Static strings such as _enteredcode, _expectedcode and _charindex carry values
 * between handlers.
 */
package joe.candidacy2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import b4a.util.BClipboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class lectures extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers work on. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set, so every handler that dereferences it expects a live, unpaused
	 * instance.
	 */
	public static lectures mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so afterFirstLayout runs only once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process; it is passed to
	 * that event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Shared by every instance in the process; only the first onCreate creates it, and later
	 * instances reuse it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so two copies never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    public Common __c = null;

public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Static loop index shared by the loops in several handlers; each loop assigns its own start value
 * before use.
 */
public static int _charindex = 0;
/**
 * Receives the device model string in _activity_resume and is then reduced to the four-character
 * model part of the displayed code.
 */
public static String _modelcode = "";
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * _statusmessage, _enteredcode and _expectedcode are reused across handlers: _enteredcode holds
 * the displayed device part in resume but a single digit at a time in _button2_click, and
 * _expectedcode is written by _button2_click and read by _showactivationmessage.
 */
public static String _statusmessage = "";
public static String _enteredcode = "";
public static String _expectedcode = "";
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _webviewsettings = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _codeinput = null;
public anywheresoftware.b4a.objects.WebViewWrapper _dialog1text = null;
public anywheresoftware.b4a.objects.LabelWrapper _dialog1title = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialog1panel = null;
public anywheresoftware.b4a.objects.WebViewWrapper _dialog3text = null;
public anywheresoftware.b4a.objects.LabelWrapper _dialog3title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ok3button = null;
public anywheresoftware.b4a.objects.PanelWrapper _textback = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialog3panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public joe.candidacy2.b4xcombobox _b4xcombobox1 = null;
public anywheresoftware.b4j.object.JavaObject _javaobject = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbutton = null;
/**
 * Carousel timer, created in _process_globals and set to a 4000 ms interval in _activity_create;
 * each tick moves the tab strip back one page.
 */
public static anywheresoftware.b4a.objects.Timer _tim = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _acc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _dialog1 = null;
public b4a.example.dateutils _dateutils = null;
public joe.candidacy2.main _main = null;
public joe.candidacy2.subject _subject = null;
public joe.candidacy2.questions _questions = null;
public joe.candidacy2.finalresult _finalresult = null;
public joe.candidacy2.tests _tests = null;
public joe.candidacy2.videos _videos = null;
public joe.candidacy2.firebasemessaging _firebasemessaging = null;
public joe.candidacy2.starter _starter = null;
public joe.candidacy2.downloadservice _downloadservice = null;
public joe.candidacy2.vplayer _vplayer = null;
public joe.candidacy2.lecture _lecture = null;
public joe.candidacy2.activate _activate = null;
public joe.candidacy2.firebase_messaging _firebase_messaging = null;
public joe.candidacy2.fullscreen _fullscreen = null;
public joe.candidacy2.httputils2service _httputils2service = null;
public joe.candidacy2.notifications _notifications = null;
public joe.candidacy2.vidplayer _vidplayer = null;
public joe.candidacy2.xuiviewsutils _xuiviewsutils = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA and loads the event subs. Any later
		// instance instead finishes the instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.lectures");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (lectures).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the resume event, so events queued before
        // then are not delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title feature must be requested before setContentView, which is why it comes ahead
		// of the layout being set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the previous instance's activity BA so process code cannot reach old views before
        // the new activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts only when startFromActivity returns true; otherwise wl is handed
        // to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout's params
	 * to the measured size and calls afterFirstLayout, at most once per create.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the pixel size here means the LoadLayout calls in the handlers scale against
			// the final screen size rather than zero.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and ActivityWrapper, then initializes process globals before
	 * globals, and globals before activity_create, because the handlers use the wrappers that
	 * _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.lectures");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so each create numbers its views from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.lectures", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (lectures) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the activity, as _activity_create does when main._activated
		// is true, or another instance may have become current; resume is then not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (lectures) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call safe on API levels where invalidateOptionsMenu may be missing;
        // the menu is rebuilt with items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to the same handler that onCreateOptionsMenu checked for when
    // enabling it.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the runtime hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids a lookup miss on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu click to the B4A event named at construction time, passing the item title as
	 * sender, and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return lectures.class;
	}
    /**
     * Cached subExists answers for the key handlers; null means not looked up yet. They are filled
     * on the first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A handler result of null or true consumes the key. A false result for Back finishes the
		 * activity, and false for any other key falls through to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when afterFirstLayout never ran or when this instance was already
        // replaced, so a stale instance raises no pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so they are not left bound to a
		// paused activity.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (lectures) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (lectures) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume; it checks on arrival that its activity is still mostCurrent and drops the
     * event if another instance took over in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (lectures) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA before the hook, so the runtime's own listeners see them first.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true only when that entry
     * was granted; the two arrays are read in parallel by index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Finishes the activity when main._activated is already set, yet still sets up the timer because
 * Finish only takes effect later. The JavaObject context is bound on the first create only, and
 * the "tim" prefix routes ticks to _tim_tick; the timer stays off until resume enables it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (main._activated) { 
mostCurrent._activity.Finish();
 };
if (_firsttime) { 
mostCurrent._javaobject.InitializeContext(processBA);
 };
_tim.Initialize(processBA,"tim",(long) (4000));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Each of the six checks compares the dialog title with a different entry of main._messages, from
// 10 to 15. When the title matches and no activation file exists, it writes an encrypted "1" into
// the lock file, with a password built from the device setting named by entry 4 and one other
// entry.
RandomAccessFile _lockfile = new RandomAccessFile();
// Depending on the dialog being shown, a lock file is written while the activation is still missing
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(10))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))))+BA.ObjectToString(main._messages.Get((int)(8))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(11))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))))+BA.ObjectToString(main._messages.Get((int)(4))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(12))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
// In this branch the two entries are joined before GetSettings, so the setting key itself is the
// combined string, whereas the other branches append an entry to the returned value.
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4)))+BA.ObjectToString(main._messages.Get((int)(5)))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(13))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))))+BA.ObjectToString(main._messages.Get((int)(3))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(14))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
// Here the password is the setting value alone, with nothing appended.
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4)))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
if (mostCurrent._dialog1title.IsInitialized() && mostCurrent._dialog1title.getText().contains(BA.ObjectToString(main._messages.Get((int)(15))))) { 
if (Common.Not(File.Exists(File.getDirInternal(),main._activationfile))) { 
_lockfile.Initialize(File.getDirInternal(),main._lockfile,Common.False);
_lockfile.WriteEncryptedObject("1",Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))))+BA.ObjectToString(main._messages.Get((int)(7))),_lockfile.CurrentPosition);
_lockfile.Close();
 };
 };
// Clearing every view means the next resume's LoadLayout calls build the screen from scratch
// rather than stacking a second copy.
mostCurrent._activity.RemoveAllViews();
return "";
}
/**
 * Builds the screen on every resume. The tab strip gets eleven "M2" pages, indices 0 to 10, whose
 * panel1 backgrounds run a6, a5, a4, a3, a2, a1, a9, a8, a7, a6, a5. Each LoadLayout rebinds
 * _panel1 to the newest page's panel, which is why every background call follows its own
 * LoadLayout.
 */
public static String  _activity_resume() throws Exception{
String _settingsvalue = "";
String _filtered = "";
String _shifted = "";
int _limit = 0;
mostCurrent._activity.LoadLayout("Activation",mostCurrent.activityBA);
// _codeinput is initialized with event prefix "text" without being added to a layout;
// _showactivationmessage reads its text length.
mostCurrent._codeinput.Initialize(mostCurrent.activityBA,"text");
_tim.setEnabled(Common.True);
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a6.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a5.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a4.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a3.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a2.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a1.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a9.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a8.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a7.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a6.png").getObject());
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"a5.png").getObject());
// Three nested guards must all hold: not activated, no lock file, and messages loaded. If any
// fails, control falls to the Finish at the end and the activity closes.
if (!main._activated) { 
if (!File.Exists(File.getDirInternal(),main._lockfile)) { 
if (main._messages.IsInitialized()) { 
// Starts on page 5, the a1 image, without animation.
mostCurrent._tabstrip1.ScrollTo((int) (5),Common.False);
mostCurrent._dialog1panel.LoadLayout("Dialog1",mostCurrent.activityBA);
mostCurrent._dialog1text.setColor(Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(Common.False);
mostCurrent._dialog1text.setColor(Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(Common.False);
// File access lets the dialog's HTML load the font from the internal directory.
WebViewSettings.setAllowFileAccess(mostCurrent._dialog1text.getObject(),Common.True);
mostCurrent._dialog1panel.BringToFront();
// The dialog panels are loaded but hidden; the button and combo box handlers bring them forward
// when needed.
mostCurrent._dialog1panel.setVisible(Common.False);
mostCurrent._scrollview1.getPanel().LoadLayout("main",mostCurrent.activityBA);
mostCurrent._label5.setTypeface(TypefaceWrapper.LoadFromAssets("asmaa.ttf"));
mostCurrent._label6.setTypeface(TypefaceWrapper.LoadFromAssets("asmaa.ttf"));
mostCurrent._label8.setTypeface(TypefaceWrapper.LoadFromAssets("asmaa.ttf"));
mostCurrent._label5.setText(BA.ObjectToCharSequence("\u0644\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0639\u0644\u0645\u064a \u0627\u062a\u0651\u0628\u0639 \u0627\u0644\u062e\u0637\u0648\u0627\u062a \u0627\u0644\u062a\u0627\u0644\u064a\u0629:"));
ColorDrawable _background = new ColorDrawable();
_background.Initialize(Common.Colors.Transparent,(int) (0));
mostCurrent._dialog1.setBackground(_background.getObject());
// Applied to the scroll view's panel after "main" is loaded, so all of its labels are included.
_scalefontsinpanel(mostCurrent._scrollview1.getPanel());
Phone.HideKeyboard(mostCurrent._activity);
mostCurrent._dialog3panel.LoadLayout("Dialog3",mostCurrent.activityBA);
mostCurrent._dialog3text.setColor(Common.Colors.White);
mostCurrent._dialog3text.setZoomEnabled(Common.False);
mostCurrent._dialog3panel.setVisible(Common.False);
mostCurrent._dialog3panel.setVisible(Common.False);
mostCurrent._panel2.setVisible(Common.False);
mostCurrent._b4xcombobox1._setitems(activate._itemlist);
// Device part of the displayed code: letters become digits, other characters are kept
_settingsvalue = Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))));
// Worked example: the device part starts as "1". A setting of "A7" gives 'A' (65), mapped by
// (65+1)%10 to 6, and '7' (55), below 65, kept as is, for "167". Lowercase letters count too, for
// example 'a' (97) gives 8. An empty setting leaves just "1".
_enteredcode = "1";
_limit = (int) (_settingsvalue.length()-1);
for (_charindex = 0; _charindex <= _limit; _charindex++) {
if (Common.Asc(_settingsvalue.charAt(_charindex))>=65) { 
_enteredcode = _enteredcode+BA.NumberToString((Common.Asc(_settingsvalue.charAt(_charindex))+1)%10);
 }else {
_enteredcode = _enteredcode+BA.ObjectToString(_settingsvalue.charAt(_charindex));
 };
 }
// If the reflective getModel call throws, the exception is recorded and "1234" is used as the
// model string.
try { 
if (!mostCurrent._javaobject.IsInitialized()) { 
mostCurrent._javaobject.InitializeContext(processBA);
 };
_modelcode = BA.ObjectToString(mostCurrent._javaobject.RunMethod("getModel",(Object[]) Common.Null));
 } 
catch (Exception e) {
processBA.setLastException(e);
_modelcode = "1234";
 };
// Model part of the displayed code: keep digits and capital letters, pad to four, take the last four, shift each by one
_modelcode = _modelcode.toUpperCase();
_filtered = "";
_limit = (int) (_modelcode.length()-1);
for (_charindex = 0; _charindex <= _limit; _charindex++) {
if (Common.IsNumber(BA.ObjectToString(_modelcode.charAt(_charindex))) || Common.Asc(_modelcode.charAt(_charindex))>=65 && Common.Asc(_modelcode.charAt(_charindex))<=90) { 
_filtered = _filtered+BA.ObjectToString(_modelcode.charAt(_charindex));
 };
 }
// Worked example: model "AB-1239C" filters to "AB1239C", whose last four characters "239C" shift
// to "340D", since '9' wraps to '0'. A model "A5" pads to "A5XX" and shifts to "B6YY". The padding
// guarantees at least four characters, so the substring never starts below zero.
_limit = (int) (4-_filtered.length());
for (_charindex = 1; _charindex <= _limit; _charindex++) {
_filtered = _filtered+"X";
 }
_modelcode = _filtered.substring((int) (_filtered.length()-4),_filtered.length());
_shifted = "";
_limit = (int) (_modelcode.length()-1);
for (_charindex = 0; _charindex <= _limit; _charindex++) {
if (_modelcode.charAt(_charindex)==BA.ObjectToChar("Z")) { 
_shifted = _shifted+"A";
 }else if(_modelcode.charAt(_charindex)==BA.ObjectToChar("9")) { 
_shifted = _shifted+"0";
 }else {
_shifted = _shifted+BA.ObjectToString(Common.Chr((int) (Common.Asc(_modelcode.charAt(_charindex))+1)));
 };
 }
_modelcode = _shifted;
// Shown as one string, device part followed by model part; button1 copies this text.
mostCurrent._label3.setText(BA.ObjectToCharSequence(_enteredcode+_modelcode));
WebViewSettings.setDisplayZoomControls(mostCurrent._webview1.getObject(),Common.False);
mostCurrent._webview1.setZoomEnabled(Common.False);
mostCurrent._webview1.setColor(Common.Colors.Transparent);
WebViewSettings.setAllowFileAccess(mostCurrent._webview1.getObject(),Common.True);
// The page is the font style and the label1 text size joined with message entry 16, which supplies
// the rest of the paragraph.
mostCurrent._webview1.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"><body><p style=\"text-align:right; font-size:"+BA.NumberToString(mostCurrent._label1.getTextSize())+BA.ObjectToString(main._messages.Get((int)(16))));
// The lock after failed attempts is lifted once the stored minute is more than 59 minutes old
if (File.Exists(File.getDirInternal(),"3")) { 
// Minutes since the epoch, the same unit _registerfailedattempt stores. Example: a stored 1000 and
// a current 1060.5 differ by 60.5, which is above 59, so all three attempt files are deleted and
// the count starts over.
long _locktime = (long)(Double.parseDouble(File.ReadString(File.getDirInternal(),"3")));
if (DateTime.getNow()/(double)60000-_locktime>59) { 
File.Delete(File.getDirInternal(),"1");
File.Delete(File.getDirInternal(),"2");
File.Delete(File.getDirInternal(),"3");
 };
 };
// The normal exit after full setup; the Finish below runs only when one of the three guards
// failed.
return "";
 };
 };
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Index 0 does nothing. For any other index the lines of pos.txt are stored one slot higher, so
 * index i shows line i-1; for example, index 3 shows the third line. The places dialog then opens
 * over panel2 with the scroll view disabled.
 */
public static String  _b4xcombobox1_selectedindexchanged(int _index) throws Exception{
List _lines = new List();
_lines = File.ReadList(File.getDirAssets(),"pos.txt");
if (_index!=0) { 
mostCurrent._dialog3title.setTextSize((float) (18));
mostCurrent._dialog3title.setText(BA.ObjectToCharSequence("\u0623\u0645\u0627\u0643\u0646 \u0627\u0644\u062f\u0641\u0639 \u0641\u064a "+mostCurrent._b4xcombobox1._getitem(_index)));
String[] _places = new String[100];
Arrays.fill(_places,"");
final int _limit = (int) (_lines.getSize()-1);
for (_charindex = 0; _charindex <= _limit; _charindex++) {
_places[_charindex+1] = BA.ObjectToString(_lines.Get(_charindex));
 }
mostCurrent._dialog3text.LoadHtml("<html dir=\"rtl\"; style=\"font-size:5vw\">"+BA.ObjectToString(main._messages.Get((int)(15)))+_places[_index]+"</html>");
mostCurrent._scrollview1.setEnabled(Common.False);
mostCurrent._scrollview1.SendToBack();
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(Common.True);
mostCurrent._dialog3panel.BringToFront();
mostCurrent._dialog3panel.setVisible(Common.True);
// Resetting to 0 lets the user pick the same place again and still get the change event.
mostCurrent._b4xcombobox1._setselectedindex((int) (0));
 };
return "";
}
public static String  _backbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _button1_click() throws Exception{
// Copies the displayed code, trimmed, to the clipboard and confirms with the message from
// activate.
BClipboard.setText(mostCurrent.activityBA,mostCurrent._label3.getText().trim());
Common.ToastMessageShow(BA.ObjectToCharSequence(activate._toastmessage),Common.True);
return "";
}
/**
 * While file "3" exists, the lock is in force and only the remaining minutes are shown. An empty
 * entry shows message 17. Otherwise the expected checksum is built from the device setting and
 * compared with the entry, and _showactivationmessage runs whether or not it matched.
 */
public static String  _button2_click() throws Exception{
String _settingsvalue = "";
String _checksum = "";
int _digitsum = 0;
Phone.HideKeyboard(mostCurrent._activity);
if (!File.Exists(File.getDirInternal(),"3")) { 
if (mostCurrent._dialog1.getText().trim().length()!=0) { 
_enteredcode = "";
_statusmessage = mostCurrent._dialog1.getText();
// Expected code: one digit per group of four characters, the sum of their digit values modulo 10
_settingsvalue = Phone.GetSettings(BA.ObjectToString(main._messages.Get((int)(4))));
// Worked example with setting "AB12C": the digit values are 6, 7, 1, 2 and 8. At index 4 the sum
// 16 adds "6" and resets; the last index adds 8, giving "68". A character below 65 that is not a
// digit, such as '-', makes parseDouble throw. An empty setting skips the loop and leaves
// _expectedcode unchanged.
final int _limit = (int) (_settingsvalue.length()-1);
for (_charindex = 0; _charindex <= _limit; _charindex++) {
if (Common.Asc(_settingsvalue.charAt(_charindex))>=65) { 
_enteredcode = BA.NumberToString((Common.Asc(_settingsvalue.charAt(_charindex))+1)%10);
 }else {
_enteredcode = BA.ObjectToString(_settingsvalue.charAt(_charindex));
 };
if (_charindex%4==0 && _charindex>0) { 
_checksum = _checksum+BA.NumberToString(_digitsum%10);
_digitsum = 0;
 };
_digitsum = (int) (_digitsum+(int) Double.parseDouble(_enteredcode));
if (_charindex==_settingsvalue.length()-1) { 
_checksum = _checksum+BA.NumberToString(_digitsum%10);
 };
_expectedcode = _checksum;
 }
// On a match, the success dialog is shown and the activation file is written with "1"; this file
// is what _activity_pause checks before it writes the lock file.
if (mostCurrent._dialog1.getText().trim().compareTo(_checksum)==0) { 
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence("\u0645\u0628\u0631\u0648\u0643"));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>\u0644\u0642\u062f \u062a\u0645 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0623\u062f\u0628\u064a \u0628\u0646\u062c\u0627\u062d \u0648\u0623\u0635\u0628\u062d \u0628\u0625\u0645\u0643\u0627\u0646\u0643 \u0627\u0633\u062a\u0639\u0631\u0627\u0636 \u0643\u0627\u0645\u0644 \u0627\u0644\u0645\u062d\u062a\u0648\u0649</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(Common.True);
File.WriteString(File.getDirInternal(),main._activationfile,"1");
 };
_showactivationmessage();
return "";
 };
Common.MsgboxAsync(BA.ObjectToCharSequence(main._messages.Get((int)(17))),BA.ObjectToCharSequence(""),processBA);
 }else {
// Example: lock minute 1000 stored, current time rounding to 1025 minutes, so 60 - 25 = 35 minutes
// are reported.
long _locktime = (long)(Double.parseDouble(File.ReadString(File.getDirInternal(),"3")));
long _remainingminutes = 60-(Common.Round(DateTime.getNow()/(double)60000)-_locktime);
Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(main._messages.Get((int)(12)))+BA.NumberToString(_remainingminutes)+" \u062f\u0642\u064a\u0642\u0629"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
/**
 * Creates fresh, unbound wrappers for every view field; the LoadLayout calls in resume then bind
 * them to the real views by name.
 */
public static String  _globals() throws Exception{
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
_charindex = 0;
mostCurrent._modelcode = "";
mostCurrent._expectedcode = "";
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._statusmessage = "";
mostCurrent._enteredcode = "";
mostCurrent._webviewsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._codeinput = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._dialog1text = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._dialog1title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog1panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialog3text = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._dialog3title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ok3button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._textback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialog3panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._b4xcombobox1 = new joe.candidacy2.b4xcombobox();
mostCurrent._javaobject = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._backbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog1 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Two independent checks. An exact, untrimmed match with _expectedcode shows message 13 and
 * schedules main's "retry" sub. The second check compares _codeinput's text length with the
 * compareTo result on the trimmed entry.
 */
public static String  _showactivationmessage() throws Exception{
if ((mostCurrent._dialog1.getText()).equals(mostCurrent._expectedcode)) { 
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages.Get((int)(13))));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+mostCurrent.__c.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>"+BA.ObjectToString(mostCurrent._main._messages.Get((int)(13)))+"</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"retry");
 };
// compareTo gives 0 on a trimmed match, so with an empty _codeinput an entry such as "68 " against
// "68" takes this branch. An entry "67" gives '7' minus '8', which is -1, not equal to the length
// 0, so a failed attempt is registered.
if (mostCurrent._codeinput.getText().length()==mostCurrent._dialog1.getText().trim().compareTo(mostCurrent._expectedcode)) { 
mostCurrent._statusmessage = "\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u062f\u062e\u0627\u0644 \u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644";
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages.Get((int)(14))));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+mostCurrent.__c.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>"+BA.ObjectToString(mostCurrent._main._messages.Get((int)(13)))+"</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_registerfailedattempt("");
 };
return "";
}
public static String  _ok3button_click() throws Exception{
// Closes the places dialog and its overlay and gives scrolling back to the main content.
mostCurrent._dialog3panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _okbutton_click() throws Exception{
// Closes the main dialog; when its title holds message entry 14, the activity is finished as well.
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages.Get((int)(14))))) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Any touch on the carousel stops the timer; it stays off until the next resume enables it.
 */
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
_tim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per process, so the timer and the accessibility object outlive individual activity
 * instances.
 */
public static String  _process_globals() throws Exception{
_tim = new anywheresoftware.b4a.objects.Timer();
_acc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
return "";
}
/**
 * Recurses into every child ViewGroup and divides text sizes by the user font scale. Example: size
 * 16 with a scale of 1.25 becomes 12.8, which the system scale brings back to about 16 on screen.
 */
public static String  _scalefontsinpanel(PanelWrapper _p) throws Exception{
ConcreteViewWrapper _cv = null;
// Undo the user's font scale for all labels and spinners in the panel and its sub-panels
final int _count = _p.getSize();
for (int _i = 0; _i < _count; _i++) {
_cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p.Get(_i)));
if (_cv.getObjectOrNull() instanceof ViewGroup) { 
_scalefontsinpanel((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_cv.getObject())));
 }else if(_cv.getObjectOrNull() instanceof TextView) { 
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cv.getObject()));
_l.setTextSize((float) (_l.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if(_cv.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
SpinnerWrapper _s = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cv.getObject()));
_s.setTextSize((float) (_s.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 };
 }
return "";
}
/**
 * Each call moves one step up. With no files, it shows message 8 and creates "1"; with "1" only,
 * it appends message 10 and creates "2"; with "2" but no "3", it appends message 11 and writes the
 * current minute into "3". Once "3" exists, further calls change nothing.
 */
public static String  _registerfailedattempt(String _message) throws Exception{
// Files "1", "2" and "3" count failed attempts; "3" holds the minute the lock started
if (!File.Exists(File.getDirInternal(),"1") && !File.Exists(File.getDirInternal(),"2")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(main._messages.Get((int)(8))),BA.ObjectToCharSequence(""),processBA);
File.WriteString(File.getDirInternal(),"1","");
return "";
 };
if (File.Exists(File.getDirInternal(),"1") && !File.Exists(File.getDirInternal(),"2")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(main._messages.Get((int)(8)))+"\n"+BA.ObjectToString(main._messages.Get((int)(10)))),BA.ObjectToCharSequence(""),processBA);
File.WriteString(File.getDirInternal(),"2","");
return "";
 };
if (File.Exists(File.getDirInternal(),"2") && !File.Exists(File.getDirInternal(),"3")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(main._messages.Get((int)(8)))+"\n"+BA.ObjectToString(main._messages.Get((int)(11)))),BA.ObjectToCharSequence(""),processBA);
// The rounded minute written here is what _button2_click counts down from and what resume compares
// against its 59-minute limit.
File.WriteString(File.getDirInternal(),"3",BA.NumberToString(Common.Round(DateTime.getNow()/(double)60000)));
 };
return "";
}
/**
 * Pages 0 and 9 both show a6, and pages 10 and 1 both show a5, so jumping without animation from
 * an end page to its twin makes the carousel loop with no visible seam.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
if (_position==10) { 
mostCurrent._tabstrip1.ScrollTo((int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else if(_position==0) { 
mostCurrent._tabstrip1.ScrollTo((int) (9),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _tim_tick() throws Exception{
// Every 4 seconds it animates one page back; reaching page 0 triggers the jump to page 9.
mostCurrent._tabstrip1.ScrollTo((int) (mostCurrent._tabstrip1.getCurrentPage()-1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if ((_url.replace("file:///","")).equals("$MYCODE$")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,mostCurrent._activate._linkurl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return true;
}
/**
 * Returns the platform's device model string.
 */
public static String getModel() {
return Build.MODEL;
}
/**
 * Empty click handler for the overlay panel; it does nothing.
 */
public static String  _panel2_click() throws Exception{
return "";
}
}
