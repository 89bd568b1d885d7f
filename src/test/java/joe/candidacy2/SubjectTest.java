/*
 * Exercises the subject screen as it is reached from main's section buttons. open launches main,
 * clicks a button and follows into subject. Each row of the list clv1 is a panel whose child 1 is
 * the video button and child 2 is the question button. writeList builds encrypted video list
 * files, and downloads are redirected to a LocalServer so that a test controls when they end and
 * how. The banner tests advance the looper in steps of four seconds, the period of the timer that
 * moves the pages.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    /** Opens the subject list from main's button for the section, as the user does. */
    static subject open(String button) {
        // Launches a new main each time; if the click starts anything other than subject, the cast
        // throws.
        Host.click(Host.launch(main.class), button);
        return (subject) Host.follow();
    }
    static View rowButton(subject s, int row, int which) {
        // which picks the child of the row's panel: 1 is the video button and 2 is the question
        // button.
        return ((ViewGroup) s._clv1._getrawlistitem(row).Panel.getObject()).getChildAt(which);
    }
    /**
     * The tags of the video buttons in list order, one per row.
     */
    static List<Object> tags(subject s) {
        List<Object> tags = new ArrayList<Object>();
        for (int i = 0; i < s._clv1._getsize(); i++)
            tags.add(rowButton(s, i, 1).getTag());
        return tags;
    }
    /** A video list file as the app reads it: four entries per video, encrypted with the list key. */
    static void writeList(String fileName, String key, Object... entries) throws Exception {
        RandomAccessFile raf = new RandomAccessFile();
        raf.Initialize(File.getDirInternal(), fileName, false);
        // The list is stored as one encrypted object, written at the new file's current position,
        // under the key taken from message entry 6.
        raf.WriteEncryptedObject(key, new ArrayList<Object>(Arrays.asList(entries)), raf.CurrentPosition);
        raf.Close();
    }
    static byte[] read(String fileName) throws Exception {
        return Files.readAllBytes(new java.io.File(File.getDirInternal(), fileName).toPath());
    }

    @Test
    public void eachSectionListsItsSubjects() throws Exception {
        assertEquals(Arrays.asList("physics", "chemic", "biology", "mathp1", "arabicicon", "english"), tags(open("button1")));
        // A new process is needed between sections, because open launches main again.
        Host.newProcess();
        assertEquals(Arrays.asList("arabicicon", "philo", "history", "geographic", "english"), tags(open("button4")));
        Host.newProcess();
        Host.launch(main.class);
        // With this file present, button4 shows the six-subject list that starts with physics, and
        // the stored text abXYZq gives the subject code XYZ.
        File.WriteString(File.getDirInternal(), main._filename, "abXYZq");
        subject s = open("button4");
        assertEquals("physics", tags(s).get(0));
        assertEquals(6, tags(s).size());
        assertEquals("XYZ", subject._subjectcode);
        Host.view(s, "backbutton").performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void bannerMovesBackEveryFourSecondsAndWraps() {
        subject s = open("button1");
        assertEquals(6, s._tabstrip1.getObject().getChildCount());
        // The banner has six pages and starts on page 3.
        assertEquals(3, s._tabstrip1.getCurrentPage());
        // The timer moves one page back every four seconds, and page 1 wraps to page 4: 3, 2, 1,
        // 4, 3.
        int[] expected = {2, 1, 4, 3};
        for (int page : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(page, s._tabstrip1.getCurrentPage());
        }
        s._tabstrip1.ScrollTo(5, false);
        // Scrolling to the last page, 5, ends on page 1.
        assertEquals(1, s._tabstrip1.getCurrentPage());
        long t = SystemClock.uptimeMillis();
        // A touch on the banner's panel stops the timer, so eight seconds later the page is still
        // 1.
        s._panel1.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, s._tabstrip1.getCurrentPage());
        // Leaving and returning restarts the timer, which moves back from 1 and wraps to 4.
        Host.leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(4, s._tabstrip1.getCurrentPage());
    }

    /** The list download ends while the user is away from the subject screen: videos open once the user is back. */
    @Test
    public void videoButtonDownloadsTheListThenOpensVideos() throws Exception {
        Host.launch(main.class);
        // Eight entries at four per video make two videos; the same bytes are served as the
        // download.
        writeList("list", main._messages.Get(6).toString(), "http://v/1", "First", "d1", 1, "http://v/2", "Second", "d2", 2);
        try (LocalServer server = new LocalServer(200, read("list"), true)) {
            subject s = open("button1");
            rowButton(s, 0, 1).performClick();
            assertEquals("الفيزياء", main._subjecttitle);
            assertEquals("https://school.example/candidacy/sphy.txt", s._downloaddata.url);
            // The URL is replaced after the click; the test relies on the download starting only
            // after the click returns.
            s._downloaddata.url = server.url("sphy.txt");
            // One entry in the download list means the request is in progress and held by the
            // server.
            Host.await(() -> downloadservice._downloadlist.getSize() == 1);
            assertTrue(shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
            Host.leave();
            server.release.countDown();
            // The held download completes while the screen is stopped.
            Host.await(() -> downloadservice._downloadlist.getSize() == 0);
            Host.idle();
            // No activity starts while the user is away; videos opens only after comeBack.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            Host.comeBack();
        }
        // The downloaded bytes are saved under the subject's list name unchanged.
        assertTrue(Arrays.equals(read("list"), read("sphyvids.txt")));
        videos v = (videos) Host.follow();
        assertEquals(2, v._clv1._getsize());
        assertEquals("Second", v._clv1._getrawlistitem(1).Value);
    }

    @Test
    public void dragAcrossTheBannerPagesAndStopsTheTimer() {
        subject s = open("button1");
        View pager = s._tabstrip1.getObject();
        // A leftward drag from 300 to 100 moves forward one page: 3 to 4, then 4 wraps to 1.
        drag(pager, 300, 100);
        assertEquals(4, s._tabstrip1.getCurrentPage());
        drag(pager, 300, 100);
        assertEquals(1, s._tabstrip1.getCurrentPage());
        // A rightward drag goes back one page, from 1 wrapping to 4.
        drag(pager, 100, 300);
        assertEquals(4, s._tabstrip1.getCurrentPage());
        // A drag that does not move changes no page.
        drag(pager, 200, 200);
        assertEquals(4, s._tabstrip1.getCurrentPage());
        // Any drag stops the timer, so eight seconds later the page has not changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(4, s._tabstrip1.getCurrentPage());
    }
    /** A finger drag across the view from x1 to x2, on the banner's panel near its top. */
    static void drag(View v, float x1, float x2) {
        // Down, two moves through the midpoint and up, each 50 ms apart and all at a height of 5.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, 5, 0));
        Host.idle();
    }

    @Test
    public void failedDownloadKeepsTheListAndCancelComesAfterTwentyTimerCalls() throws Exception {
        subject s = open("button1");
        writeList("sphyvids.txt", main._messages.Get(6).toString(), "http://v/1", "First", "d1", 1);
        byte[] before = read("sphyvids.txt");
        // A 404 with an empty body makes the download fail.
        try (LocalServer server = new LocalServer(404, new byte[0], false)) {
            rowButton(s, 0, 1).performClick();
            s._downloaddata.url = server.url("sphy.txt");
            Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        // After the failure the saved list is unchanged, and videos still opens with it.
        assertTrue(Arrays.equals(before, read("sphyvids.txt")));
        assertEquals(videos.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The server holds the request, so the download stays active while the timer runs.
        try (LocalServer server = new LocalServer(200, new byte[] {1}, true)) {
            rowButton(s, 1, 1).performClick();
            s._downloaddata.url = server.url("sche.txt");
            Host.await(() -> downloadservice._downloadlist.getSize() == 1);
            // Twenty timer calls leave the download running; the twenty-first cancels it and sets
            // the count to -1.
            for (int i = 0; i < 20; i++)
                subject._timer();
            assertEquals(1, downloadservice._downloadsmap.getSize());
            subject._timer();
            Host.idle();
            assertEquals(0, downloadservice._downloadsmap.getSize());
            assertEquals(-1, subject._timercount);
        }
        // Gives the cancelled request time to end, then checks that it started no activity.
        Thread.sleep(200);
        Host.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void questionButtonOpensTests() {
        subject s = open("button4");
        // Row 1 of the button4 list is the philosophy subject; its question button sets the code
        // lphi and opens tests.
        rowButton(s, 1, 2).performClick();
        assertEquals("الفلسفة", main._subjecttitle);
        assertEquals("lphi", subject._subjectcode);
        Activity t = Host.follow();
        assertTrue(t instanceof tests);
        assertEquals(View.VISIBLE, Host.view(t, "webview1").getVisibility());
        assertFalse(t.isFinishing());
    }
}
