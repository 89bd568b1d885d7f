/*
 * Runs an activation screen. It shows a looping image slideshow, a request code built from a phone
 * setting and the device model, a code input checked against an expected value computed from the
 * same setting, and dialogs. Marker files in internal storage count successive notices and lock
 * input for an hour. The Android callbacks at the top forward into the BA event system, which
 * calls the underscore subs below by name, such as activity_create, activity_resume and
 * button2_click. Those subs share static fields and reach views through mostCurrent. onCreate
 * polls with WaitForLayout until the root layout has a width, then runs globals, create and resume
 * in that order.
 */
package joe.candidacy2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One live instance at a time is tracked in mostCurrent. A newer instance finishes the older one
 * it finds in previousOne.
 */
public class lecture
  extends Activity
  implements B4AActivity
{
  /**
   * The instance whose views the static subs touch. onCreate and onResume set it, and onPause
   * clears it unless dontPause is set. Every sub below dereferences it, so events must only run
   * while an instance is current.
   */
  public static lecture mostCurrent;
  /**
   * Created in _process_globals and initialized in activity_create with a 4000 ms interval and
   * event prefix "tim", so each tick calls _tim_tick. Every resume enables it, and the first touch
   * on panel1 disables it.
   */
  public static Timer _ticktimer;
  /**
   * Holds the expected code that button2_click computes. _checkactivationcode compares the raw
   * input text against it.
   */
  public static String _activationcode = "";
  /**
   * In activity_resume this holds "6" followed by one digit per character of the reversed setting,
   * and it forms the first part of label3. button2_click reuses it as a one-digit scratch value.
   */
  public static String _digits = "";
  /**
   * A shared static loop counter for resume, button2_click and the combobox handler. None of them
   * calls another from inside its loop, so they don't overwrite each other's count.
   */
  public static int _charindex;
  /**
   * Ends as exactly four characters derived from Build.MODEL in activity_resume, and forms the
   * tail of the code shown in label3.
   */
  public static String _devicecode = "";
  /**
   * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
   * set.
   */
  public static boolean dontPause;
  public static String _dialogmessage = "";
  /**
   * Reset to false in every onCreate and set to true by WaitForLayout just before it calls
   * afterFirstLayout. This stops a second posted runnable from creating the instance twice.
   */
  static boolean afterFirstLayout;
  /**
   * Passed to activity_create as its first-time flag and cleared right after. Only the first
   * creation in the process sees true.
   */
  static boolean isFirst = true;
  /**
   * Weak reference to an instance that paused without finishing. A later onCreate finishes that
   * instance if it is still alive and not the new one.
   */
  public static WeakReference<android.app.Activity> previousOne;
  /**
   * Matches the FLAG_FULLSCREEN and FEATURE_NO_TITLE requests made in onCreate.
   */
  public static final boolean fullScreen = true;
  public static final boolean includeTitle = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _globals replaces each of these view wrappers with a fresh, unbound one. The subs use them only
 * after activity_resume has loaded the layouts that hold them.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _label2 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.LabelWrapper  _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _button1 = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings  _websettings = null;
public anywheresoftware.b4a.objects.WebViewWrapper  _webview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper  _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper  _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _button2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper  _codeinput = null;
public anywheresoftware.b4a.objects.WebViewWrapper  _dialog1text = null;
public anywheresoftware.b4a.objects.LabelWrapper  _dialog1title = null;
public anywheresoftware.b4a.objects.PanelWrapper  _dialog1panel = null;
public anywheresoftware.b4a.objects.WebViewWrapper  _dialog3text = null;
public anywheresoftware.b4a.objects.LabelWrapper  _dialog3title = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _ok3button = null;
public anywheresoftware.b4a.objects.PanelWrapper  _textback = null;
public anywheresoftware.b4a.objects.PanelWrapper  _dialog3panel = null;
public anywheresoftware.b4a.objects.PanelWrapper  _panel2 = null;
/**
 * Region picker. Its entry 0 is a prompt, and picking any other entry opens dialog3 with that
 * region's line from pos.txt.
 */
public joe.candidacy2.b4xcombobox _b4xcombobox1 = null;
/**
 * Initialized with the process context in activity_create and again in resume if needed. resume
 * calls this class's static getModel through it by name.
 */
public anywheresoftware.b4j.object.JavaObject  _jo = null;
public anywheresoftware.b4a.objects.PanelWrapper  _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _backbutton = null;
public anywheresoftware.b4a.objects.TabStripViewPager  _tabstrip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper  _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper  _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper  _label8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper  _dialog1 = null;
/**
 * References to other modules. The subs read main's messages list, activated flag and file names,
 * and activate's toast text and link, through these fields.
 */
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
public joe.candidacy2.lectures _lectures = null;
public joe.candidacy2.activate _activate = null;
public joe.candidacy2.firebase_messaging _firebase_messaging = null;
public joe.candidacy2.fullscreen _fullscreen = null;
public joe.candidacy2.httputils2service _httputils2service = null;
public joe.candidacy2.notifications _notifications = null;
public joe.candidacy2.vidplayer _vidplayer = null;
public joe.candidacy2.xuiviewsutils _xuiviewsutils = null;
 /**
  * Process-wide BA, created by the first onCreate in the process and kept across instances.
  * loadHtSubs registers the underscore subs here so raiseEvent can find them by name.
  */
 public static BA processBA;
 /**
  * layout is the root view set as content. _activity wraps this instance for the subs and is null
  * until afterFirstLayout.
  */
 BALayout layout;ActivityWrapper _activity;
private static boolean processGlobalsRun = false;
/**
 * Per-instance BA created in afterFirstLayout. onResume uses its null state to tell a fresh
 * create, which resumes through afterFirstLayout, from a later resume.
 */
BA activityBA;
/**
 * Filled by addMenuItem. onCreateOptionsMenu turns each entry into an Android menu item.
 */
ArrayList<B4AMenuItem> menuItems;
/**
 * Supplies the user font scale that _scalefonts divides text sizes by.
 */
public static Accessibility.Accessibility2 _accessibilityhelper = null;
    /**
     * Caches whether activity_keypress exists. Null means it has not been looked up yet, and the
     * first key press fills it. onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Looks up the package's main class by name and calls its static initializeProcessGlobals. The
 * process globals therefore come from main, whichever activity starts first. Any reflection
 * failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // Only the first instance in the process builds processBA and the device scale. Later
    // instances instead finish a lingering earlier instance.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.lecture");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else {
		WeakReference<Activity> p = previousOne;
		if (p != null) {
			Activity previous = p.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (lecture).");
				previous.finish();
			}
		}
    }
	// The activity stays marked paused until afterFirstLayout raises resume, so events arriving in
	// between treat it as inactive.
	processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Android requires requestFeature before content is set, so this must come before
    // setContentView.
    this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Drops the shared link to the previous instance's BA until afterFirstLayout sets the new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    // WaitForLayout is posted after 5 ms only when startFromActivity returns true. Otherwise this
    // method does not post it.
    WaitForLayout wl = new WaitForLayout();
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
}
private void afterFirstLayout() {
    // A newer instance may have taken over while the layout was pending. In that case this one
    // does nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.lecture");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so views made by the upcoming layouts are numbered from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell-mode branch. SHELL is raised once per process, then CREATE hands over this instance's
    // objects.
    if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.lecture", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals must run first and then _globals, so the wrappers exist before
    // activity_create and activity_resume dereference them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (lecture) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved to another instance, so the resume steps run only if this
		// one is still current.
		if (this != mostCurrent)
			return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (lecture) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection on API 11 and above, so the menu is rebuilt
    // with the items added during create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
        // Enables the action-bar home button only when an activity_actionbarhomeclick sub exists
        // to receive the click.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
	// A hook that returns true has built the menu itself, and the B4A items are skipped.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
	// Returning false when no items were added tells Android not to show a menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				// Items flagged addToBar appear in the action bar when there is room. Otherwise
				// they stay in the overflow.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The click raises the item's event name in lower case plus "_click", with the item title
		// as sender.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed here only as the actionbarhomeclick event. All other items go to
    // the default handling.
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only if the sub exists, which skips dispatch work on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Returns this class, so other modules can name this activity in CallSubDelayed or StartActivity.
 */
public static Class<?> getObject() {
		return lecture.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup happens once and is then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled on a later message loop pass. true is returned
			// now, so the system takes no default action. The posted handler finishes the activity
			// if the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys go to activity_keypress synchronously. Only a true or null result
				// consumes them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		@Override
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub handled the key. A false result for Back
			// finishes the activity, and false for any other key falls through to the default.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
    }
		@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		// Same cached lookup as for key down, applied to activity_keyup.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes a later getIntent return this newer intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no _activity, so no event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box so it does not outlive the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (lecture) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (lecture) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared.
        // Static subs then ignore this instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        // Right after creation activityBA is still null, and resume comes from afterFirstLayout
        // instead of from here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after Android finishes its
        	// own resume work.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Skips the resume if another instance became current or this one paused before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (lecture) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first, which routes them to whatever started the request. Hooks
		// then see the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets every view wrapper and shared
		// static.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission with its granted flag. This relies on
    // both arrays having the same length.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
	
}

/**
 * Finishes at once when main reports the app is already activated. Otherwise it sets up the
 * JavaObject on first creation and the 4-second slideshow timer. The timer is enabled later, in
 * resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._main._activated /*boolean*/ ) { 
mostCurrent._activity.Finish();};
if (_firsttime) { 
mostCurrent._jo.InitializeContext(processBA);
 };
_ticktimer.Initialize(processBA,"tim",(long) (4000));
return "";
}
/**
 * Runs six similar checks in turn. When dialog1title has been initialized and its text contains
 * messages entry 10, 11, 12, 13, 14 or 15, and main's activation file does not exist, it writes
 * the string "1" encrypted with a password to main's lock file. The password is the phone setting
 * followed by entry 8, 4, 5, 3, nothing or 7 respectively. Each write reopens the file at position
 * zero, so if several titles match, the later block writes over the earlier one. A successful
 * button2_click writes the activation file first, which suppresses all six.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fi = null;
_fi = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (10))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))))+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (8))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (11))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))))+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (12))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))))+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (5))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (13))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))))+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (3))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (14))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4)))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
if (mostCurrent._dialog1title.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (15))))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ))) { 
_fi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
_fi.WriteEncryptedObject("1",mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))))+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (7))),_fi.CurrentPosition);
_fi.Close();
 };
 };
 };
// Views are cleared because activity_resume loads every layout again on each resume. Keeping them
// would stack duplicates and make _scalefonts shrink old text twice.
mostCurrent._activity.RemoveAllViews();
return "";
}
/**
 * Rebuilds the whole screen on each resume, but only when main is not activated, no lock file
 * exists and main's messages list is initialized. Otherwise it finishes the activity. It builds an
 * eleven-page slideshow, the dialogs, the region list, and the request code shown in label3. It
 * also lifts the hour lock once it has expired.
 */
public static String  _activity_resume() throws Exception{
String _n = "";
String _reversed = "";
String _devicecodetemp = "";
int _last = 0;
ColorDrawable _defaultback = null;
long _lasterrtime = 0L;
double _newerrtime = 0;
double _temptime = 0;
mostCurrent._activity.LoadLayout("Activation",mostCurrent.activityBA);
// _codeinput is initialized with event prefix "text". _checkactivationcode reads its length.
mostCurrent._codeinput.Initialize(mostCurrent.activityBA,"text");
_ticktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Each M2 load adds a page, and the next line sets _panel1's image. This relies on each load
// rebinding _panel1 to the page just added. The pages hold images a6, a5, a4, a3, a2, a1, a9, a8,
// a7, a6, a5. Page 0 repeats page 9 and page 10 repeats page 1, which lets _tabstrip1_pageselected
// loop without a visible jump.
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a6.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a5.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a4.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a3.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a2.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a1.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a9.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a8.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a7.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a6.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a5.png").getObject()));
if (mostCurrent._main._activated /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._lockfile /*String*/ )==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .IsInitialized()) { 
// The slideshow starts on page 5. _tim_tick then moves it backwards one page every 4 seconds.
mostCurrent._tabstrip1.ScrollTo((int) (5),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog1panel.LoadLayout("Dialog1",mostCurrent.activityBA);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._websettings.setAllowFileAccess(mostCurrent._dialog1text.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
// Both dialogs are loaded now but kept hidden until a result or region needs them.
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.getPanel().LoadLayout("main",mostCurrent.activityBA);
mostCurrent._label5.setText(BA.ObjectToCharSequence("لتفعيل القسم الأدبي اتّبع الخطوات التالية:"));
mostCurrent._label5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._label6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._label8.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
_defaultback = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_defaultback.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
// Replaces the input's default background with a transparent ColorDrawable that has a corner
// radius of 0.
mostCurrent._dialog1.setBackground((android.graphics.drawable.Drawable)(_defaultback.getObject()));
// Cancels system font scaling for the freshly loaded main layout only.
_scalefonts(mostCurrent._scrollview1.getPanel());
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
mostCurrent._dialog3panel.LoadLayout("Dialog3",mostCurrent.activityBA);
mostCurrent._dialog3text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog3text.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog3panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog3panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Entry 0 is a prompt and entries 1 to 13 are regions. A region's position is also its slot in the
// array built from pos.txt.
mostCurrent._b4xcombobox1._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"اختر المحافظة..","دمشق","ريف دمشق","حمص","اللاذقية","طرطوس","حلب","حماه","درعا","السويداء","دير الزور","الحسكة","الرقة","القنيطرة"}));
_n = mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))));
// The request code always starts with 6. Example: for a setting of "a1", the reversed text is
// "1a". Then "1" stays and "a" (code 97) becomes (97+1)%10 = 8, so _digits is "618".
_digits = "6";
// Reverse the setting value, then map letters to a single digit each
for (_charindex = _n.length()-1; _charindex >= 0; _charindex--) {
_reversed = _reversed+BA.ObjectToString(_n.charAt(_charindex));
}
_last = _reversed.length()-1;
for (_charindex = 0; _charindex <= _last; _charindex++) {
// Any character with code 65 or more is mapped, so lower-case letters are mapped too. Characters
// below 65 are copied unchanged.
if (anywheresoftware.b4a.keywords.Common.Asc(_reversed.charAt(_charindex))>=65) { 
_digits = _digits+BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_reversed.charAt(_charindex))+1)%10);
 }else {
_digits = _digits+BA.ObjectToString(_reversed.charAt(_charindex));
 };
}
try { 
if (mostCurrent._jo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._jo.InitializeContext(processBA);};
// Calls getModel by reflection. Any failure is recorded and replaced by the fallback "1234".
_devicecode = BA.ObjectToString(mostCurrent._jo.RunMethod("getModel",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }catch (Exception e32) {
			processBA.setLastException(e32);
_devicecode = "1234";
 };
_devicecode = _devicecode.toUpperCase();
// Keep only digits and upper-case letters of the model name
_devicecodetemp = "";
_last = _devicecode.length()-1;
for (_charindex = 0; _charindex <= _last; _charindex++) {
// Example: "Pixel 7" upper-cased is "PIXEL 7", and this filter keeps "PIXEL7".
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_devicecode.charAt(_charindex))) || (anywheresoftware.b4a.keywords.Common.Asc(_devicecode.charAt(_charindex))>=65 && anywheresoftware.b4a.keywords.Common.Asc(_devicecode.charAt(_charindex))<=90)) { 
_devicecodetemp = _devicecodetemp+BA.ObjectToString(_devicecode.charAt(_charindex));
 };
}
// Pad to at least four characters
_last = 4-_devicecodetemp.length();
for (_charindex = 1; _charindex <= _last; _charindex++) {
_devicecodetemp = _devicecodetemp+"X";
}
_devicecode = _devicecodetemp.substring((int) (_devicecodetemp.length()-4),_devicecodetemp.length());
// Shift each character by one, wrapping Z to A and 9 to 0
_devicecodetemp = "";
_last = _devicecode.length()-1;
for (_charindex = 0; _charindex <= _last; _charindex++) {
if (_devicecode.charAt(_charindex)==BA.ObjectToChar("Z")) { 
_devicecodetemp = _devicecodetemp+"A";
 }else if(_devicecode.charAt(_charindex)==BA.ObjectToChar("9")) { 
_devicecodetemp = _devicecodetemp+"0";
 }else {
// Example: "XEL7" becomes "YFM8". Only Z and 9 wrap, and padded X becomes Y.
_devicecodetemp = _devicecodetemp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(_devicecode.charAt(_charindex))+1));
 };
}
_devicecode = _devicecodetemp;
// With the examples above, label3 shows "618YFM8". button1 copies this code.
mostCurrent._label3.setText(BA.ObjectToCharSequence(_digits+_devicecode));
mostCurrent._websettings.setDisplayZoomControls(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._websettings.setAllowFileAccess(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
// Builds a right-to-left page whose font comes from asmaa.ttf in the internal directory and whose
// size is label1's text size. The rest of the markup comes from messages entry 16.
mostCurrent._webview1.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"><body><p style=\"text-align:right; font-size:"+BA.NumberToString(mostCurrent._label1.getTextSize())+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (16))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")) { 
// File "3" holds the minute when the third notice was shown. After more than 59 minutes, all three
// notice files are deleted and the count starts again. Example: a stored 1000 and now 1060.5 gives
// 60.5, which clears them.
_lasterrtime = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")));
_newerrtime = DateTime.getNow()/(double)60000;
_temptime = _newerrtime-_lasterrtime;
if (_temptime>59) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3");
 };
 };
 }else {
// Activated, locked or missing messages ends the screen.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _b4xcombobox1_selectedindexchanged(int _index) throws Exception{
List _lines = null;
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pos.txt");
if (_index!=0) { 
mostCurrent._dialog3title.setTextSize((float) (18));
mostCurrent._dialog3title.setText(BA.ObjectToCharSequence("أماكن الدفع في "+mostCurrent._b4xcombobox1._getitem(_index)));
final String[] _places = new String[100];
Arrays.fill(_places,"");
{
final int limit9 = (int) (_lines.getSize()-1);
for (_charindex = 0; _charindex <= limit9; _charindex++) {
_places[_charindex+1] = BA.ObjectToString(_lines.Get(_charindex));
 }
};
mostCurrent._dialog3text.LoadHtml("<html dir=\"rtl\"; style=\"font-size:5vw\">"+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (15)))+_places[_index]+"</html>");
// The scroll view is disabled and pushed back, and the panel2 backdrop and dialog are raised over
// it. _ok3button_click undoes these steps.
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.SendToBack();
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog3panel.BringToFront();
mostCurrent._dialog3panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Resets the picker to the prompt entry. An event with index 0 does nothing, and the same region
// can be picked again.
mostCurrent._b4xcombobox1._setselectedindex(0);
 };
return "";
}
public static String  _backbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _button1_click() throws Exception{
b4a.util.BClipboard _b = null;
_b = new b4a.util.BClipboard();
// Copies the trimmed request code from label3, then shows activate's toast text.
_b.setText(mostCurrent.activityBA,mostCurrent._label3.getText().trim());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._activate._toastmessage /*String*/ ),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * While notice file "3" is absent, an empty input shows messages entry 17. Otherwise this computes
 * the expected code from the phone setting and shows the success dialog when the trimmed input
 * matches. Success also writes "1" to main's activation file, which suppresses the lock writes in
 * activity_pause. _checkactivationcode always runs after the comparison, match or not. While file
 * "3" exists, this only reports the minutes left.
 */
public static String  _button2_click() throws Exception{
int _i2 = 0;
int _last = 0;
String _n = "";
String _reversed = "";
String _res = "";
long _lasterrtime = 0L;
double _newerrtime = 0;
double _temptime = 0;
long _msgtime = 0L;
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._dialog1.getText().trim().length()!=0) { 
// _digits is reused here as the one-digit value of the current character.
_digits = "";
_dialogmessage = mostCurrent._dialog1.getText();
_n = mostCurrent._phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (4))));
for (_charindex = _n.length()-1; _charindex >= 0; _charindex--) {
_reversed = _reversed+BA.ObjectToString(_n.charAt(_charindex));
}
// Sum the mapped digits in groups of four; each group contributes its last digit
_last = _reversed.length()-1;
// Example: the setting "4b32a1" reverses to "1a23b4", which maps to 1,8,2,3,9,4. The sum 14 gives
// "4" at index 4, where the running sum resets before 9 is added. 9+4 = 13 then gives "3" at the
// last index, so the code is "43". An empty setting gives "", which no non-empty input matches.
// This assumes every character below 65 is a digit, because any other makes parseDouble throw.
for (_charindex = 0; _charindex <= _last; _charindex++) {
if (anywheresoftware.b4a.keywords.Common.Asc(_reversed.charAt(_charindex))>=65) { 
_digits = BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_reversed.charAt(_charindex))+1)%10);
 }else {
_digits = BA.ObjectToString(_reversed.charAt(_charindex));
 };
if ((_charindex%4==0) && (_charindex>0)) { 
_res = _res+BA.NumberToString(_i2%10);
_i2 = (int) (0);
 };
_i2 += (int) (Double.parseDouble(_digits));
if (_charindex==_n.length()-1) { 
_res = _res+BA.NumberToString(_i2%10);
 };
// Reassigned every pass, so the field ends with the complete code after the loop.
_activationcode = _res;
 }
if (mostCurrent._dialog1.getText().trim().compareTo(_res)==0) { 
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence("مبروك"));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>لقد تم تفعيل القسم الأدبي بنجاح وأصبح بإمكانك استعراض كامل المحتوى</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The activation file marks success for main, and its presence stops every lock-file write in
// activity_pause.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._activationfile /*String*/ ,"1");
 };
_checkactivationcode();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (17))),BA.ObjectToCharSequence(""),processBA);
 };
 }else {
_lasterrtime = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")));
_newerrtime = DateTime.getNow()/(double)60000;
_temptime = _newerrtime-_lasterrtime;
// The minutes since the third notice are rounded and shown as minutes left out of 60. Example: a
// stored 1000 and now 1012.4 round to 12, so the message says 48.
_msgtime = anywheresoftware.b4a.keywords.Common.Round(_temptime);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (12)))+BA.NumberToString((60-_msgtime))+" دقيقة"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
/**
 * Raised through the globals event in each afterFirstLayout before activity_create. It gives every
 * view wrapper a fresh, unbound object and clears the shared strings and counter.
 */
public static String  _globals() throws Exception{
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
_charindex = 0;
_devicecode = "";
_digits = "";
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_dialogmessage = "";
_activationcode = "";
mostCurrent._websettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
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
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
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
 * An exact, untrimmed match with _activationcode shows messages entry 13 and schedules main's
 * "retry" sub. The second test compares _codeinput's text length with the compareTo result of the
 * trimmed input against the code. For example, input "42" against "43" gives '2'-'3' = -1. That
 * differs from a length of 0, so _showtrialnotice runs. When the two are equal, the messages entry
 * 14 dialog opens instead, and closing it with okbutton finishes the activity.
 */
public static String  _checkactivationcode() throws Exception{
if (mostCurrent._dialog1.getText().equals(_activationcode)) { 
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (13))));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>"+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (13)))+"</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Runs main's retry after the current event returns, not inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(joe.candidacy2.main.getObject()),"retry");
 };
if (mostCurrent._codeinput.getText().length()==mostCurrent._dialog1.getText().trim().compareTo(_activationcode)) { 
_dialogmessage = "الرجاء إدخال كود التفعيل";
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (14))));
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\"><body>"+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (23)))+"</body></html>");
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_showtrialnotice("");
 };
return "";
}
/**
 * Reverses what the region handler did: it hides dialog3 and the backdrop and re-enables
 * scrolling.
 */
public static String  _ok3button_click() throws Exception{
mostCurrent._dialog3panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the result dialog. A title containing messages entry 14 also ends the activity.
 */
public static String  _okbutton_click() throws Exception{
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._dialog1title.getText().contains(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (14))))) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Any touch on a slide stops the autoplay. The next resume enables it again.
 */
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
_ticktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per process. The timer object made here is reused by every instance.
 */
public static String  _process_globals() throws Exception{
_accessibilityhelper = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_ticktimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Walks the view tree depth-first, recursing into every ViewGroup. It divides the size of each
 * text view by the user font scale, so text keeps its designed size. Example: 20 at a scale of 1.3
 * becomes about 15.38. ViewGroup is tested first, so containers are walked rather than resized.
 * Edit boxes and buttons count as text views and are resized.
 */
public static String  _scalefonts(PanelWrapper _parent) throws Exception{
ConcreteViewWrapper _v = null;
int _i = 0;
PanelWrapper _p = null;
LabelWrapper _l = null;
SpinnerWrapper _s = null;
_v = new ConcreteViewWrapper();
{
final int limit2 = _parent.getSize();
for (_i = 0; _i < limit2; _i++) {
_v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_parent.Get(_i))));
if (_v.getObjectOrNull() instanceof ViewGroup) { 
_p = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v.getObject())));
_scalefonts(_p);
 }else if(_v.getObjectOrNull() instanceof TextView) { 
_l = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v.getObject())));
_l.setTextSize((float) (_l.getTextSize()/(double)_accessibilityhelper.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_s = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_v.getObject())));
_s.setTextSize((float) (_s.getTextSize()/(double)_accessibilityhelper.GetUserFontScale()));
 };
 }
};
return "";
}
/**
 * Moves through three stages, one per call, using marker files "1", "2" and "3" in the internal
 * directory. The stages show messages entry 8 alone, then with entry 10, then with entry 11. Each
 * stage creates the next file. When all three exist, nothing is shown.
 */
public static String  _showtrialnotice(String _strmsg) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1")) && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2"))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (8))),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1","");
return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1") && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2"))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (8)))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (10)))),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2","");
return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2") && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3"))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (8)))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (11)))),BA.ObjectToCharSequence(""),processBA);
// Stores whole minutes since the epoch. Example: now = 1,800,000,000,000 ms gives 30,000,000.
// button2_click and activity_resume read this value.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(DateTime.getNow()/(double)60000)));
 };
return "";
}
/**
 * Pages 0 and 10 are copies of pages 9 and 1. Landing on either copy jumps without animation to
 * its twin, so the slideshow loops endlessly in both directions.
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
// Moves one page back with animation. From page 5 the order is 4, 3, 2, 1, 0, and page 0 jumps to
// 9.
mostCurrent._tabstrip1.ScrollTo((int) (mostCurrent._tabstrip1.getCurrentPage()-1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if (_url.replace("file:///","").equals("$MYCODE$")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,mostCurrent._activate._linkurl /*String*/ );
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
// Always true, so webview1 never loads any clicked URL itself.
return anywheresoftware.b4a.keywords.Common.True;
}
// Called by name through JavaObject.RunMethod("getModel")
public static String  getModel() {
// The raw model name can contain spaces and lower case, which activity_resume filters out.
return android.os.Build.MODEL;
}
/**
 * This empty click sub gives the panel2 backdrop a click handler. Clicks on it therefore do
 * nothing.
 */
public static String  _panel2_click() throws Exception{
return "";
}
/**
 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
 * measured size and creates the activity once.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout)
			return;
		// A pause in the meantime clears mostCurrent and stops polling.
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pinning the measured size keeps layouts loaded later from seeing a zero or changing root
		// size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
