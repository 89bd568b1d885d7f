/*
 * Runs an Android screen that shows an auto-scrolling banner carousel above a list of subject
 * cards, and each card has a video button and a question button. Lifecycle, key, menu and
 * permission callbacks are passed to the BA event runtime through processBA, which raises the
 * lower-cased event names that reach the static underscore-prefixed handlers below. Creation waits
 * until the root layout has a non-zero width, then builds activityBA and _activity, and then
 * raises globals, activity_create and activity_resume in that order. Picking a subject writes a
 * title, a download URL and a subject code into state shared with main and downloadservice. The
 * question button then opens tests, while the video button either opens videos or queues a
 * download whose completion comes back in dd_complete.
 */
package joe.candidacy2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class subject extends Activity implements B4AActivity{
	/**
	 * The live instance. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every static handler reaches views through it, and ResumeMessage and
	 * afterFirstLayout compare against it so that a superseded instance does nothing.
	 */
	public static subject mostCurrent;
	/**
	 * Read in onCreate: when true, the window gets FLAG_FULLSCREEN before the content view is set.
	 */
	public static final boolean fullScreen = true;
	/**
	 * When false, onCreate requests FEATURE_NO_TITLE, which Android accepts only before
	 * setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate in the same
     * process finishes it so that two copies never stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked as active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Process-wide event runtime. It is created by the first onCreate in the process and reused by
     * every later instance.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to layout. It stays null until afterFirstLayout runs, and
     * onResume uses that null to tell first creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Static guard that lets WaitForLayout call afterFirstLayout once per onCreate. onCreate
     * resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process. Its value is passed to
     * the create handler as the first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Cached result of the activity_keypress lookup: null means not yet checked, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache as onKeySubExist, for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 // Enables the action-bar home button through reflection, and only when a handler for the
		 // home click exists. Any reflection failure is printed and ignored so that the menu still
		 // builds.
		 try {
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
         } catch (Exception e) {
			e.printStackTrace();
			}
         // A hook that returns true takes over menu creation completely, and none of the collected
         // items are added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		 // Returning false when no items were registered tells Android not to show a menu.
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             // setShowAsAction is reached through reflection and only on API 11 and above. Items
             // marked addToBar appear in the action bar when there is room.
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             }
             // The event name is lower-cased with BA.cul, so an item named "Save" raises
             // "save_click" through the listener below.
             mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
         }
         
		return true;
	 }   
	 @Override 
	 public boolean onOptionsItemSelected(MenuItem item) {
         // The home button raises activity_actionbarhomeclick and consumes the selection. Every
         // other item goes to the default handling.
         if (item.getItemId() == android.R.id.home) {
         	processBA.raiseEvent(null, "activity_actionbarhomeclick");
         	return true;
         }
         else
        	 return super.onOptionsItemSelected(item); 
         }
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so that the menu is shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The window focus event is raised only when a handler exists, and it carries the new focus
       // state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into "<eventName>_click", passing the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself. StartActivity and the download target use this value to address
     * this screen.
     */
    public static Class<?> getObject() {
		return subject.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance at every key. A true result consumes the key before any event
        // is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the keypress handler runs later
			// from the main handler queue. Any finish() therefore happens after this callback has
			// returned.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously. A false result falls through to the
				// default Android handling, for example volume keys changing the volume.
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
		 * Raises activity_keypress and reads its Boolean. A null or true result means consumed. A
		 * false result for Back finishes the screen, and a false result for any other key returns
		 * false so that the caller can pass the key on.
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
        // Same pattern as onKeyDown without the Back special case. A null or true result from
        // activity_keyup consumes the key.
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
		// Replaces the stored intent so that later getIntent calls see the newest one rather than
		// the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has created _activity, or when a newer
        // instance has already become current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event so that they do not outlive this
		// instance.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (subject) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (subject) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process as paused and clears mostCurrent. Static handlers that
        // run after this see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only going to the background is remembered, so a fresh onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from trying to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On first creation activityBA is still null, and afterFirstLayout raises the resume event
        // itself. Later resumes post ResumeMessage so the event runs after onResume has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }      
        processBA.runHook("onresume", this, null);

	}
    /**
     * Deferred resume event. It holds the instance weakly and does nothing if that instance is no
     * longer mostCurrent when the message runs, for example when it paused again before the post
     * was handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            subject mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (subject) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // The runtime gets the full result first, including the data intent. The hook then
         // receives only the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	 private static void initializeGlobals() {
		 // Raises "globals", which runs _globals and recreates this instance's view wrappers.
		 // afterFirstLayout calls it before activity_create.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	 }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. For example, two requested
        // permissions with only the first granted raise (first, true) and then (second, false).
        // grantResults is indexed in step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up the class "main" in the application's package through reflection and runs
            // its initializeProcessGlobals. Any failure is rethrown unchecked, so screen creation
            // stops rather than running with uninitialized globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Carousel timer shared across instances. It is created in _process_globals, given a 4000 ms
 * interval and the event prefix "tim" in activity_create, started in activity_resume, and stopped
 * when a banner panel is touched.
 */
public static Timer _tim = null;
public TabStripViewPager _tabstrip1 = null;
public customlistview _clv1 = null;
public B4XViewWrapper.XUI _xui = null;
public ButtonWrapper _backbutton = null;
public LabelWrapper _itemlabel = null;
/**
 * Short code of the chosen subject, such as "sphy". The video list file is named by appending
 * "vids.txt" to it, and the bundled asset by appending ".txt".
 */
public static String _subjectcode = "";
/**
 * Request record passed to downloadservice. A button click sets its URL, and the video flow adds
 * the event name and target before StartDownload.
 */
public downloadservice._downloaddata _downloaddata = null;
/**
 * Counter advanced by _timer. The video flow and activity_resume reset it to 1, and -1 marks
 * counting as stopped after a cancel.
 */
public static int _timercount = 0;
public PanelWrapper _panel1 = null;
public dateutils _dateutils = null;
/**
 * Handles to other modules of the program. This class reads _main, _tests, _videos and
 * _downloadservice.
 */
public main _main = null;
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
public activate _activate = null;
public firebase_messaging _firebase_messaging = null;
public fullscreen _fullscreen = null;
public httputils2service _httputils2service = null;
public notifications _notifications = null;
public vidplayer _vidplayer = null;
public xuiviewsutils _xuiviewsutils = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The SubjectNew layout must load first because it binds _tabstrip1, _clv1, _panel1 and the other
// views used below.
mostCurrent._activity.LoadLayout("SubjectNew",mostCurrent.activityBA);
// leave when no stream was chosen or the string table is missing
if ((mostCurrent._main._section /*String*/ ).equals("") || mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
 };
// Each 4000 ms tick runs tim_tick. The timer is only enabled later, in activity_resume.
_tim.Initialize(processBA,"tim",(long) (4000));
// Each M2 page load rebinds _panel1 to that page's panel, so the image call after it styles only
// that page. The six pages read n5, n1, n2, n4, n5, n1, so that the first and last pages repeat
// pages 4 and 1 for the wrap-around in tabstrip1_pageselected.
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n5.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n1.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n2.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n4.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n5.png").getObject()));
mostCurrent._tabstrip1.LoadLayout("M2",BA.ObjectToCharSequence(""));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"n1.png").getObject()));
// The carousel starts on page 3, which shows n4, without animation.
mostCurrent._tabstrip1.ScrollTo((int) (3),anywheresoftware.b4a.keywords.Common.False);
// When the file named by main._filename exists, all six science cards are shown whatever the
// section is. The subject code is then taken from that file's text.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._filename /*String*/ )) { 
// Every card is as wide as the list and 20% of the screen height. Each card is stored with the
// same value "1", so cards are told apart by their button tags rather than by their list values.
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("physics",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("chemic",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("biology",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("mathp1",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("arabicicon",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("english",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
// Takes characters 2 to 4 of the file, so text "abcdefg" gives "cde". Text shorter than five
// characters makes substring throw, which ends activity_create.
_subjectcode = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._filename /*String*/ ).substring((int) (2),(int) (5));
 }else 
{
// Exact match on "sci" here picks the six science cards, and any other section gets five others.
// The click handlers instead test contains("sci").
if ((mostCurrent._main._section /*String*/ ).equals("sci")) { 
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("physics",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("chemic",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("biology",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("mathp1",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("arabicicon",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("english",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
 }else {
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("arabicicon",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("philo",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("history",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("geographic",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_createitempanel("english",mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA)).getObject()))),(Object)("1"));
 };};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Restarts the download-wait count at 1 and resumes carousel auto-scroll, which a panel touch may
// have stopped.
_timercount = (int) (1);
_tim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _backbutton_click() throws Exception{
// Closing the screen goes through the normal pause path, which stops reporting this instance as
// current.
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds one card of width by height, with a bitmap background and the CellItem2 layout inside.
 * Two square buttons are added, both raising events named by their prefixes, and a full-size image
 * label is placed under them. The returned PanelWrapper wraps the same view as _p.
 */
public static PanelWrapper  _createitempanel(String _imagefilename,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnvideo = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnquestion = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_b1 = new CanvasWrapper.BitmapWrapper();
_b1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainbackground.png");
_p.SetBitmap((android.graphics.Bitmap)(_b1.getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
// CellItem2 rebinds _itemlabel to the label inside this card, so the later _itemlabel calls affect
// only this card.
_p.LoadLayout("CellItem2",mostCurrent.activityBA);
_btnvideo = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnquestion = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event prefixes Vidbtn and Qstbtn route clicks to _vidbtn_click and _qstbtn_click.
_btnvideo.Initialize(mostCurrent.activityBA,"Vidbtn");
_btnquestion.Initialize(mostCurrent.activityBA,"Qstbtn");
_btnvideo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vidicon.png").getObject()));
_btnquestion.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"questionicon.png").getObject()));
// Each button is a square whose side is 7% of the screen height, placed 7% of the height from the
// top. The video button's left edge is 93% of the width minus that side, so its right edge sits at
// 93% of the width. On a 1080x1920 screen the side is 134 px and the left edge is 1004 - 134 =
// 870.
_p.AddView((android.view.View)(_btnvideo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The question button mirrors it on the left, starting at 7% of the screen width.
_p.AddView((android.view.View)(_btnquestion.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// the click handlers pick the subject from the button tag
_btnvideo.setTag((Object)(_imagefilename));
_btnquestion.setTag((Object)(_imagefilename));
// The label spans from 3% to 97% of the width and stops 4 dip short of the card's bottom.
mostCurrent._itemlabel.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The card picture is "<tag>.png" from assets, for example physics.png. It is scaled to the card
// size and keeps its aspect ratio.
mostCurrent._itemlabel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilename+".png",_width,_height,anywheresoftware.b4a.keywords.Common.True).getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.getObject()));
}
/**
 * Raised by downloadservice because the video flow sets EventName to "dd" and the target to this
 * class. Success is judged by whether "<code>vids.txt" now exists rather than by the job result.
 */
public static String  _dd_complete(httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_subjectcode+"vids.txt")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._videos.getObject()));
 }else {
// Shows entry 38 of main._messages as a long toast when no list file was produced.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._messages /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (38))),anywheresoftware.b4a.keywords.Common.True);
 };
// The job is released on both paths once its outcome has been handled.
_job._release();
return "";
}
public static String  _globals() throws Exception{
// Recreates the per-instance wrappers that the layouts bind to. _subjectcode and _timercount are
// static, so they are reset here for each new instance.
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._clv1 = new b4a.example3.customlistview();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._backbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._itemlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_subjectcode = "";
mostCurrent._downloaddata = new downloadservice._downloaddata();
_timercount = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Touching a banner panel stops auto-scrolling until the next activity_resume.
_tim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Runs in the process-globals pass, so the timer object is shared by every instance of this
// screen.
_tim = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reads the tag of the pressed card button, then sets the subject title, the download URL and a
 * subject code prefixed "s" or "l" by section, and opens tests. A tag with no matching branch
 * keeps the previous title, URL and code.
 */
public static String  _qstbtn_click() throws Exception{
ConcreteViewWrapper _button = null;
_button = new ConcreteViewWrapper();
// Sender is the button that raised the click, which is why every card can share one handler.
_button = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._section /*String*/ .contains("sci")) { 
if ((_button.getTag()).equals((Object)("arabicicon"))) { 
mostCurrent._main._subjecttitle /*String*/  = "اللغة العربية";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sara.txt";
_subjectcode = "sara";
 }else if((_button.getTag()).equals((Object)("mathp1"))) { 
mostCurrent._main._subjecttitle /*String*/  = "الرياضيات";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/smat.txt";
_subjectcode = "smat";
 }else if((_button.getTag()).equals((Object)("biology"))) { 
mostCurrent._main._subjecttitle /*String*/  = "علم الأحياء";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sbio.txt";
_subjectcode = "sbio";
 }else if((_button.getTag()).equals((Object)("chemic"))) { 
mostCurrent._main._subjecttitle /*String*/  = "الكيمياء";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sche.txt";
_subjectcode = "sche";
 }else if((_button.getTag()).equals((Object)("physics"))) { 
mostCurrent._main._subjecttitle /*String*/  = "الفيزياء";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sphy.txt";
_subjectcode = "sphy";
 }else if((_button.getTag()).equals((Object)("english"))) { 
mostCurrent._main._subjecttitle /*String*/  = "اللغة الانكليزية";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/seng.txt";
_subjectcode = "seng";
 };
 }else {
if ((_button.getTag()).equals((Object)("arabicicon"))) { 
mostCurrent._main._subjecttitle /*String*/  = "اللغة العربية";
_subjectcode = "lara";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lara.txt";
 }else if((_button.getTag()).equals((Object)("philo"))) { 
mostCurrent._main._subjecttitle /*String*/  = "الفلسفة";
_subjectcode = "lphi";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lphi.txt";
 }else if((_button.getTag()).equals((Object)("geographic"))) { 
mostCurrent._main._subjecttitle /*String*/  = "الجغرافية";
_subjectcode = "lgeo";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lgeo.txt";
 }else if((_button.getTag()).equals((Object)("history"))) { 
mostCurrent._main._subjecttitle /*String*/  = "التاريخ";
_subjectcode = "lhis";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lhis.txt";
 }else if((_button.getTag()).equals((Object)("english"))) { 
mostCurrent._main._subjecttitle /*String*/  = "اللغة الانكليزية";
_subjectcode = "leng";
mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/leng.txt";
 };
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._tests.getObject()));
return "";
}
public static String  _tabstrip1_pageselected(int _position) throws Exception{
// wrap around between the duplicated first and last pages
if (_position==5) { 
// Page 5 shows the same n1 image as page 1, so the jump without animation looks seamless.
// Likewise, page 0 shows the same n5 as page 4.
mostCurrent._tabstrip1.ScrollTo((int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else if(_position==0) { 
mostCurrent._tabstrip1.ScrollTo((int) (4),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _tim_tick() throws Exception{
// Each tick animates one page backward. From page 3 the carousel moves to 2, then 1, then 0, and
// page 0 triggers the jump to 4.
mostCurrent._tabstrip1.ScrollTo((int) (mostCurrent._tabstrip1.getCurrentPage()-1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Example: after a reset to 1, twenty calls bring _timercount to 21, and the twenty-first call cancels. A
 * negative value is never incremented.
 */
public static String  _timer() throws Exception{
// cancel the download after more than 20 calls; -1 stops counting
if (_timercount>20) { 
// Marks counting as stopped so later calls do nothing. The dialog is hidden, and CancelDownload is
// queued on downloadservice with the current URL.
_timercount = (int) (-1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"CancelDownload",(Object)(mostCurrent._downloaddata.url /*String*/ ));
 }else if(_timercount>-1) { 
_timercount = (int) (_timercount+1);
 };
return "";
}
public static void  _vidbtn_click() throws Exception{
// No parent instance is passed. Every member reached through parent is static, so Java resolves
// each one without dereferencing the null reference.
new ResumableSub_Vidbtn_Click(null).resume(processBA, null);
}
/**
 * State machine for the video click. Each case sets the next state and breaks back into the loop.
 * The Sleep in state 35 returns out of resume, and the runtime calls resume again later to
 * continue at state 42.
 */
public static class ResumableSub_Vidbtn_Click extends BA.ResumableSub {
public ResumableSub_Vidbtn_Click(joe.candidacy2.subject parent) {
this.parent = parent;
}
joe.candidacy2.subject parent;
ConcreteViewWrapper _button = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop runs until a case returns: state -1 at the end, or the Sleep in state 35.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_button = new ConcreteViewWrapper();
// The sender is captured in state 0, before the Sleep, and later states use only this copy.
_button = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(subject.mostCurrent.activityBA)));
if (true) break;

case 1:
// Science sections go through states 3 to 17 and all others through 19 to 31. Both paths meet at
// state 32.
this.state = 32;
if (parent.mostCurrent._main._section /*String*/ .contains("sci")) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// A tag that matches no branch moves straight to 17 and keeps the previous subject values.
this.state = 17;
if ((_button.getTag()).equals((Object)("arabicicon"))) { 
this.state = 6;
}else if((_button.getTag()).equals((Object)("mathp1"))) { 
this.state = 8;
}else if((_button.getTag()).equals((Object)("biology"))) { 
this.state = 10;
}else if((_button.getTag()).equals((Object)("chemic"))) { 
this.state = 12;
}else if((_button.getTag()).equals((Object)("physics"))) { 
this.state = 14;
}else if((_button.getTag()).equals((Object)("english"))) { 
this.state = 16;
}if (true) break;

case 6:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "اللغة العربية";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sara.txt";
parent.mostCurrent._subjectcode = "sara";
 if (true) break;

case 8:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "الرياضيات";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/smat.txt";
parent.mostCurrent._subjectcode = "smat";
 if (true) break;

case 10:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "علم الأحياء";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sbio.txt";
parent.mostCurrent._subjectcode = "sbio";
 if (true) break;

case 12:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "الكيمياء";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sche.txt";
parent.mostCurrent._subjectcode = "sche";
 if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "الفيزياء";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/sphy.txt";
parent.mostCurrent._subjectcode = "sphy";
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._main._subjecttitle /*String*/  = "اللغة الانكليزية";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/seng.txt";
parent.mostCurrent._subjectcode = "seng";
 if (true) break;

case 17:
this.state = 32;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

// The non-science branch lists five subjects and sets the code before the URL. The effect is the
// same as in the science branch.
case 20:
this.state = 31;
if ((_button.getTag()).equals((Object)("arabicicon"))) { 
this.state = 22;
}else if((_button.getTag()).equals((Object)("philo"))) { 
this.state = 24;
}else if((_button.getTag()).equals((Object)("geographic"))) { 
this.state = 26;
}else if((_button.getTag()).equals((Object)("history"))) { 
this.state = 28;
}else if((_button.getTag()).equals((Object)("english"))) { 
this.state = 30;
}if (true) break;

case 22:
this.state = 31;
parent.mostCurrent._main._subjecttitle /*String*/  = "اللغة العربية";
parent.mostCurrent._subjectcode = "lara";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lara.txt";
 if (true) break;

case 24:
this.state = 31;
parent.mostCurrent._main._subjecttitle /*String*/  = "الفلسفة";
parent.mostCurrent._subjectcode = "lphi";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lphi.txt";
 if (true) break;

case 26:
this.state = 31;
parent.mostCurrent._main._subjecttitle /*String*/  = "الجغرافية";
parent.mostCurrent._subjectcode = "lgeo";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lgeo.txt";
 if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._main._subjecttitle /*String*/  = "التاريخ";
parent.mostCurrent._subjectcode = "lhis";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/lhis.txt";
 if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._main._subjecttitle /*String*/  = "اللغة الانكليزية";
parent.mostCurrent._subjectcode = "leng";
parent.mostCurrent._downloaddata.url /*String*/  = "https://school.example/candidacy/leng.txt";
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 35;
// copy the bundled list when no local list exists or the local one holds links
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt") || (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt") && anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt").contains("http"))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent.mostCurrent._subjectcode+".txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt");
 if (true) break;

case 35:
this.state = 36;
// Shows a non-cancelable wait dialog and pauses for 1500 ms before checking the download queue.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("الرجاء الانتظار"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
this.state = 42;
return;
case 42:
this.state = 36;
if (true) break;

case 36:
this.state = 41;
// An uninitialized or empty download queue leads to a new download. Otherwise, a non-empty local
// list opens videos. If neither holds, the flow goes straight to 41 and nothing opens.
if (parent.mostCurrent._downloadservice._downloadlist /*anywheresoftware.b4a.objects.collections.List*/ .IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (parent.mostCurrent._downloadservice._downloadlist /*anywheresoftware.b4a.objects.collections.List*/ .IsInitialized() && parent.mostCurrent._downloadservice._downloadlist /*anywheresoftware.b4a.objects.collections.List*/ .getSize()==0)) { 
this.state = 38;
}else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt") && anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._subjectcode+"vids.txt")!=0) { 
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
// With EventName "dd" and this class as target, completion raises _dd_complete here. The service
// is told to save into "<code>vids.txt".
parent.mostCurrent._downloaddata.EventName /*String*/  = "dd";
parent.mostCurrent._downloaddata.Target /*Object*/  = parent.getObject();
parent.mostCurrent._downloadservice._downloadfilename /*String*/  = parent.mostCurrent._subjectcode+"vids.txt";
// CallSubDelayed2 queues StartDownload on the service instead of calling it at once.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._downloadservice.getObject()),"StartDownload",(Object)(parent.mostCurrent._downloaddata));
 if (true) break;

case 40:
this.state = 41;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._videos.getObject()));
 if (true) break;

case 41:
this.state = -1;
// Resets the count that _timer uses to decide when to cancel, and then ends the sub.
parent._timercount = (int) (1);
if (true) break;
}
}
}
}
    /**
     * Polls every 5 ms until the root layout reports a non-zero width. It then fixes the layout
     * params to the measured size and runs afterFirstLayout once. It stops early if creation
     * already finished or no instance is current.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A superseded instance must not build a runtime or raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.subject");
        
        // Publishes the new runtime weakly so that process-level code can reach this screen
        // without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance's layouts create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell branch raises its own create events and rebinds _activity before the normal
        // steps.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.subject", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then instance globals, then activity_create: the create handler depends
        // on _tim and the wrappers that these two steps set up.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (subject) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after create, so an instance that stopped being current during
		// activity_create gets no resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (subject) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection on API 11 and above, so items registered during
        // create are shown.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs and sets
		// the device scale. A later creation finishes a still-living previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.subject");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (subject).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // The shared activity runtime is cleared until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to the starter helper, and this method posts it after 5 ms only
        // when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
}
