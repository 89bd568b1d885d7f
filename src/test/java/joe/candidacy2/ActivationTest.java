/*
 * Robolectric tests that open the three activation screens from main's buttons. They cover device
 * codes and the clipboard, counting wrong codes, the one-hour lock and its expiry, the
 * payment-place dialog, the code link, and the lock file written on leaving. Each test starts a
 * new Host process with the device model fixed, which the hard-coded device codes are checked
 * against. Helpers open a screen by button, read a label, submit a code, read the latest alert and
 * check a file in the internal dir.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** activate, lectures (science) and lecture (literature), with device id Host.ANDROID_ID and model SM-A515F. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
        ShadowBuild.setModel("SM-A515F");
    }

    /**
     * Launches main, clicks the given button and returns the activity that Host.follow gives.
     */
    static Activity open(String button) {
        Host.click(Host.launch(main.class), button);
        return Host.follow();
    }
    static String text(Activity a, String name) {
        return ((android.widget.TextView) Host.view(a, name)).getText().toString();
    }
    /** Types the code into the code box and presses the submit button. */
    static void submit(Activity a, String code) {
        ((android.widget.EditText) Host.view(a, "dialog1")).setText(code);
        Host.click(a, "button2");
    }
    /**
     * Reads the message of the most recent alert dialog, so a stale dialog has to be reset first.
     */
    static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
    static boolean internal(String name) {
        return File.Exists(File.getDirInternal(), name);
    }

    /** Each screen shows its device code and copies it; neither that code nor a near miss activates. */
    @Test
    public void eachScreenShowsItsDeviceCodeCopiesItAndRefusesIt() throws Exception {
        // One row per screen: the main button that opens it and the device code it must show in
        // label3.
        String[][] screens = {{"button6", "521035898511005350101495699541025557569954102555745"},
                {"button7", "13398204110795268626G"}, {"button8", "68625970114028933626G"}};
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        for (String[] screen : screens) {
            Host.newProcess();
            for (java.io.File f : RuntimeEnvironment.getApplication().getFilesDir().listFiles())
                f.delete(); // a new install: no attempts or lock file from the screen before
            // Each screen opens in a new process with an empty files dir, so earlier attempts do
            // not lock it.
            Activity a = open(screen[0]);
            assertEquals(screen[1], text(a, "label3"));
            Host.click(a, "button1");
            assertEquals(screen[1], clip.getPrimaryClip().getItemAt(0).getText().toString());
            // After each submit, the code panel must no longer be visible, for both the shown code
            // and a short wrong one.
            for (String code : new String[] {screen[1], "1774"}) {
                submit(a, code);
                assertNotEquals(code, View.VISIBLE, Host.view(a, "dialog1panel").getVisibility());
            }
            Host.back();
            // Nothing may record an activation: not the activation file, not the file named by the
            // starred literal, and not main._activated.
            assertFalse(screen[0], internal(main._activationfile) || internal("*******") || main._activated);
        }
    }

    @Test
    public void deviceCodeStaysTheSameOnEachReturn() throws Exception {
        Activity a = open("button6");
        String code = text(a, "label3");
        // Leaving and returning twice, and again after a wrong code, must not change the device
        // code.
        for (int i = 0; i < 2; i++) {
            Host.leaveAndReturn();
            assertEquals(code, text(a, "label3"));
        }
        submit(a, "1234");
        Host.leaveAndReturn();
        assertEquals(code, text(a, "label3"));
    }

    @Test
    public void wrongCodesCountAttemptsThenLockForAnHour() throws Exception {
        Activity a = open("button6");
        // An empty code on activate gives a fixed alert, while lectures uses entry 17 of
        // main._messages.
        submit(a, "");
        assertEquals("الرجاء إدخال كود التفعيل", lastMessage());
        Host.newProcess();
        a = open("button7");
        // Cleared so that lastMessage reads this screen's alert, not the one left by activate.
        ShadowAlertDialog.reset();
        submit(a, "");
        assertEquals(main._messages.Get(17), lastMessage());
        assertFalse(internal("1"));
        // Each wrong code creates the next attempt file, 1, then 2, then 3; file 1 must be absent
        // before the first.
        for (String attempt : new String[] {"1", "2", "3"}) {
            submit(a, "0000");
            assertTrue(attempt, internal(attempt));
        }
        // File 3 holds the current minute count: DateTime.getNow() in ms divided by 60000 and
        // rounded, so 1,800,000 ms gives 30.
        assertEquals(String.valueOf(Math.round(DateTime.getNow() / 60000.0)), File.ReadString(File.getDirInternal(), "3"));
        // With three attempts recorded, the next submit gets the 60-minute alert and no activation
        // file is written.
        submit(a, text(a, "label3"));
        assertEquals("60 دقيقة", lastMessage());
        assertFalse(internal(main._activationfile));
    }

    @Test
    public void lockoutOlderThanFiftyNineMinutesIsLifted() throws Exception {
        Host.launch(main.class);
        for (String f : new String[] {"1", "2"})
            File.WriteString(File.getDirInternal(), f, "");
        // Stores a lock time 60 minutes in the past, beyond the 59 minutes in the test name, so
        // opening lectures must delete all three attempt files.
        File.WriteString(File.getDirInternal(), "3", String.valueOf(Math.round(DateTime.getNow() / 60000.0) - 60));
        open("button7");
        assertFalse(internal("1") || internal("2") || internal("3"));
    }

    @Test
    public void regionComboShowsItsPaymentPlaces() throws Exception {
        Activity a = open("button8");
        Spinner combo = (Spinner) lecture.mostCurrent._b4xcombobox1._comboview.getObject();
        // Picking index 2 must show the dialog titled for that region, with the region in its web
        // text, and reset the combo to 0.
        combo.setSelection(2);
        Host.idle();
        assertEquals(View.VISIBLE, Host.view(a, "dialog3panel").getVisibility());
        assertEquals("أماكن الدفع في ريف دمشق", text(a, "dialog3title"));
        assertTrue(shadowOf((WebView) Host.view(a, "dialog3text")).getLastLoadDataWithBaseURL().data.contains("ريف دمشق"));
        assertEquals(0, combo.getSelectedItemPosition());
        Host.click(a, "ok3button");
        assertEquals(View.GONE, Host.view(a, "dialog3panel").getVisibility());
        Host.newProcess();
        // On activate, button4 opens the same dialog with the general title.
        a = open("button6");
        Host.click(a, "button4");
        assertEquals(View.VISIBLE, Host.view(a, "dialog3panel").getVisibility());
        assertEquals("أماكن الدفع", text(a, "dialog3title"));
    }

    @Test
    public void codeLinkOpensTheBrowser() throws Exception {
        Activity a = open("button7");
        WebView web = (WebView) Host.view(a, "webview1");
        // The WebViewClient consumes the link click and starts an ACTION_VIEW activity instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///$MYCODE$"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void pauseWritesTheLockFileAndTheScreenThenFinishes() throws Exception {
        Activity a = open("button8");
        // After leaving and returning, the lock file must hold Host.ANDROID_ID as an encrypted
        // object under key "1" at position 0, and the screen must be finishing.
        Host.leaveAndReturn();
        RandomAccessFile raf = new RandomAccessFile();
        raf.Initialize(File.getDirInternal(), main._lockfile, true);
        assertEquals(Host.ANDROID_ID, raf.ReadEncryptedObject("1", 0));
        raf.Close();
        assertTrue(a.isFinishing());
    }
}
