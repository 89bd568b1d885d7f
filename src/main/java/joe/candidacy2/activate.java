/*
 * Drives an activation screen on Android. The lifecycle methods build a process-wide BA runtime
 * and a per-instance BA, then turn Android callbacks into named events such as activity_create,
 * activity_resume and activity_pause, which the static underscore methods handle. On each resume
 * the screen reloads its layouts, derives a code from a stored phone setting plus a JavaObject
 * result, shows it in label3, and expires a time-based lockout kept in internal files. Button2
 * starts a resumable state machine that checks the typed entry, may show a confirmation dialog
 * and, on a positive answer, writes an encrypted record and closes the activity. Instances share
 * the static fields mostCurrent, processBA, afterFirstLayout and isFirst, so the order of
 * onCreate, the layout poll and onPause matters.
 */
package joe.candidacy2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activate extends Activity implements B4AActivity{
	/**
	 * The running instance. Static event handlers reach every view through it, so it is set in
	 * onCreate and onResume and cleared in onPause unless dontPause is set.
	 */
	public static activate mostCurrent;
	/**
	 * Guards WaitForLayout so the post-layout setup runs once per onCreate. It is reset to false
	 * before each new poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event has been raised in this process; the
	 * handler receives it as its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. Only the first onCreate creates it; later instances and all static
	 * handlers reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly held instance that paused without finishing. A later onCreate finishes it so that two
     * copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached subExists results. They stay null until the first key event, so each lookup runs once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public static String _filteredcode = "";
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Shared as the loop counter by the resume code and by the Button2 state machine.
 */
public static int _charindex = 0;
public static String _codetext = "";
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public static String _codeprefix = "";
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _webviewsettings = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _dialog1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _dialog1text = null;
public anywheresoftware.b4a.objects.LabelWrapper _dialog1title = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialog1panel = null;
public anywheresoftware.b4a.objects.WebViewWrapper _dialog3text = null;
public anywheresoftware.b4a.objects.LabelWrapper _dialog3title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ok3button = null;
public anywheresoftware.b4a.objects.PanelWrapper _textback = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialog3panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public b4xcombobox _b4xcombobox1 = null;
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibilityhelper = null;
public anywheresoftware.b4j.object.JavaObject _javaobject = null;
public static String _settingkey = "";
public static String _paymenthtml = "";
public static anywheresoftware.b4a.objects.collections.List _itemlist = null;
public static String _toastmessage = "";
public static String _linkurl = "";
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public subject _subject = null;
public questions _questions = null;
public finalresult _finalresult = null;
public tests _tests = null;
public videos _videos = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public vplayer _vplayer = null;
public lecture _lecture = null;
public lectures _lectures = null;
public firebase_messaging _firebase_messaging = null;
public fullscreen _fullscreen = null;
public httputils2service _httputils2service = null;
public notifications _notifications = null;
public vidplayer _vidplayer = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA and records the display density. A
		// later instance instead finishes any earlier one that is still referenced and is not
		// itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.activate");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activate).");
				p.finish();
			}
		}
        // Keeps the runtime in the paused state until afterFirstLayout clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature must be requested before setContentView, or Android rejects it. The
        // full-screen flags match the fullScreen and includeTitle constants.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous instance's BA reference until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted only when the starter helper call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout once. It
 * stops quietly if afterFirstLayout already ran or no instance is current.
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
		// Copies the measured height and width into the layout params before any layout is loaded
		// into the root.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the per-instance BA and ActivityWrapper, runs process and instance globals, raises
 * activity_create and then activity_resume. It returns early whenever this instance is no longer
 * mostCurrent, because a newer instance may have been created while the layout poll was waiting.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.activate");
    
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view id numbering for the views this instance will create.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode, SHELL is raised only on the first creation, and CREATE hands over the runtime
    // objects before the wrapper is reinitialised.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.activate", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialised through main before the globals event gives this instance
    // fresh view wrappers.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (activate) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may finish or replace the instance, so the check is repeated before
	// resuming.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (activate) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection and only from API 11, so the menu is rebuilt
    // from the items added during activity_create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
	/**
	 * Collects items for onCreateOptionsMenu; the list is created on first use.
	 */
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 
                            android.view.MenuItem.class.getField("SHOW_AS_ACTION_IF_ROOM").getInt(null));
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale so the click event matches the
			// handler name; for example, "Save" raises save_click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
    // selection.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the item's eventName plus "_click", passing the item title as sender, and always
	 * consumes the click.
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
		return activate.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is consumed at once, and the keypress event runs later on
			// the handler. The handler's answer therefore cannot reach Android, so finishing on an
			// unhandled back happens inside runDirectly.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
	/**
	 * Raises activity_keypress and decides the outcome. A null or true result consumes the key. A
	 * false result for back finishes the activity. Any other false result lets Android handle the
	 * key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activate) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activate) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that pauses without finishing is remembered so the next onCreate can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The runtime passes the result on, data included; the hook receives only the request and
         // result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, null);
	}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown unchecked, so creation stops.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

/**
 * Holds the instance weakly so a queued resume does not keep a destroyed screen alive. It raises
 * activity_resume only if that instance is still mostCurrent when the message runs, and checks
 * again after logging.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		activate current = mostCurrent;
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activate) Resume **");
		if (current != mostCurrent)
		    return;
		processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	}
}
     @Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults){
		// Raises one activity_permissionresult per permission, with its name and whether it was
		// granted. Both arrays are read at the same index, so they are expected to have equal
		// length.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

/**
 * Finishes when main._shouldfinish is set. On first creation it initialises the JavaObject with
 * the process context, so that later RunMethod calls in resume can use it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (main._shouldfinish) { 
mostCurrent._activity.Finish();
 };
if (_firsttime) { 
mostCurrent._javaobject.InitializeContext(processBA);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Views are removed on every pause because _activity_resume loads all layouts again; without this,
// each resume would stack another copy of the layouts.
mostCurrent._activity.RemoveAllViews();
return "";
}
/**
 * Runs on every resume, the first included. Finish does not stop this method, so the layouts and
 * the code are still built after a finish request.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable_line = null;
String _sttg = "";
String _filtered = "";
String _temp = "";
long _t1 = 0L;
double _now = 0;
if (main._shouldfinish) { 
mostCurrent._activity.Finish();
 }else {
// The same record file that the Button2 flow writes after a positive confirmation also closes this
// screen.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"*******")) { 
mostCurrent._activity.Finish();
 };
 };
mostCurrent._activity.LoadLayout("Activation",mostCurrent.activityBA);
// Dialog1 is loaded into its panel and hidden, ready for the Button2 success path to show it.
mostCurrent._dialog1panel.LoadLayout("Dialog1",mostCurrent.activityBA);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(false);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(false);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(false);
mostCurrent._scrollview1.getPanel().LoadLayout("main",mostCurrent.activityBA);
// A ColorDrawable with color 0 and corner radius 0 is fully transparent, so the EditText loses its
// default background.
_colordrawable_line = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordrawable_line.Initialize((int) (0),(int) (0));
mostCurrent._dialog1.setBackground((android.graphics.drawable.Drawable)(_colordrawable_line.getObject()));
// Font scaling is undone only inside the scroll view's content, which holds the main layout.
_applyfontscale(mostCurrent._scrollview1.getPanel());
Phone.HideKeyboard(mostCurrent._activity);
mostCurrent._dialog3panel.LoadLayout("Dialog3",mostCurrent.activityBA);
mostCurrent._dialog3text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog3text.setZoomEnabled(false);
mostCurrent._dialog3panel.setVisible(false);
mostCurrent._dialog3title.setText(BA.ObjectToCharSequence(""));
mostCurrent._dialog3panel.setVisible(false);
// Panel2 is the overlay placed behind the dialogs; it starts hidden along with both dialog panels.
mostCurrent._panel2.setVisible(false);
mostCurrent._b4xcombobox1._comboview.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black,0);
// The combo box items come from _itemlist, which _process_globals builds once.
mostCurrent._b4xcombobox1._setitems(_itemlist);
// Build the displayed device code from the stored setting and the JavaObject result.
_codeprefix = "";
// _codeprefix becomes the decimal character codes, each plus one, joined together: a setting "AB"
// gives 66 then 67, so "6667".
_sttg = Phone.GetSettings(_settingkey);
{
final int step76 = 1;
final int limit76 = (int) (_sttg.length()-1);
for (_charindex = (int) (0) ; (step76 > 0 && _charindex <= limit76) || (step76 < 0 && _charindex >= limit76); _charindex = ((int)(0 + _charindex + step76)) ) {
if ((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))>=25)) { 
_codeprefix = _codeprefix+BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))+1));
 }else {
_codeprefix = _codeprefix+BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))+1));
 };
 }
};
{
// This second pass starts at index 10 and appends the codes of those characters again. Only
// settings longer than 10 characters add anything here; with 12 characters, the last two appear
// twice.
final int step84 = 1;
final int limit84 = (int) (_sttg.length()-1);
for (_charindex = (int) (10) ; (step84 > 0 && _charindex <= limit84) || (step84 < 0 && _charindex >= limit84); _charindex = ((int)(0 + _charindex + step84)) ) {
if ((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))>=50)) { 
_codeprefix = _codeprefix+BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))+1));
 }else {
_codeprefix = _codeprefix+BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_sttg.charAt(_charindex))+1));
 };
 }
};
// The JavaObject is initialised here if activity_create did not do it. Any failure is stored as
// the last exception, and "1234" is used instead.
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._javaobject.IsInitialized())) { 
mostCurrent._javaobject.InitializeContext(processBA);};
_codetext = BA.ObjectToString(mostCurrent._javaobject.RunMethod("",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
_codetext = "1234";
 };
// Upper-casing first lets the filter keep letters A to Z by their codes 65 to 90, along with
// digits.
_codetext = _codetext.toUpperCase();
{
final int step97 = 1;
final int limit97 = (int) (_codetext.length()-1);
for (_charindex = (int) (0) ; (step97 > 0 && _charindex <= limit97) || (step97 < 0 && _charindex >= limit97); _charindex = ((int)(0 + _charindex + step97)) ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_codetext.charAt(_charindex)))==anywheresoftware.b4a.keywords.Common.True || ((anywheresoftware.b4a.keywords.Common.Asc(_codetext.charAt(_charindex))>=65) && (anywheresoftware.b4a.keywords.Common.Asc(_codetext.charAt(_charindex))<=90))) { 
_filtered = _filtered+BA.ObjectToString(_codetext.charAt(_charindex));
 };
 }
};
{
final int step105 = 1;
final int limit105 = (int) (4-_filtered.length());
for (_charindex = (int) (1) ; (step105 > 0 && _charindex <= limit105) || (step105 < 0 && _charindex >= limit105); _charindex = ((int)(0 + _charindex + step105)) ) {
_filtered = _filtered+"";
 }
};
// Keeps the last two filtered characters; for the fallback "1234" that is "34". This substring
// needs at least two filtered characters.
_codetext = _filtered.substring((int) (_filtered.length()-2),_filtered.length());
_temp = "";
{
// Each kept character moves up by one code, and 9 wraps to 0: "34" becomes "45" and "A9" becomes
// "B0".
final int step107 = 1;
final int limit107 = (int) (_codetext.length()-1);
for (_charindex = (int) (0) ; (step107 > 0 && _charindex <= limit107) || (step107 < 0 && _charindex >= limit107); _charindex = ((int)(0 + _charindex + step107)) ) {
if ((_codetext.charAt(_charindex)==BA.ObjectToChar(""))) { 
_temp = _temp+"";
 }else if((_codetext.charAt(_charindex)==BA.ObjectToChar("9"))) { 
_temp = _temp+"0";
 }else {
_temp = _temp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (anywheresoftware.b4a.keywords.Common.Asc(_codetext.charAt(_charindex))+1)));
 };
 }
};
_codetext = _temp;
// The displayed code is the prefix digits followed by the two shifted characters; Button1 copies
// it to the clipboard.
mostCurrent._label3.setText(BA.ObjectToCharSequence(_codeprefix+_codetext));
uk.co.martinpearman.b4a.webviewsettings.WebViewSettings.setDisplayZoomControls(mostCurrent._webview1.getObject(),false);
mostCurrent._webview1.setZoomEnabled(false);
mostCurrent._webview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The lockout stored in file "3" expires after an hour.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")) { 
// File "3" holds a minute count, compared with the current time in minutes. With a stored 1000 and
// a current 1060, the difference of 60 exceeds 59, so files "1", "2" and "3" are deleted together.
_t1 = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")));
_now = DateTime.getNow();
if (_now/60000.0-_t1>59.0) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"2");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3");
 };
 };
return "";
}
/**
 * Reads pos.txt from internal storage when it exists, otherwise the bundled asset of the same
 * name.
 */
public static String  _b4xcombobox1_selectedindexchanged(int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _idlist = null;
_idlist = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pos.txt")) { 
_idlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pos.txt");
 }else {
_idlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pos.txt");
 };
_idlist.IndexOf((Object)(_index));
// Index 0 opens nothing. Any other entry shows dialog 3, titled with that item's text, above the
// panel2 overlay; the scroll view is disabled and sent behind.
if (_index!=0) { 
mostCurrent._dialog3title.setTextSize((float) (18));
mostCurrent._dialog3title.setText(BA.ObjectToCharSequence("أماكن الدفع في "+mostCurrent._b4xcombobox1._getitemtext(_index)));
mostCurrent._scrollview1.setEnabled(false);
mostCurrent._scrollview1.SendToBack();
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(true);
mostCurrent._dialog3panel.BringToFront();
mostCurrent._dialog3panel.setVisible(true);
// Returns the combo to index 0, the entry this handler ignores.
mostCurrent._b4xcombobox1._setselectedindexinternal((int) (0));
 };
return "";
}
public static String  _bbcodeview2_linkclicked(String _tag) throws Exception{
return "";
}
/**
 * Copies the displayed code, trimmed, to the clipboard and then shows _toastmessage.
 */
public static String  _button1_click() throws Exception{
b4a.util.BClipboard _clp = null;
_clp = new b4a.util.BClipboard();
_clp.setText(mostCurrent.activityBA,mostCurrent._label3.getText().trim());
_showtoast();
return "";
}
public static void  _button2_click() throws Exception{
// The parent passed is null. Every access in the state machine goes through static members such as
// mostCurrent, which Java resolves without an instance.
new ResumableSub_Button2_Click(null).resume(processBA, null);
}
public static String  _button4_click() throws Exception{
mostCurrent._dialog3title.setText(BA.ObjectToCharSequence("أماكن الدفع"));
_paymenthtml = "";
// Wraps the HTML in a right-to-left document with a 5vw font size; Chr(34) supplies the attribute
// quotes.
mostCurrent._dialog3text.LoadHtml("<html dir="+anywheresoftware.b4a.keywords.Common.Chr(34)+"rtl"+anywheresoftware.b4a.keywords.Common.Chr(34)+"; style="+anywheresoftware.b4a.keywords.Common.Chr(34)+"font-size:5vw"+anywheresoftware.b4a.keywords.Common.Chr(34)+">"+_paymenthtml+"</html>");
// Uses the same presentation as the combo handler: the scroll view is disabled and sent back, and
// the overlay and dialog 3 come to the front.
mostCurrent._scrollview1.setEnabled(false);
mostCurrent._scrollview1.SendToBack();
mostCurrent._panel2.BringToFront();
mostCurrent._panel2.setVisible(true);
mostCurrent._dialog3panel.BringToFront();
mostCurrent._dialog3panel.setVisible(true);
return "";
}
/**
 * Runs from initializeGlobals on each creation. It gives this instance fresh wrappers, which
 * LoadLayout later binds to the views named in the layout files, and it resets the code strings.
 */
public static String  _globals() throws Exception{
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
_charindex = (int) (0);
_codetext = "";
_codeprefix = "";
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webviewsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dialog1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._dialog1text = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._dialog1title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog1panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialog3text = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._dialog3title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ok3button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._textback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialog3panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._b4xcombobox1 = new b4xcombobox();
mostCurrent._javaobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Closes dialog 3 and its overlay and re-enables the scroll view that the openers disabled.
 */
public static String  _ok3button_click() throws Exception{
mostCurrent._dialog3panel.setVisible(false);
mostCurrent._panel2.setVisible(false);
mostCurrent._scrollview1.setEnabled(true);
return "";
}
/**
 * Hides dialog 1 and the overlay. contains("") is true for every string, so the activity then
 * finishes.
 */
public static String  _okbutton_click() throws Exception{
mostCurrent._dialog1panel.setVisible(false);
mostCurrent._panel2.setVisible(false);
if (mostCurrent._dialog1title.getText().contains("")) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _panel2_click() throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs once per process. The strings come from main.decodeString, and the combo items come from an
 * empty array.
 */
public static String  _process_globals() throws Exception{
_accessibilityhelper = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_filteredcode = main.decodeString(new byte[]{}, 370260);
_settingkey = main.decodeString(new byte[]{}, 616512);
_paymenthtml = main.decodeString(new byte[]{}, 590733);
_itemlist = new anywheresoftware.b4a.objects.collections.List();
_itemlist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{});
_toastmessage = main.decodeString(new byte[]{}, 175672);
_linkurl = main.decodeString(new byte[]{}, 168808);
return "";
}
/**
 * Shows _toastmessage; the true argument asks for the long duration.
 */
public static String  _showtoast() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toastmessage),true);
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
if (_url.replace("file:///","").equals("$MYCODE$")) { 
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW",_linkurl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_it.getObject()));
 };
return true;
}
public static String getModel() {
return Build.MODEL;
}
/**
 * Walks a panel's children recursively and divides each text size by the user font scale, so
 * system font scaling does not enlarge the layout: size 16 at scale 1.25 becomes 12.8.
 */
public static String  _applyfontscale(PanelWrapper _p1) throws Exception{
ConcreteViewWrapper _cv = null;
int _i = 0;
LabelWrapper _lb = null;
SpinnerWrapper _sp = null;
_cv = new ConcreteViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_p1.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p1.Get(_i)));
// Containers are checked first and recursed into. TextView subclasses such as buttons and edit
// texts take the label branch, and spinners get their own branch because they are not TextViews.
if ((_cv.getObjectOrNull() instanceof ViewGroup)) { 
_applyfontscale((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_cv.getObject()))));
 }else if((_cv.getObjectOrNull() instanceof TextView)) { 
_lb = new LabelWrapper();
_lb = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_cv.getObject())));
_lb.setTextSize((float) (_lb.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if((_cv.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) { 
_sp = new SpinnerWrapper();
_sp = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cv.getObject())));
_sp.setTextSize((float) (_sp.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 };
 }
};
return "";
}

/**
 * Button2's handler as a resumable state machine. Each case sets the next state and breaks, and
 * the switch repeats until the state is -1. The only wait, on the success dialog, returns from
 * resume and re-enters at state 39 with the dialog result.
 */
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(activate parent) {
this.parent = parent;
}
activate parent;
int _res = 0;
String _code = "";
String _pid = "";
int _dig = 0;
int _sum = 0;
Object _sf = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
long _t1 = 0L;
long _t2 = 0L;
/**
 * The loop bounds are fields because the character loop runs across several switch states.
 */
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._phone.HideKeyboard(parent.mostCurrent._activity);
if (true) break;

case 1:
this.state = 36;
// If file "3" exists the lockout is active, so the check is skipped and the remaining wait is
// reported instead (state 35).
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 33;
// An entry that is empty after trimming shows a prompt instead of a check.
if (parent.mostCurrent._dialog1.getText().trim().length()!=0) { 
this.state = 6;
}else {
this.state = 32;
}if (true) break;

case 6:
this.state = 7;
_code = "";
parent._codeprefix = "";
_code = "";
// The setting read with _settingkey is the same one the resume code turns into the displayed
// prefix.
_pid = Phone.GetSettings(parent._settingkey);
_dig = (int) (0);
_sum = (int) (0);
if (true) break;

case 7:
this.state = 23;
step9 = 1;
limit9 = (int) (_pid.length()-1);
parent._charindex = (int) (0) ;
this.state = 37;
if (true) break;

case 37:
this.state = 23;
// Loop test: goes on to state 9 while the index is within the bound, otherwise leaves to state 23.
// State 38 advances the index.
if ((step9 > 0 && parent._charindex <= limit9) || (step9 < 0 && parent._charindex >= limit9)) this.state = 9;
if (true) break;

case 38:
this.state = 37;
parent._charindex = parent._charindex + 0 + step9 ;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Both branches store the current character's code plus one and replace, rather than extend,
// _codeprefix; "A" gives "66".
if ((anywheresoftware.b4a.keywords.Common.Asc(_pid.charAt(parent._charindex))>=65)) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._codeprefix = BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_pid.charAt(parent._charindex))+1));
 if (true) break;

case 14:
this.state = 15;
parent._codeprefix = BA.NumberToString((anywheresoftware.b4a.keywords.Common.Asc(_pid.charAt(parent._charindex))+1));
 if (true) break;

case 15:
this.state = 18;
// The sum restarts at each index that is a positive multiple of 4, so only the last group of up to
// four characters counts: with six characters, indices 4 and 5 decide the result.
if (((parent._charindex%4)==0) && ((parent._charindex>0))) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_sum = (int) (0);
 if (true) break;

case 18:
this.state = 19;
_dig = (int)(Double.parseDouble(parent._codeprefix));
_sum = (int) (_sum+_dig);
if (true) break;

case 19:
this.state = 22;
// Only at the last character is the sum's final digit appended, so _code ends up as one digit: a
// sum of 133 gives "3".
if (parent._charindex==(_pid.length()-1)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_code = _code+BA.NumberToString((_sum%10));
 if (true) break;

case 22:
this.state = 38;
 if (true) break;

case 23:
this.state = 30;
// After the loop, _codeprefix holds the number for the last character, and that is the value _code
// is compared with.
if (_code.trim().compareTo(parent._codeprefix)==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._panel2.BringToFront();
parent.mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._dialog1panel.BringToFront();
parent.mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_sf = new Object();
// Shows the success message with the overlay and dialog 1 raised. WaitFor registers this object,
// so the runtime calls resume again with the pressed button in result[0].
_sf = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لقد تم تفعيل التطبيق بنجاح وأصبح بإمكانك استعراض كافة الأسئلة"),BA.ObjectToCharSequence(""),"","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _sf);
this.state = 39;
return;
case 39:
this.state = 26;
_res = (Integer) result[0];
if (true) break;

case 26:
this.state = 29;
// Only a positive answer writes the record and closes the screen; other answers leave it open.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_raf = new RandomAccessFile();
// Opens the record file for writing and writes the encrypted value at the current position before
// closing. The resume code finishes the screen whenever this file exists.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"*******",false);
_raf.WriteEncryptedObject("***",Phone.GetSettings(""),_raf.CurrentPosition);
_raf.Close();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
 if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("الرجاء إدخال كود التفعيل"),BA.ObjectToCharSequence(""),processBA);
 if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
_t1 = 0L;
_t2 = 0L;
_t1 = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3")));
// Remaining wait in minutes is 60 minus the minutes since the stored time: a stored 1000 and a
// current 1030 give 30.
_t2 = 60L-(anywheresoftware.b4a.keywords.Common.Round(DateTime.getNow()/60000.0)-_t1);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لقد استنفذت محاولاتك لإدخال كود التفعيل، الرجاء المحاولة مجدداً بعد "+BA.NumberToString(_t2)+""),BA.ObjectToCharSequence(""),processBA);
 if (true) break;

case 36:
this.state = -1;
 if (true) break;
            }
        }
    }
}
}
