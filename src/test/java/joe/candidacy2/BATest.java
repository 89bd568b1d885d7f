/*
 * Checks how the runtime dispatches events on the launcher module. Each test resets the process
 * through Host, launches main, then drives raiseEvent, WaitFor and Sleep through main.processBA.
 * Recorder only stores the result arrays it is resumed with, so a test can count resumes and read
 * their values. Delayed resumes run only when the Robolectric main looper is advanced, so each
 * test decides exactly when queued work runs.
 */
package joe.candidacy2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The event rules of the runtime, on the launcher module. */
@RunWith(RobolectricTestRunner.class)
public class BATest {
    /**
     * The launched main activity, replaced before every test.
     */
    main m;

    @Before
    public void start() throws Exception {
        // Resets the static module state first, so that launching main runs its first-time
        // creation again instead of reusing state left by an earlier test.
        Host.newProcess();
        m = Host.launch(main.class);
    }

    /** A resumable sub that records each resume. */
    static class Recorder extends BA.ResumableSub {
        /**
         * One entry per resume call, in call order; an empty list means the sub was never resumed.
         */
        final List<Object[]> resumed = new ArrayList<Object[]>();
        @Override
        public void resume(BA ba, Object[] result) {
            resumed.add(result);
        }
    }

    @Test
    public void missingSubIsIgnoredAndClickKeepsItsSender() {
        assertFalse(main.processBA.subExists("nosuch_click"));
        // A raised event with no matching sub returns null instead of failing.
        assertNull(main.processBA.raiseEvent(null, "nosuch_click"));
        View button = Host.view(m, "button4");
        button.performClick();
        // Sender reports the view whose click was handled last, here button4 itself.
        assertSame(button, Common.Sender(main.processBA));
        assertEquals("lit", main._section);
    }

    @Test
    public void waitForResumesOnlyOnItsEventFromItsSender() {
        Object dialog = Common.Msgbox2Async("?", "", "OK", "", "", new CanvasWrapper.BitmapWrapper(), main.processBA, false);
        Recorder mine = new Recorder(), other = new Recorder();
        // mine waits with the dialog as its sender and other with an unrelated object, so only
        // mine may resume when the dialog reports.
        Common.WaitFor("msgbox_result", main.processBA, mine, dialog);
        Common.WaitFor("msgbox_result", main.processBA, other, new Object());
        // An event of another name must resume neither waiter.
        main.processBA.raiseEvent(null, "other_event", 1);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's result reaches the waiter through the looper, so the looper runs before the
        // checks.
        Host.idle();
        assertEquals(1, mine.resumed.size());
        assertArrayEquals(new Object[] {DialogResponse.POSITIVE}, mine.resumed.get(0));
        assertTrue(other.resumed.isEmpty());
    }

    @Test
    public void sleepResumesAfterItsTimeAndErrorsSurface() {
        Recorder r = new Recorder();
        Common.Sleep(main.processBA, r, 1500);
        // At 1499 of the 1500 ms nothing has run yet; one more millisecond reaches the deadline
        // exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(r.resumed.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, r.resumed.size());
        // Even a zero delay is queued, so the exception thrown in resume surfaces only when
        // Host.idle runs the queued work.
        Common.Sleep(main.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                throw new IllegalStateException("broken sub");
            }
        }, 0);
        try {
            Host.idle();
            // Reached only if the exception did not propagate out of the looper.
            fail();
        } catch (IllegalStateException e) {
            assertEquals("broken sub", e.getMessage());
        }
    }
}
