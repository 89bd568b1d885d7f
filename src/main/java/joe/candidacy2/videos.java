/*
 * Shows the video list for the subject chosen in the main module, marks items as locked or free
 * from the two section unlock flags, and either opens an activation dialog or starts the player
 * activity when an item is tapped. onCreate builds the shared process BA once and attaches an
 * empty layout. WaitForLayout then polls until that layout has a size and calls afterFirstLayout,
 * which raises globals, activity_create and activity_resume in that order; these reach _globals,
 * _activity_create and _activity_resume. The static handlers reach every view through mostCurrent,
 * so they depend on an instance being current, and onPause clears it. Unlock flags, the selected
 * index and file names are static and shared with other modules.
 */
package joe.candidacy2;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class videos extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume; onPause clears it unless dontPause is set, and
	 * afterFirstLayout, WaitForLayout and ResumeMessage stop early when it is not their instance.
	 */
	public static videos mostCurrent;
	/**
	 * Reset to false in every onCreate, so each new instance waits for its own first layout before
	 * any events are raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when still null, so one BA serves every instance in the process, and all events
	 * below are raised through it.
	 */
	public static BA processBA;
    /**
     * Built in afterFirstLayout, so it is null during creation; onResume relies on that to skip
     * its resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	/**
	 * With the value false, onCreate requests a window without a title bar before calling
	 * setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Refers to an instance that paused without finishing; the next onCreate finishes it, and
     * onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Null means the lookup has not been done yet; the first key event fills it, so each instance
     * checks for the handler once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * One-based position of the chosen item (the list index plus one), stored before the player
	 * starts; _process_globals resets it to 0.
	 */
	public static int _selectedindex = 0;
	/**
	 * Built in _activity_create from message entries 48 and 49; _activity_resume deletes the file
	 * at this place if it exists.
	 */
	public static String _filepath = "";
	public static String _filename = "";
	/**
	 * Section unlock flags, recomputed each time _activity_create runs and compared with
	 * _vidlist.IsInitialized() to decide what is locked.
	 */
	public static boolean _scjpress = false;
	public static boolean _litpress = false;
	/**
	 * Only its length is used, in the unlock checks of _activity_create; _globals resets it.
	 */
	public static String _unlockcode = "";
	/**
	 * References to the app's other modules; of these, the code here reads only _main and
	 * _vidplayer.
	 */
	public joe.candidacy2.main _main = null;
	public joe.candidacy2.subject _subject = null;
	public joe.candidacy2.questions _questions = null;
	public joe.candidacy2.finalresult _finalresult = null;
	public joe.candidacy2.tests _tests = null;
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
	public joe.candidacy2.vidplayer _vidplayer = null;
	public joe.candidacy2.xuiviewsutils _xuiviewsutils = null;
	public b4a.example.dateutils _dateutils = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Wrappers created empty in _globals and bound to real views when the Layout2, Dialog1 and
	 * CellItem layouts are loaded.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _itemlbl = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.objects.LabelWrapper _textlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _dialog1title = null;
	public anywheresoftware.b4a.objects.WebViewWrapper _dialog1text = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _okbutton = null;
	public anywheresoftware.b4a.objects.PanelWrapper _dialog1panel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
	public anywheresoftware.b4a.phone.Phone _phone = null;
	/**
	 * Filled by _activity_create with one row per video record.
	 */
	public b4a.example3.customlistview _clv1 = null;
	/**
	 * Only IsInitialized() is read from this list, and its result is compared with the section
	 * flag in the lock tests.
	 */
	public anywheresoftware.b4a.objects.collections.List _vidlist = null;
	/**
	 * Cleared by _globals and _activity_create; the first block of _clv1_itemclick starts the
	 * player directly only when it is true.
	 */
	public static boolean _playermode = false;
	public anywheresoftware.b4a.objects.ButtonWrapper _backbutton = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _vidimg = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _lockimg = null;
	public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _webviewsettings = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds the BA, loads its event subs and records
		// the display density used to scale layouts.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "joe.candidacy2", "joe.candidacy2.videos");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (videos).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before content is set, which is why this comes
		// before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the activity BA of any earlier instance until afterFirstLayout publishes a
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled only when startFromActivity returns true, with its first
        // check 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, copies the measured size into its
	 * layout params, and then calls afterFirstLayout once; it stops if that has already happened
	 * or no instance is current.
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
			// Fixing the measured height and width in the params keeps the layout at the size it
			// first got.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance BA and activity wrapper, initialises the globals, and raises
	 * activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // An instance that another one replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "joe.candidacy2", "joe.candidacy2.videos");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events hand this instance's objects to the runtime,
        // and the activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "joe.candidacy2.videos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and then this activity's globals, so _globals has created
        // fresh wrappers before activity_create loads layouts into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (videos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or start another activity, so it is checked
		// again before the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (videos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt with any items
        // added during activity_create.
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}


    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
		    // The home button is enabled only when an activity_actionbarhomeclick sub exists;
		    // reflection failures are only printed.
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
                    // Items flagged addToBar are shown in the action bar when there is room, on
                    // API 11 and later.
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
    // The home button raises activity_actionbarhomeclick and counts as handled; other items go to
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       // The event is raised only when a handler sub exists, with the new focus state.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true,"activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with the menu item title as the sender, and reports the click as
	 * handled.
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
		return videos.class;
	}
    /**
     * Raises activity_keypress with the key code. A null or true result consumes the key; a false
     * result for Back finishes the activity and reports it handled, and for any other key returns
     * false so default handling runs.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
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
		// Closes any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (videos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (videos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, marks the process as paused and clears mostCurrent, which stops
        // the static handlers from reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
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
    /**
     * Holds the activity only weakly, and raises activity_resume only if that same instance is
     * still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            videos mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (videos) Resume **");
            // mostCurrent is read again before the event is raised, and the event is skipped if it
            // has changed.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The full result, including the intent, goes to the process BA, while the hook receives
         // only the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and creates fresh wrappers for this
        // instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event for each permission, with its name and
        // whether it was granted; grantResults is read at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals of the package's main class through reflection; any failure is
 * rethrown unchecked, which stops the activity's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

/**
 * Loads Layout2 and styles the subject title, then works out the two unlock flags from encrypted
 * files. It maps the subject title to a banner image and a subject code, and fills _clv1 from the
 * encrypted video list file for that code.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.LoadLayout("Layout2",mostCurrent.activityBA);

// Without a subject title or an initialized message list the screen cannot be built, so the
// activity finishes and the method returns at once.
if (mostCurrent._main._subjecttitle.length()==0 || mostCurrent._main._messages.IsInitialized()==false) {
mostCurrent._activity.Finish();
 return "";};
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._main._subjecttitle));
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTextSize((float) (20));
_scjpress = false;
_litpress = false;
_playermode = false;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _readdata = null;
_readdata = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Message entry 4 names a phone setting whose value becomes the key for decrypting both unlock
// files.
String _lookup = anywheresoftware.b4a.phone.Phone.GetSettings(BA.ObjectToString(mostCurrent._main._messages.Get((int)(4))));
// Unlock state of the science section
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._scifile)) { 
_readdata.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._scifile,anywheresoftware.b4a.keywords.Common.False);
try {
// The flag is true only when the length of _unlockcode equals the compareTo result of the
// decrypted text against "1"; a decrypted "1" gives 0, so it matches only a code of length 0.
_scjpress = (_unlockcode.length()==(double)(BA.ObjectToString(_readdata.ReadEncryptedObject(_lookup,_readdata.CurrentPosition))).compareTo("1"));
_readdata.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// If reading or decrypting fails, the flag is true only when _unlockcode has length 7.
_scjpress = (_unlockcode.length()==7);
 };
 }else {
// Without the science file, the flag depends only on _unlockcode having length 2.
_scjpress = (_unlockcode.length()==2);
 };
// Unlock state of the literature section
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._litfile)) { 
_readdata.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._litfile,anywheresoftware.b4a.keywords.Common.False);
try {
// Same check for the literature file; a failure falls back to length 7, and a missing file to
// length 3.
_litpress = (_unlockcode.length()==(double)(BA.ObjectToString(_readdata.ReadEncryptedObject(_lookup,_readdata.CurrentPosition))).compareTo("1"));
_readdata.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_litpress = (_unlockcode.length()==7);
 };
 }else {
_litpress = (_unlockcode.length()==3);
 };
String _subjectcode = "";
// Any section containing sci uses the first table and every other section the second. Each fixed
// title sets a banner and a four-letter code; the English entry matches by contains and the rest
// by exact equality, and later matches overwrite earlier ones.
if (mostCurrent._main._section.contains("sci")) { 
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0631\u064a\u0627\u0636\u064a\u0627\u062a")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gb1.png").getObject());
_subjectcode = "smat";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ar1.png").getObject());
_subjectcode = "sara";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0639\u0644\u0645 \u0627\u0644\u0623\u062d\u064a\u0627\u0621")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bi1.png").getObject());
_subjectcode = "sbio";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0641\u064a\u0632\u064a\u0627\u0621")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"phy1.png").getObject());
_subjectcode = "sphy";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0643\u064a\u0645\u064a\u0627\u0621")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"che1.png").getObject());
_subjectcode = "sche";
 };
if (mostCurrent._main._subjecttitle.contains("\u0627\u0644\u0627\u0646\u0643\u0644\u064a\u0632\u064a\u0629")) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"en1.png").getObject());
_subjectcode = "seng";
 };
 }else {
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ar1.png").getObject());
_subjectcode = "lara";
 };
if (mostCurrent._main._subjecttitle.contains("\u0627\u0644\u0627\u0646\u0643\u0644\u064a\u0632\u064a\u0629")) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"en1.png").getObject());
_subjectcode = "leng";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u062a\u0627\u0631\u064a\u062e")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hi1.png").getObject());
_subjectcode = "lhis";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u062c\u063a\u0631\u0627\u0641\u064a\u0629")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ge1.png").getObject());
_subjectcode = "lgeo";
 };
if (mostCurrent._main._subjecttitle.compareTo("\u0627\u0644\u0641\u0644\u0633\u0641\u0629")==0) { 
mostCurrent._imageview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pi1.png").getObject());
_subjectcode = "lphi";
 };
 };
// The internal directory and message entry 48 are joined with no separator added, and message
// entry 49 names the file that _activity_resume deletes.
_filepath = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+BA.ObjectToString(mostCurrent._main._messages.Get((int)(48)));
_filename = BA.ObjectToString(mostCurrent._main._messages.Get((int)(49)));
// Videos are listed only when the code's list file exists and is not empty; for example, code sphy
// reads sphyvids.txt from internal storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_subjectcode+"vids.txt") && anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_subjectcode+"vids.txt")!=0) { 
_readdata = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_readdata.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),(_subjectcode+"vids.txt"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.objects.collections.List _videoentries = null;
// The whole list is stored as a single encrypted object, decrypted with message entry 6 as the
// key.
_videoentries = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),(java.util.List) _readdata.ReadEncryptedObject(BA.ObjectToString(mostCurrent._main._messages.Get((int)(6))),_readdata.CurrentPosition));
_readdata.Close();
// Fewer than four entries means no complete record, so the notice is shown; for example, 3 entries
// gives 3/4 = 0.75, truncated to 0, and the loop below still adds one row.
if ((int) (_videoentries.getSize()/(double)4)==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u064a\u062a\u0648\u0641\u0631 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0642\u0631\u064a\u0628\u0627\u064b.."),anywheresoftware.b4a.keywords.Common.True);
 };
// Each video takes four entries in the list; the title is the second one
{
final int step = (int) (4);
// With a step of 4 the index runs 0, 4, 8 up to size-1; for 8 entries the rows take their titles
// from entries 1 and 5.
final int limit = (int) (_videoentries.getSize()-1);
int _i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
String _fname = BA.ObjectToString(_videoentries.Get((int) (_i+1)));
// Each row spans the list's width and is 14% of the screen height tall. The record's start index
// goes to _createitem as the lock test value, and the title is also stored as the item's value.
mostCurrent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_createitem(_fname,mostCurrent._clv1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),_i).getObject()),_fname);
}
};
return "";
 };
// Reached only when the list file is missing or empty, so no rows are added.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u064a\u062a\u0648\u0641\u0631 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0642\u0631\u064a\u0628\u0627\u064b.."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads Dialog1 into the dialog panel on every resume, turns off zoom in the web view, and lets it
 * read local files so the font URL in the dialog HTML can load. It hides the overlay and the
 * dialog, and deletes the file named by _filepath and _filename if it exists.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._dialog1panel.LoadLayout("Dialog1",mostCurrent.activityBA);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog1text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialog1text.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewsettings.setAllowFileAccess(mostCurrent._dialog1text.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Brings the overlay forward first and the dialog after it, so the dialog ends up above the
// overlay.
mostCurrent._panel1.BringToFront();
mostCurrent._dialog1panel.BringToFront();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_filepath,_filename);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _backbutton_click() throws Exception{
// Closes this screen and returns to the previous activity.
mostCurrent._activity.Finish();
return "";
}
/**
 * Item 0 is always free. Another item is locked in section sci when _scjpress equals
 * _vidlist.IsInitialized(), and in lit when _litpress does; a locked item opens the dialog with
 * fixed text. Otherwise the one-based index is stored and 1 is written to the main module's marker
 * file.
 */
public static String  _clv_itemclick(int _index,Object _value) throws Exception{
// Locked items show the activation dialog
if (_index>=1 && ((mostCurrent._main._section).equals("sci") && mostCurrent._vidlist.IsInitialized()==_scjpress || (mostCurrent._main._section).equals("lit") && mostCurrent._vidlist.IsInitialized()==_litpress)) { 
mostCurrent._dialog1title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages.Get((int)(19))));
if ((mostCurrent._main._section).equals("sci") && _scjpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">\u0644\u0627\u0633\u062a\u0639\u0631\u0627\u0636 \u0643\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0648\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0639\u0644\u0645\u064a \u0639\u0644\u064a\u0643 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0639\u0644\u0645\u064a \u0648\u0630\u0644\u0643 \u0628\u0625\u062f\u062e\u0627\u0644 \u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u062c\u0647\u0627\u0632\u0643 \u0648\u0627\u0644\u0630\u064a \u064a\u062a\u0645 \u062a\u0632\u0648\u064a\u062f\u0643 \u0628\u0647 \u0628\u0639\u062f \u062f\u0641\u0639 \u062b\u0645\u0646 \u0627\u0644\u062a\u0641\u0639\u064a\u0644</html>");
 };
if ((mostCurrent._main._section).equals("lit") && _litpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">\u0644\u0627\u0633\u062a\u0639\u0631\u0627\u0636 \u0643\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0648\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0623\u062f\u0628\u064a \u0639\u0644\u064a\u0643 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0623\u062f\u0628\u064a \u0648\u0630\u0644\u0643 \u0628\u0625\u062f\u062e\u0627\u0644 \u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u062c\u0647\u0627\u0632\u0643 \u0648\u0627\u0644\u0630\u064a \u064a\u062a\u0645 \u062a\u0632\u0648\u064a\u062f\u0643 \u0628\u0647 \u0628\u0639\u062f \u062f\u0641\u0639 \u062b\u0645\u0646 \u0627\u0644\u062a\u0641\u0639\u064a\u0644</html>");
 };
mostCurrent._panel1.BringToFront();
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// For example, a tap on row 2 stores 3.
_selectedindex = (int) (_index+1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._markerfile,BA.NumberToString(1));
return "";
}
/**
 * Runs in two stages: the first prepares the dialog text, or, in player mode, stores the index,
 * writes the marker file and starts the player. The second applies the lock test and either shows
 * the dialog or stores the index and starts the player.
 */
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
// With _playermode false, this stage only sets the dialog title and text; it does not make the
// dialog visible.
if (_playermode==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dialog1title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages.Get((int)(19))));
if ((mostCurrent._main._section).equals("sci") && _scjpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">\u0644\u0627\u0633\u062a\u0639\u0631\u0627\u0636 \u0643\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0648\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0639\u0644\u0645\u064a \u0639\u0644\u064a\u0643 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0639\u0644\u0645\u064a \u0648\u0630\u0644\u0643 \u0628\u0625\u062f\u062e\u0627\u0644 \u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u062c\u0647\u0627\u0632\u0643 \u0648\u0627\u0644\u0630\u064a \u064a\u062a\u0645 \u062a\u0632\u0648\u064a\u062f\u0643 \u0628\u0647 \u0628\u0639\u062f \u062f\u0641\u0639 \u062b\u0645\u0646 \u0627\u0644\u062a\u0641\u0639\u064a\u0644</html>");
 };
if ((mostCurrent._main._section).equals("lit") && _litpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">\u0644\u0627\u0633\u062a\u0639\u0631\u0627\u0636 \u0643\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631\u0627\u062a \u0648\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0623\u062f\u0628\u064a \u0639\u0644\u064a\u0643 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0623\u062f\u0628\u064a \u0648\u0630\u0644\u0643 \u0628\u0625\u062f\u062e\u0627\u0644 \u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u062c\u0647\u0627\u0632\u0643 \u0648\u0627\u0644\u0630\u064a \u064a\u062a\u0645 \u062a\u0632\u0648\u064a\u062f\u0643 \u0628\u0647 \u0628\u0639\u062f \u062f\u0641\u0639 \u062b\u0645\u0646 \u0627\u0644\u062a\u0641\u0639\u064a\u0644</html>");
 };
 }else {
// In player mode the player is started here, before the lock test below has run.
_selectedindex = (int) (_index+1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._markerfile,BA.NumberToString(1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vidplayer.getObject()));
 };
// Locked items show the activation dialog, others open the player
if (_index>=1 && ((mostCurrent._main._section).equals("sci") && mostCurrent._vidlist.IsInitialized()==_scjpress || (mostCurrent._main._section).equals("lit") && mostCurrent._vidlist.IsInitialized()==_litpress)) { 
mostCurrent._dialog1title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._dialog1title.setText(BA.ObjectToCharSequence(mostCurrent._main._messages.Get((int)(19))));
if ((mostCurrent._main._section).equals("sci") && _scjpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">"+BA.ObjectToString(mostCurrent._main._messages.Get((int)(18)))+"</html>");
 };
if ((mostCurrent._main._section).equals("lit") && _litpress==mostCurrent._vidlist.IsInitialized()) { 
mostCurrent._dialog1text.LoadHtml("<style>@font-face { font-family: \"MyFont\"; src: url(\"file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/asmaa.ttf\") format(\"truetype\"); }body{font-family:\"MyFont\";}</style><html dir=\"rtl\"; style=\"font-size:5vw\">"+BA.ObjectToString(mostCurrent._main._messages.Get((int)(22)))+"</html>");
 };
mostCurrent._panel1.BringToFront();
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialog1panel.BringToFront();
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// Only unlocked items reach this point; the one-based index is stored (row 2 gives 3) and the
// player activity starts.
_selectedindex = (int) (_index+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vidplayer.getObject()));
return "";
}
/**
 * Builds one list row: a panel of the given size with the CellItem layout, whose views are
 * positioned by screen percentages. A lock icon is shown according to _vcode and the section
 * flags, and the panel is returned for _clv1 to add.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitem(String _nptext,int _pwidth,int _pheight,int _vcode) throws Exception{
final anywheresoftware.b4a.objects.B4XViewWrapper p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(processBA,"");
p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pwidth,_pheight);
p.LoadLayout("CellItem",mostCurrent.activityBA);
// The background label starts at 2% of the screen width and is 96% wide, filling the row's height.
mostCurrent._itemlbl.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_pheight);
mostCurrent._itemlbl.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"listback.png").getObject());
// The video icon is a square 6% of the screen height, with its right edge at 95% of the width and
// its top 4% of the height down.
mostCurrent._vidimg.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The lock icon is a square 5% of the screen height, placed 2% of the width to the right of the
// label's left edge.
mostCurrent._lockimg.SetLayout((int) (mostCurrent._itemlbl.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._vidimg.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vidicon.png").getObject());
// The title starts at the lock icon's right edge; its width is the row width minus 2% of the width
// and 14% of the height, leaving room for both icons.
mostCurrent._textlbl.SetLayout((int) (mostCurrent._lockimg.getLeft()+mostCurrent._lockimg.getWidth()),(int) (0),(int) (_pwidth-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA))),_pheight);
mostCurrent._textlbl.setTextSize((float) (18));
mostCurrent._textlbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("asmaa.ttf"));
mostCurrent._textlbl.BringToFront();
// The lock icon is shown on every item but the first while the section is locked
if (_vcode>=1 && (!(mostCurrent._main._section).equals("sci") || _scjpress==mostCurrent._vidlist.IsInitialized()) && (!(mostCurrent._main._section).equals("lit") || _litpress==mostCurrent._vidlist.IsInitialized())) { 
mostCurrent._lockimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lockimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._textlbl.setText(BA.ObjectToCharSequence(_nptext));
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(p.getObject()));
}
/**
 * Runs through the globals event before every activity_create, so each new instance starts with
 * fresh wrappers and with the unlock flags, player mode, code and file names cleared.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._itemlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._textlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog1title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog1text = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._okbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dialog1panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_scjpress = anywheresoftware.b4a.keywords.Common.False;
_litpress = anywheresoftware.b4a.keywords.Common.False;
_unlockcode = "";
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._clv1 = new b4a.example3.customlistview();
mostCurrent._vidlist = new anywheresoftware.b4a.objects.collections.List();
_playermode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._backbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vidimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lockimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._webviewsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
_filepath = "";
_filename = "";
return "";
}
public static String  _okbutton_click() throws Exception{
// Hides the overlay and the dialog together.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialog1panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panel1_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Resets the selected index to 0.
_selectedindex = 0;
return "";
}
}
