/*
 * Stands in for the device: newProcess clears each module's static fields by reflection and sets
 * the device id, launch builds activities through Robolectric controllers, and idle advances the
 * main looper. Call newProcess before the first launch of a test. The shown activity's controller
 * sits in current and the paused ones wait on the below stack, so launch, follow and back move
 * controllers between the two. The leave, comeBack and back methods need a launched activity, and
 * back also needs one below it.
 */
package joe.candidacy2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;

/**
 * Does for the app what Android does on a device: a new process (the modules' static state as a
 * process starts with it), a device id, launching each activity that the app starts (pausing the one
 * below), and running the main looper.
 */
final class Host {
    /**
     * The value newProcess stores as the device's ANDROID_ID, so app code that reads the id sees
     * the same value in every test.
     */
    static final String ANDROID_ID = "3f9a2c41d07b5e68";
    /**
     * Each listed class must declare all five static fields that newProcess resets, or
     * getDeclaredField throws NoSuchFieldException.
     */
    static final Class<?>[] MODULES = {main.class, subject.class, videos.class, vidplayer.class, activate.class,
            lecture.class, lectures.class, tests.class, fullscreen.class};
    /**
     * Controller of the shown activity; null after newProcess until the first launch.
     */
    private static ActivityController<? extends Activity> current;
    /** The activities that the shown one was started over, the last one on top. */
    private static final ArrayDeque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    /**
     * Nulling processBA and mostCurrent and setting isFirst to true makes the next launch of each
     * module run as a first start. Old controllers are dropped, not destroyed.
     */
    static void newProcess() throws Exception {
        for (Class<?> m : MODULES) {
            set(m, "processBA", null);
            set(m, "mostCurrent", null);
            set(m, "previousOne", null);
            set(m, "isFirst", true);
            set(m, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
        current = null;
        below.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
    private static void set(Class<?> c, String field, Object value) throws Exception {
        // getDeclaredField finds only fields declared by the class itself, and setAccessible lets
        // private ones be written; the null target works because the fields are static.
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
    /** Starts the activity as the launcher does and lets it build its screen. */
    static <T extends Activity> T launch(Class<T> activity) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        // The shown activity is paused and stopped, not destroyed, so back can resume it later.
        if (current != null)
            below.push(current.pause().stop());
        try {
            // setup runs the activity through create, start and resume. The class is looked up by
            // name from the intent, so the intent must name an explicit component.
            current = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Runs work posted while the activity started, such as layout loading, before the caller
        // looks at it.
        idle();
        return (T) current.get();
    }
    /** The activity that the app asked for last, launched; null when it asked for none. */
    static Activity follow() {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : launch(next);
    }
    /** Pauses and resumes the current activity, as when the user leaves it and comes back. */
    static void leaveAndReturn() {
        leave();
        comeBack();
    }
    /** The user goes to the home screen: the current activity pauses and stops. */
    static void leave() {
        current.pause().stop();
        idle();
    }
    /** The user comes back to the app: the current activity starts and resumes again. */
    static void comeBack() {
        current.restart().resume();
        idle();
    }
    /** The user presses back (unless the activity finished itself): it goes, and the one below it comes back. */
    static Activity back() {
        // An activity that already finished itself is not sent back again, so its back handling
        // does not run twice.
        if (!current.get().isFinishing()) {
            current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        current.pause().stop().destroy();
        // pop throws NoSuchElementException when no activity was started below this one.
        current = below.pop();
        comeBack();
        return current.get();
    }
    /** Runs the looper until done holds (work on other threads included), for at most ten seconds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each of the at most 1000 rounds sleeps 10 ms of real time, letting other threads
        // progress, and then idles the looper. That gives ten seconds of real waiting, while the
        // looper clock advances 50 ms per round, 50 s in all.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!done.getAsBoolean())
            throw new AssertionError("timed out");
    }
    static void idle() {
        // Advances the main looper's clock by 50 ms and runs every task due by then; tasks
        // scheduled later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    /** The view named name in the activity's layouts (the last one loaded when several have that name). */
    static View view(Activity activity, String name) {
        return view(activity.getWindow().getDecorView(), name);
    }
    static View view(View root, String name) {
        // A one-element array lets the recursion hand back its match.
        View[] found = new View[1];
        find(root, name, found);
        if (found[0] == null)
            throw new AssertionError("No view " + name + " in " + root);
        return found[0];
    }
    private static void find(View v, String name, View[] found) {
        // The walk visits a parent before its children and overwrites on every match, so the last
        // matching view in that order wins.
        if (name.equals(LayoutBuilder.nameOf(v)))
            found[0] = v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                find(((ViewGroup) v).getChildAt(i), name, found);
    }
    static void click(Activity activity, String name) {
        view(activity, name).performClick();
        // Idles so that work posted by the click handler runs before the caller checks.
        idle();
    }
}
