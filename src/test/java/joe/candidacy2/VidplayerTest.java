/*
 * Robolectric tests of the vidplayer activity, each run in a fresh process. open writes the "tara"
 * list of two videos and the one-row saravids.txt, opens the videos screen through VideosTest.show
 * and taps row 0 to reach the player. rar and its helpers build a minimal one-file RAR 4 archive
 * in memory, which a LocalServer serves so that the download, extraction and playback path can
 * run. File names in the internal directory link the steps: the archive is "tara1" plus
 * vidplayer._filesuffix, and the extracted video is "tara1". The static fields
 * videos._selectedindex and vidplayer._filesuffix hold state that the tests set and read directly.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class VidplayerTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    /** The list file "tara" with two videos, the first one at url, then the player opened from the first row of videos. */
    static vidplayer open(String url, long size) throws Exception {
        Host.launch(main.class);
        // Each tara entry has four values: an id and a URL in one space-separated value, "t1", the
        // description that appears in "desc", and a size in bytes that appears in "vidsize". The
        // list is written with vidplayer._encryptionkey as the second argument.
        SubjectTest.writeList("tara", vidplayer._encryptionkey, "v1 " + url, "t1", "First lesson", size, "v2 http://x/2", "t2", "Second lesson", 2048);
        // The only row here starts with "v1", the same id as the first tara entry, and row 0 is
        // the one tapped below.
        SubjectTest.writeList("saravids.txt", main._messages.Get(6).toString(), "v1", "t1", "d1", 1);
        videos v = VideosTest.show("اللغة العربية");
        ((View) v._clv1._getrawlistitem(0).Panel.getObject()).performClick();
        return (vidplayer) Host.follow();
    }
    static String text(Activity a, String name) {
        return ActivationTest.text(a, name);
    }
    /** A RAR 4 archive that stores one file. */
    static byte[] rar(String name, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The seven-byte RAR 4 marker block, written as is with no CRC in front.
        out.writeBytes(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        // The 13 in this archive header is its total size: the 2-byte CRC that block writes in
        // front plus these 11 bytes.
        block(out, new byte[] {0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0});
        CRC32 crc = new CRC32();
        crc.update(content);
        ByteArrayOutputStream h = new ByteArrayOutputStream();
        h.writeBytes(new byte[] {0x74, 0, (byte) 0x80});
        // The header size counts the CRC too: 2 CRC bytes plus the 30 fixed bytes written into h
        // make 32, plus the name, so "tara1" gives 37.
        le(h, 32 + name.length(), 2);
        // Packed and unpacked sizes are both the content length, because the content is appended
        // below unchanged.
        le(h, content.length, 4);
        le(h, content.length, 4);
        h.write(3);
        le(h, crc.getValue(), 4);
        le(h, 0x5A000000L, 4);
        h.writeBytes(new byte[] {20, 0x30});
        // name.length() is used as the byte count of the name, which holds only for the ASCII
        // names this encodes.
        le(h, name.length(), 2);
        le(h, 0x20, 4);
        h.writeBytes(name.getBytes(StandardCharsets.US_ASCII));
        block(out, h.toByteArray());
        // The file data follows its header directly, uncompressed, so its length must match the
        // two size fields.
        out.writeBytes(content);
        out.writeBytes(new byte[] {(byte) 0xC4, 0x3D, 0x7B, 0x00, 0x40, 0x07, 0x00});
        return out.toByteArray();
    }
    private static void block(ByteArrayOutputStream out, byte[] header) {
        // Each block starts with the low 16 bits of the CRC32 of its header bytes, least
        // significant byte first.
        CRC32 crc = new CRC32();
        crc.update(header);
        le(out, crc.getValue() & 0xFFFF, 2);
        out.writeBytes(header);
    }
    private static void le(ByteArrayOutputStream out, long v, int bytes) {
        // Writes the lowest bytes bytes of v, least significant first, and drops higher bits; 37
        // with 2 gives 0x25 then 0x00.
        for (int i = 0; i < bytes; i++)
            out.write((int) (v >> (8 * i)));
    }

    @Test
    public void resumeShowsTheChosenVideoAndTheDownloadState() throws Exception {
        vidplayer p = open("http://x/1", 5452595);
        assertEquals("First lesson", text(p, "desc"));
        // 5452595 bytes / 1048576 = 5.19999…, shown as "5.2".
        assertEquals("5.2", text(p, "vidsize"));
        assertTrue((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.VISIBLE, Host.view(p, "button1").getVisibility());
        // Nothing is downloading yet, so button1 shows and button3 is hidden; the download test
        // sees the reverse right after a click.
        assertEquals(View.GONE, Host.view(p, "button3").getVisibility());
        Host.leaveAndReturn();
        // The tag picks a video by list name and one-based index: "tara2" shows the second entry
        // and sets _selectedindex to 2.
        Intent tagged = new Intent(RuntimeEnvironment.getApplication(), vidplayer.class).putExtra("Notification_Tag", "tara2");
        p = Host.launch(tagged);
        assertEquals("Second lesson", text(p, "desc"));
        assertEquals(2, videos._selectedindex);
        // With _selectedindex at 0 and no tag, the player has no video to show and finishes at
        // once.
        videos._selectedindex = 0;
        p = Host.launch(new Intent(RuntimeEnvironment.getApplication(), vidplayer.class));
        assertTrue(p.isFinishing());
    }

    /** A video download is saved under the name the player looks for; back on its row, the player extracts and plays it. */
    @Test
    public void downloadedArchiveIsFoundThenExtractedAndPlayed() throws Exception {
        byte[] archive = rar("tara1", new byte[] {7, 7, 7});
        // The server answers with the archive bytes, and the try block keeps it open until the
        // download has finished.
        try (LocalServer server = new LocalServer(200, archive, false)) {
            vidplayer p = open(server.url("v1"), 1000);
            // Set after open and before the click, so the download is saved as "tara1-a", the file
            // compared with the archive below.
            vidplayer._filesuffix = "-a";
            Host.click(p, "button1");
            assertEquals(View.GONE, Host.view(p, "button1").getVisibility());
            assertEquals(View.VISIBLE, Host.view(p, "button3").getVisibility());
            // Waits until the service's map of running downloads is empty, still inside the try so
            // the server keeps answering.
            Host.await(() -> downloadservice._downloadsmap.getSize() == 0);
        }
        assertTrue(java.util.Arrays.equals(archive, SubjectTest.read("tara1-a")));
        videos v = (videos) Host.back();
        ((View) v._clv1._getrawlistitem(0).Panel.getObject()).performClick();
        vidplayer p = (vidplayer) Host.follow();
        assertEquals(View.VISIBLE, Host.view(p, "button1").getVisibility());
        // With the archive on disk, both button1 and button2 now show.
        assertEquals(View.VISIBLE, Host.view(p, "button2").getVisibility());
        Host.click(p, "button1");
        Host.await(() -> vidplayer._videostarted);
        // Play first extracts the stored entry under the bare name "tara1", holding the three
        // bytes the archive stored.
        assertTrue(java.util.Arrays.equals(new byte[] {7, 7, 7}, SubjectTest.read("tara1")));
        assertTrue(vidplayer._simpleexoplayer1.getIsPlaying());
        // Once the main looper has run, the full-screen label shows and a fullscreen activity has
        // been started that uses the same static _simpleexoplayer1.
        Host.idle();
        assertEquals(View.VISIBLE, Host.view(p, "lblenterfullscreen").getVisibility());
        fullscreen f = (fullscreen) Host.follow();
        assertTrue(f._simpleexoplayerview1.player == vidplayer._simpleexoplayer1);
    }

    @Test
    public void notificationOfARunningDownloadOpensItsVideo() throws Exception {
        try (LocalServer server = new LocalServer(200, new byte[] {1}, true)) {
            vidplayer p = open(server.url("v1"), 1000);
            Host.click(p, "button1");
            NotificationManager nm = (NotificationManager) p.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("candidacy2", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            // Reset, so that the check below proves the notification's tag "tara1" sets the index
            // back to 1.
            videos._selectedindex = 0;
            n.contentIntent.send();
            p = (vidplayer) Host.follow();
            assertEquals("tara1", p.getIntent().getStringExtra("Notification_Tag"));
            assertEquals(1, videos._selectedindex);
            // button3 shows, as it does right after a download is started.
            assertEquals(View.VISIBLE, Host.view(p, "button3").getVisibility());
        }
    }

    /** In a new process, the player was never initialized: leaving an unplayed, extracted video deletes it. */
    @Test
    public void leavingAnUnplayedVideoDeletesItAndKeepsTheArchive() throws Exception {
        Host.launch(main.class);
        // Set before open this time, so the suffix is already in place when the player first looks
        // for the two files.
        vidplayer._filesuffix = "-a";
        File.WriteString(File.getDirInternal(), "tara1-a", "archive");
        File.WriteString(File.getDirInternal(), "tara1", "video");
        vidplayer p = open("http://x/1", 1000);
        // An extracted "tara1" on disk is enough to show the full-screen label without pressing
        // play.
        assertEquals(View.VISIBLE, Host.view(p, "lblenterfullscreen").getVisibility());
        Host.back();
        // Leaving without playing removes only the extracted video; the archive stays for a later
        // play.
        assertFalse(File.Exists(File.getDirInternal(), "tara1"));
        assertTrue(File.Exists(File.getDirInternal(), "tara1-a"));
    }

    @Test
    public void corruptArchiveIsDeletedAndLowSpaceIsRefused() throws Exception {
        vidplayer p = open("http://x/1", 1000);
        vidplayer._filesuffix = "-a";
        // Text that is not a RAR archive, saved under the archive name the player looks for.
        File.WriteString(File.getDirInternal(), "tara1-a", "not an archive");
        Host.click(p, "button1");
        // Extraction fails, the player deletes the file, button1 stays and nothing plays.
        Host.await(() -> !File.Exists(File.getDirInternal(), "tara1-a"));
        assertEquals(View.VISIBLE, Host.view(p, "button1").getVisibility());
        assertFalse(vidplayer._videostarted);
        // A limit that no free space reaches, so the next click is refused with the toast below
        // instead of downloading.
        vidplayer._minfreespace = Long.MAX_VALUE / 4;
        Host.click(p, "button1");
        assertEquals("عذراً لا تتوفر مساحة تخزين كافية لتحميل الفيديو ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void positionVideoPutsAViewAtTheVideoCorner() throws Exception {
        vidplayer p = open("http://x/1", 1000);
        SimpleExoPlayerViewWrapper player = new SimpleExoPlayerViewWrapper();
        player.setObject(new android.widget.FrameLayout(p));
        player.SetLayout(10, 20, 600, 300);
        B4XViewWrapper iv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new View(p));
        iv.SetLayout(0, 0, 30, 30);
        vidplayer._videowidth = 800;
        vidplayer._videoheight = 600;
        // The expected left is built as the view centre 10 + 300, plus half of the 800x600 video
        // fitted to the 300-pixel height (400 wide, so 200), minus the 30-pixel width. That puts
        // the view's right edge on the video's right edge at 510, and its top at the video's top,
        // 20.
        vidplayer._positionvideo(player, iv);
        assertEquals(20, iv.getTop());
        assertEquals(10 + 300 + 200 - 30, iv.getLeft());
    }
}
