/*
 * Runs a video screen that reads an encrypted list of entries stored under the current video
 * prefix and looks up the entry for the selected index. It then downloads the video's archive,
 * extracts it with a password and plays it with ExoPlayer, or deletes the stored copies. Android
 * lifecycle callbacks are turned into named events such as activity_create and activity_resume,
 * raised through the static processBA, and the static `_` handlers below answer those events.
 * State is shared through statics: mostCurrent holds the views, videos._selectedindex and
 * _videoprefix together name the files, and downloadservice._downloadsmap holds downloads in
 * progress. Views exist only after WaitForLayout has fired and afterFirstLayout has run globals
 * before activity_create, so that order must hold.
 */
package joe.candidacy2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

/**
 * Android Activity that forwards lifecycle, menu, key and permission callbacks to processBA as
 * lowercase event names; the handler methods further down are static and reach the live instance's
 * views through mostCurrent.
 */
public class vidplayer extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set; the static handlers read every view through it.
	 */
	public static vidplayer mostCurrent;
	/**
	 * Weak reference to an instance that paused without finishing. A later onCreate finishes that
	 * instance, and onDestroy clears the reference.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
	 * set.
	 */
	public static boolean dontPause;
    /**
     * Reset to false in onCreate and set to true by WaitForLayout once the layout has a width; it
     * stops both further polling and a second call to afterFirstLayout.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * True until the first activity_create event has been raised in this process; it is passed as
     * the firsttime argument, and in shell mode the SHELL event is raised only while it is true.
     */
    static boolean isFirst = true;
    /**
     * Bytes per megabyte (1,048,576), used to turn _videosize into a display value; for example
     * 5,242,880 bytes / 1,048,576 = 5.0.
     */
    private static final long MEGA_BYTE = 1024L * 1024L;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so only the first instance in the process builds it, loads the
        // event subs from this class and records the display density; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.vidplayer");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (vidplayer).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before content is added, so this must stay
        // above setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old activity BA so that nothing uses it until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then copies the measured size into
	 * the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // mostCurrent is null when the activity paused before its layout was measured; polling
            // stops in that case.
            if (mostCurrent == null)
                return;
            
            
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
	/**
	 * Builds the per-instance BA and ActivityWrapper, then runs process globals, per-activity
	 * globals, activity_create and activity_resume in that order. _activity_create uses views that
	 * _globals creates, so the globals must come first.
	 */
	private void afterFirstLayout() {
        // A newer instance may already have replaced mostCurrent while this one waited for layout;
        // in that case nothing is set up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.vidplayer");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.vidplayer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vidplayer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because code run by activity_create can leave a different instance
		// current; if so, the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vidplayer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later; a failure is only
        // printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu entries, creating the list on first use; onCreateOptionsMenu later turns each
	 * entry into a real menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists; onOptionsItemSelected sends home clicks
            // to that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items collected here are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means that no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}
			// Each click raises "<eventname>_click" in lowercase; for example an event name "Save"
			// raises "save_click".
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when a handler for it exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The item title is passed as the event sender.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return vidplayer.class;
	}
    /**
     * Cached results of the subExists lookups; both are null until the first key event of that
     * kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress event runs from a
			// posted message; the handler's result then decides whether the activity finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously, so its result decides whether the key
				// is consumed here or passed to the default handling.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, and a false result for any other key returns false so that Android handles
			// it.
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
			// Same rule as keypress: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
	            return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later reads of the starting intent (such as the
		// Notification_Tag check in _activity_resume) see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so there is no event to raise yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (vidplayer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (vidplayer) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne on destruction.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to run after onResume returns; ResumeMessage drops it if
        	// another instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a pending message does not keep it alive; it raises
     * activity_resume only when the stored activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            vidplayer current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vidplayer) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls the static initializeProcessGlobals of "<package>.main" by reflection, for example
     * joe.candidacy2.main; any failure is rethrown wrapped in a RuntimeException.
     */
    public static void initializeProcessGlobals() {
    	 try {
             Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);			 
    	} catch (Exception e) {
			throw new RuntimeException(e);
		}
    	
	}

/**
 * Raises one activity_permissionresult event per permission with the name and a granted flag,
 * reading permissions and grantResults at the same index.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public b4a.flm.unrar.UnArchiverRar _unarchiver = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenterfullscreen = null;
public joe.candidacy2.circularprogressbar _circularprogressbar1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public JavaObject _javaobject = null;
/**
 * The player, the player view and the wake state are static, so they outlive any single activity
 * instance and are created in _process_globals.
 */
public static Phone.PhoneWakeState _wakestate = null;
public static anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _simpleexoplayer1 = null;
public static B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _desc = null;
public anywheresoftware.b4a.objects.LabelWrapper _vidsize = null;
/**
 * True once playback or the fullscreen screen has started. _activity_pause deletes the extracted
 * file only while it is false, and _activity_resume resets it to false at the end.
 */
public static boolean _videostarted = false;
public static String _textb = "";
public static String _texta = "";
/**
 * Combined with videos._selectedindex it names the files in the internal folder. For example,
 * prefix "tbio" and index 3 give "tbio3" for the extracted video and "tbio3" + _filesuffix for the
 * archive, while the prefix alone names the encrypted index file.
 */
public static String _videoprefix = "";
public static String _password = "";
public static String _encryptionkey = "";
public static String _textc = "";
public static String _textd = "";
public static String _filesuffix = "";
public static String _videourl = "";
public static String _description = "";
/**
 * Size in bytes read from the entry list; it is divided by MEGA_BYTE for display and compared
 * against free bytes.
 */
public static float _videosize = 0f;
/**
 * _videosize truncated to a long. A download needs more than twice this many free bytes, and an
 * extraction needs at least this many.
 */
public static long _minfreespace = 0L;
public static int _videowidth = 0;
public static int _videoheight = 0;
public dateutils _dateutils = null;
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
public joe.candidacy2.lectures _lectures = null;
public joe.candidacy2.activate _activate = null;
public joe.candidacy2.firebase_messaging _firebase_messaging = null;
public joe.candidacy2.fullscreen _fullscreen = null;
public joe.candidacy2.httputils2service _httputils2service = null;
public joe.candidacy2.notifications _notifications = null;
public joe.candidacy2.xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the "Player" layout and puts the screen in its idle state: determinate spinner at 0,
 * progress bar and fullscreen label hidden, player controls off, black background, cancel button
 * hidden.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Player",mostCurrent.activityBA);

  if (_firsttime) {
  mostCurrent._javaobject.InitializeContext(processBA);
  }
mostCurrent._circularprogressbar1.setIndeterminate(false);
mostCurrent._circularprogressbar1.setProgress((float) (0));
mostCurrent._progressbar1.setVisible(false);
mostCurrent._lblenterfullscreen.setVisible(false);
_simpleexoplayerview1.setUseController(false);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Black with a corner radius of 0.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (0));
_simpleexoplayerview1.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._button3.setVisible(false);
return "";
}
/**
 * Releases the screen keep-alive and cancels running RAR tasks. If playback never started and an
 * extracted file exists, the player is pointed at the bundled black.mp4, paused and released, and
 * then the extracted file is deleted, so no unplayed extracted copy stays on disk.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
Phone.PhoneWakeState.ReleaseKeepAlive();
mostCurrent._unarchiver.CancelAllRarTasks();
mostCurrent._progressbar1.setVisible(false);
if (_videostarted==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+BA.NumberToString(videos._selectedindex)+"")) { 
_simpleexoplayer1.Prepare(_simpleexoplayer1.CreateFileSource(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"black.mp4"));
_simpleexoplayer1.Pause();
_simpleexoplayer1.Release();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+BA.NumberToString(videos._selectedindex)+"");
 };
 };
return "";
}
/**
 * Resolves which video to show, reads its entry from the encrypted list, and sets the buttons
 * according to whether the archive and the extracted file exist and whether a download for its URL
 * is running.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _data = "";
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
anywheresoftware.b4a.objects.collections.List _videoentries = null;
String _t = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = mostCurrent._activity.GetStartingIntent();
// From a notification, the first four characters of the tag become the prefix and the rest is
// parsed as the index; for example "tbio12" gives "tbio" and 12.0, which becomes 12. A tag shorter
// than four characters throws.
if (_in.HasExtra("Notification_Tag")==anywheresoftware.b4a.keywords.Common.True) { 
_data = BA.ObjectToString(_in.GetExtra("Notification_Tag"));
_videoprefix = _data.substring((int) (0),(int) (4));
videos._selectedindex = (int) (Double.parseDouble(_data.substring((int) (4))));
 }else if ((main._subjecttitle).equals("")) { 
mostCurrent._activity.Finish();
 }else if ((main._subjecttitle).equals("\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629")) { 
_videoprefix = "tara";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "this";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "";
 }else if ((main._subjecttitle).equals("\u0627\u0644\u062a\u0631\u0628\u064a\u0629 \u0627\u0644\u0648\u0637\u0646\u064a\u0629")) { 
_videoprefix = "tnat";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "than";
 }else if ((main._subjecttitle).equals("\u0639\u0644\u0645 \u0627\u0644\u0623\u062d\u064a\u0627\u0621")) { 
_videoprefix = "tbio";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "tphy";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "tche";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "teng";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "tfre";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "tisl";
 }else if ((main._subjecttitle).equals("")) { 
_videoprefix = "";
 };
// Index 0 means that no video is selected, so the screen closes.
if (videos._selectedindex==0) { 
mostCurrent._activity.Finish();
 }else {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Opens the index file named by the prefix alone, read-only, and reads one encrypted list object
// with _encryptionkey from the current position.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+"",anywheresoftware.b4a.keywords.Common.True);
_videoentries = new anywheresoftware.b4a.objects.collections.List();
_videoentries = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_videoentries, (java.util.List) _raf.ReadEncryptedObject(_encryptionkey,_raf.CurrentPosition));
_raf.Close();
// Each video takes four list slots, and the index starts at 1. For index 3, slot 8 holds text
// whose URL starts at the first "http", slot 10 holds the description and slot 11 holds the size;
// slot 9 is not read here. Text without "http" makes indexOf return -1, and the substring call
// then throws.
_t = BA.ObjectToString(_videoentries.Get(((int) ((videos._selectedindex-1)*4))));
_videourl = _t.substring(_t.indexOf("http"));
_description = BA.ObjectToString(_videoentries.Get((int) (((videos._selectedindex-1)*4+2))));
_videosize = (float) (BA.ObjectToNumber(_videoentries.Get((int) (((videos._selectedindex-1)*4+3)))));
mostCurrent._desc.setText(BA.ObjectToCharSequence(_description));
// Shows the size in megabytes with one decimal; for example 15,728,640 bytes / 1,048,576 gives 15.
mostCurrent._vidsize.setText(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("1.1",(Object)(_videosize/(double)MEGA_BYTE))+""));
_minfreespace = (long) (_videosize);
// Keeps the screen on while this view is shown; _activity_pause releases it.
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._javaobject.IsInitialized())) { 
mostCurrent._javaobject.InitializeContext(processBA);};
// The archive is missing. If downloadsmap already holds this URL, a download is running, so the
// indeterminate spinner and the cancel button are shown. Otherwise the download button is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+BA.NumberToString(videos._selectedindex)+_filesuffix)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png").getObject()));
if (downloadservice._downloadsmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && downloadservice._downloadsmap.ContainsKey((Object)(_videourl))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._circularprogressbar1.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._circularprogressbar1.setIndeterminate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// The archive is present, so the delete button is shown. A missing extracted file shows the play
// button and initializes the player; an existing one shows the fullscreen label and the player
// controls.
mostCurrent._circularprogressbar1.setIndeterminate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+BA.NumberToString(videos._selectedindex)+"")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.png").getObject()));
_simpleexoplayer1.Initialize(processBA,"Player");
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
_simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_videostarted = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Starts the button's resumable state machine with no parent instance; it reaches every view
 * through mostCurrent.
 */
public static void  _button1_click() throws Exception{
new ResumableSub_Button1_Click(null).resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back into the loop. A return inside a case suspends the
 * machine until Sleep or WaitFor calls resume again, and state -1 ends it.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(joe.candidacy2.vidplayer parent) {
this.parent = parent;
}
joe.candidacy2.vidplayer parent;
joe.candidacy2.downloadservice._downloaddata _dd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 42;
// A missing archive leads to the download branch (state 3); an existing archive leads to the
// extraction branch (state 17).
if (File.Exists(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix)==Common.False) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// A download needs more than twice the video size in free bytes; for example, a 100 MB video needs
// over 200 MB free, and otherwise a toast is shown.
if (vidplayer._getfreespace()>vidplayer._minfreespace*2L) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Any entry in downloadsmap blocks a new download, and a message box is shown instead.
if (downloadservice._downloadsmap.IsInitialized() && downloadservice._downloadsmap.getSize()!=0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0639\u0630\u0631\u0627\u064b\u060c \u0647\u0646\u0627\u0643 \u0639\u0645\u0644\u064a\u0629 \u062a\u062d\u0645\u064a\u0644 \u0623\u062e\u0631\u0649 \u0642\u064a\u062f \u0627\u0644\u0625\u0646\u062c\u0627\u0632.."),BA.ObjectToCharSequence(""),vidplayer.processBA);
 if (true) break;

case 11:
this.state = 12;
vidplayer.mostCurrent._button1.setVisible(Common.False);
vidplayer.mostCurrent._button3.setVisible(Common.True);
vidplayer.mostCurrent._circularprogressbar1.setIndeterminate(Common.True);
vidplayer.mostCurrent._circularprogressbar1.setProgress((float) (0));
// Builds the request with the URL, the event name "dd" and this class as target. It records
// prefix+index as the current download key and calls StartDownload through CallSubDelayed2, so the
// service is started first if needed.
_dd = new joe.candidacy2.downloadservice._downloaddata();
_dd.url = vidplayer._videourl;
_dd.EventName = "dd";
_dd.Target = vidplayer.getObject();
downloadservice._currentdownloadkey = vidplayer._videoprefix+BA.NumberToString(videos._selectedindex);
Common.CallSubDelayed2(vidplayer.processBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(_dd));
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u0630\u0631\u0627\u064b \u0644\u0627 \u062a\u062a\u0648\u0641\u0631 \u0645\u0633\u0627\u062d\u0629 \u062a\u062e\u0632\u064a\u0646 \u0643\u0627\u0641\u064a\u0629 \u0644\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 "),Common.True);
 if (true) break;

case 15:
this.state = 42;
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 41;
// Extraction needs at least the video size in free bytes.
if (vidplayer._getfreespace()<vidplayer._minfreespace) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 41;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u0630\u0631\u0627\u064b \u0644\u0627 \u062a\u062a\u0648\u0641\u0631 \u0645\u0633\u0627\u062d\u0629 \u062a\u062e\u0632\u064a\u0646 \u0643\u0627\u0641\u064a\u0629 \u0644\u0639\u0631\u0636 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 "),Common.True);
 if (true) break;

case 22:
this.state = 23;
// Sets execution mode 1 and the password, then extracts prefix+index+suffix into the internal
// folder. The outcome is read later from GetResultCodes()[0].
vidplayer.mostCurrent._unarchiver.setExecutionMode((byte) 1);
vidplayer.mostCurrent._unarchiver.DecryptRarWithString(vidplayer._password);
vidplayer.mostCurrent._unarchiver.UnRar(vidplayer.processBA,File.getDirInternal()+"/"+vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix,File.getDirInternal(),"");
vidplayer.mostCurrent._progressbar1.setVisible(Common.True);
vidplayer.mostCurrent._button1.setVisible(Common.False);
if (true) break;

case 23:
// keeps waiting while the extraction is still running
this.state = 26;
// A result code of -1 means the extraction is still running.
if (vidplayer.mostCurrent._unarchiver.GetResultCodes()[(int) (0)]==-1) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 23;
// Sleep(0) lets the message loop run before the machine comes back to state 23 to check the code
// again.
Common.Sleep(vidplayer.mostCurrent.activityBA,this,(int) (0));
this.state = 43;
return;
case 43:
this.state = 23;
 if (true) break;

case 26:
this.state = 40;
// Code 0 plays the video, code 1 cleans up after a failure, and any other code only hides the
// progress bar.
switch (BA.switchObjectToInt(vidplayer.mostCurrent._unarchiver.GetResultCodes()[(int) (0)],0,1)) {
case 0: {
this.state = 28;
break;
}
case 1: {
this.state = 30;
break;
}
default: {
this.state = 39;
break;
}
}
if (true) break;

case 28:
this.state = 40;
vidplayer.mostCurrent._progressbar1.setVisible(Common.False);
vidplayer._simpleexoplayer1.Initialize(vidplayer.processBA,"Player");
// Plays the extracted file, which is named prefix+index without the suffix.
vidplayer._simpleexoplayer1.Prepare(vidplayer._simpleexoplayer1.CreateFileSource(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+""));
vidplayer._simpleexoplayerview1.setResizeMode("");
vidplayer._simpleexoplayerview1.setPlayer(vidplayer._simpleexoplayer1);
vidplayer._simpleexoplayerview1.setUseController(Common.True);
vidplayer._simpleexoplayer1.Play();
// Marking playback as started keeps _activity_pause from deleting the extracted file when the
// fullscreen screen opens next.
vidplayer._videostarted = Common.True;
Common.StartActivity(vidplayer.processBA,(Object)(fullscreen.getObject()));
 if (true) break;

case 30:
this.state = 31;
vidplayer.mostCurrent._progressbar1.setVisible(Common.False);
vidplayer.mostCurrent._button1.setVisible(Common.True);
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u0648\u062c\u0648\u062f \u0645\u0633\u0627\u062d\u0629 \u062a\u062e\u0632\u064a\u0646 \u0643\u0627\u0641\u064a\u0629 \u0648\u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u062c\u0648\u062f\u0629 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a \u062b\u0645 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0646 \u062c\u062f\u064a\u062f"),BA.ObjectToCharSequence("\u0639\u0630\u0631\u0627\u064e \u0647\u0646\u0627\u0643 \u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0639\u0631\u0636 \u0627\u0644\u0641\u064a\u062f\u064a\u0648"),vidplayer.processBA);
if (true) break;

case 31:
this.state = 34;
// After a failure, both the partly extracted file and the archive are removed and the icon goes
// back to download, so the next tap starts a fresh download.
if (File.Exists(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+"")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
File.Delete(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+"");
 if (true) break;

case 34:
this.state = 37;
if (File.Exists(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix)) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
File.Delete(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix);
vidplayer.mostCurrent._button1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"download.png").getObject()));
 if (true) break;

case 37:
this.state = 40;
 if (true) break;

case 39:
this.state = 40;
vidplayer.mostCurrent._progressbar1.setVisible(Common.False);
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the delete-confirmation state machine.
 */
public static void  _button2_click() throws Exception{
new ResumableSub_Button2_Click(null).resume(processBA, null);
}
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(joe.candidacy2.vidplayer parent) {
this.parent = parent;
}
joe.candidacy2.vidplayer parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 19;
if (File.Exists(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0625\u0646 \u0642\u0645\u062a \u0628\u0645\u0633\u062d \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0633\u064a\u062a\u062d\u062a\u0645 \u0639\u0644\u064a\u0643 \u0644\u0627\u062d\u0642\u0627\u064b \u0625\u0639\u0627\u062f\u0629 \u062a\u062d\u0645\u0644\u064a\u0647 \u0645\u0646 \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a"),BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0645\u0633\u062d \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0645\u0646 \u062c\u0647\u0627\u0632\u0643\u061f"),"","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),vidplayer.processBA,false);
// Suspends until the dialog answers; resume then gets the button code in result[0].
Common.WaitFor("", vidplayer.processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 18;
// On a positive answer, the archive is deleted first and then the extracted file if it exists.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
File.Delete(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+vidplayer._filesuffix);
 if (true) break;

case 7:
this.state = 10;
if (File.Exists(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
File.Delete(File.getDirInternal(),vidplayer._videoprefix+BA.NumberToString(videos._selectedindex)+"");
 if (true) break;

case 10:
this.state = 17;
// A visible fullscreen label means that the extracted video was loaded. The player is switched to
// black.mp4 and paused if it is playing, and the machine waits for player_ready before it
// finishes.
if (vidplayer.mostCurrent._lblenterfullscreen.getVisible()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
vidplayer._simpleexoplayer1.Prepare(vidplayer._simpleexoplayer1.CreateFileSource(File.getDirAssets(),"black.mp4"));
Common.LogImpl("", "prepare",0);
if (true) break;

case 13:
this.state = 16;
if (vidplayer._simpleexoplayer1.getIsPlaying()) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
vidplayer._simpleexoplayer1.Pause();
if (true) break;

case 16:
this.state = 17;
Common.WaitFor("player_ready", vidplayer.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 17;
if (true) break;

// The toast and the reset of the buttons to the download state run on the positive-answer path,
// whether or not a video was loaded.
case 17:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0642\u062f \u062a\u0645 \u062d\u0630\u0641 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0628\u0646\u062c\u0627\u062d"),Common.True);
vidplayer.mostCurrent._button2.setVisible(Common.False);
vidplayer.mostCurrent._button1.setVisible(Common.True);
vidplayer.mostCurrent._button3.setVisible(Common.False);
vidplayer.mostCurrent._lblenterfullscreen.setVisible(Common.False);
vidplayer.mostCurrent._button1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"download.png").getObject()));
vidplayer._simpleexoplayerview1.setUseController(Common.False);
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Asks whether to cancel the running download; a positive answer calls CancelDownload with the
 * same URL that _activity_resume looks up in downloadsmap.
 */
public static void  _button3_click() throws Exception{
new ResumableSub_Button3_Click(null).resume(processBA, null);
}
public static class ResumableSub_Button3_Click extends BA.ResumableSub {
public ResumableSub_Button3_Click(joe.candidacy2.vidplayer parent) {
this.parent = parent;
}
joe.candidacy2.vidplayer parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0641\u0639\u0644\u0627\u064b \u0625\u0646\u0647\u0627\u0621 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0641\u064a\u062f\u064a\u0648\u061f"),BA.ObjectToCharSequence(""),"","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),vidplayer.processBA,true);
Common.WaitFor("", vidplayer.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.CallSubDelayed2(vidplayer.processBA,(Object)(downloadservice.getObject()),"CancelDownload",(Object)(vidplayer._videourl));
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Builds a java.io.File for the internal folder by reflection and returns getFreeSpace, the free
 * bytes of that partition; Java returns 0 when the path does not name a partition.
 */
public static long  _getfreespace() throws Exception{
JavaObject _file = null;
_file = new JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.getDirInternal())});
return BA.ObjectToLongNumber(_file.RunMethod("getFreeSpace",(Object[]) Common.Null));
}
/**
 * Runs once per instance through the "globals" event. It creates fresh view and helper wrappers
 * and resets the video fields, so nothing from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._unarchiver = new b4a.flm.unrar.UnArchiverRar();
mostCurrent._lblenterfullscreen = new anywheresoftware.b4a.objects.LabelWrapper();
_videowidth = 0;
_videoheight = 0;
mostCurrent._circularprogressbar1 = new joe.candidacy2.circularprogressbar();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._javaobject = new JavaObject();
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._desc = new anywheresoftware.b4a.objects.LabelWrapper();
_videourl = "";
_description = "";
_videosize = 0f;
mostCurrent._vidsize = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Marks playback as started before opening the fullscreen screen, so that the pause which follows
 * does not delete the extracted file.
 */
public static String  _lblenterfullscreen_click() throws Exception{
_videostarted = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(fullscreen.getObject()));
return "";
}
/**
 * Reads width and height from the getVideoFormat method of the underlying "player" field into
 * _videowidth and _videoheight for _positionvideo, then shows the fullscreen label.
 */
public static String  _player_ready() throws Exception{
JavaObject _player = null;
JavaObject _videoformat = null;
anywheresoftware.b4a.keywords.Common.LogImpl("", "ready",0);
_player = new JavaObject();
_player = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_player, (Object)(_simpleexoplayer1));
_videoformat = new JavaObject();
_videoformat = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_videoformat, _player.GetFieldJO("player").RunMethod("getVideoFormat",(Object[]) Common.Null));
_videowidth = (int) (BA.ObjectToNumber(_videoformat.GetField("width")));
_videoheight = (int) (BA.ObjectToNumber(_videoformat.GetField("height")));
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per process. It creates the shared player, the player view and the helpers, and fills
 * the string settings from main.decodeString.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_simpleexoplayer1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_videostarted = anywheresoftware.b4a.keywords.Common.False;
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_minfreespace = 0L;
_textb = main.decodeString(new byte[]{},376287);
_texta = main.decodeString(new byte[]{},912724);
_videoprefix = "";
_password = main.decodeString(new byte[]{},625231);
_encryptionkey = main.decodeString(new byte[]{},310915);
_textc = main.decodeString(new byte[]{},78568);
_textd = main.decodeString(new byte[]{},745083);
_filesuffix = main.decodeString(new byte[]{},475305);
return "";
}
/**
 * Finds the scale at which the video fits the view. The top of _iv is aligned with the video's top
 * edge and its right edge with the video's right edge.
 */
public static String  _positionvideo(anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _player1,anywheresoftware.b4a.objects.B4XViewWrapper _iv) throws Exception{
float _scale = 0f;
_scale = 0f;
// If the view is wider in ratio than the video, the height limits the scale. Example: a 1000x500
// view and a 640x480 video give a scale of 500/480 ≈ 1.042, so top = view top + 250 - 240×1.042 =
// view top, and left = view left + 500 + 333 - _iv width.
if ((float) (_player1.getWidth()/(double)_player1.getHeight())>(float) (_videowidth/(double)_videoheight)) { 
_scale = (float) (_player1.getHeight()/(double)_videoheight);
 }else {
_scale = (float) (_player1.getWidth()/(double)_videowidth);
 };
_iv.setTop((int) (_player1.getTop()+_player1.getHeight()/(double)2-_videoheight/(double)2*_scale));
_iv.setLeft((int) (_player1.getLeft()+_player1.getWidth()/(double)2+_videowidth/(double)2*_scale-_iv.getWidth()));
return "";
}
/**
 * Only error code 0 is acted on, and then only by logging; codes 13, 1 and any others do nothing.
 */
public static String  _una_unrarresult(byte _errorcode,int _extractedcount) throws Exception{
switch (BA.switchObjectToInt(_errorcode,(byte) 0,(byte) 13,(byte) 1)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("", "sccess",0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_videoprefix+BA.NumberToString(videos._selectedindex)+"")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("", "sccess",0);
 };
 break; }
}
;
return "";
}
/**
 * Logs the external storage path and returns the bytes available there to the app, as reported by
 * StatFs.
 */
public static long getAvailableBytes() {
    Log.v("", Environment.getExternalStorageDirectory().getAbsolutePath());
    return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getAvailableBytes();
}
// blocks screenshots and screen recording of this activity
public void _onCreate() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
