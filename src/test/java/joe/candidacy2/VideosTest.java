/*
 * Robolectric tests of the videos list activity, each run in a fresh process. open writes the list
 * file sphyvids.txt from flat groups of values, then reaches the screen through show, which goes
 * through a subject screen and stores the title in main._subjecttitle. VidplayerTest reuses show
 * with a list file of its own. The tests cover the locked and unlocked rows and a list that is too
 * short.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    /** Opens videos for a science subject, as the subject list does once the list file is there. */
    static videos show(String title) throws Exception {
        subject s = SubjectTest.open("button1");
        // The title goes into this static field before the activity starts; the first test reads
        // it back from _label1.
        main._subjecttitle = title;
        s.startActivity(new android.content.Intent(s, videos.class));
        return (videos) Host.follow();
    }
    static videos open(Object... entries) throws Exception {
        Host.launch(main.class);
        SubjectTest.writeList("sphyvids.txt", main._messages.Get(6).toString(), entries);
        return show("الفيزياء");
    }

    @Test
    public void lockedRowShowsTheActivationDialogAndFirstRowOpensThePlayer() throws Exception {
        videos v = open("http://v/1", "First", "d1", 1, "http://v/2", "Second", "d2", 2);
        assertEquals("الفيزياء", v._label1.getText());
        assertEquals(View.GONE, Host.view((View) v._clv1._getrawlistitem(0).Panel.getObject(), "lockimg").getVisibility());
        assertEquals(View.VISIBLE, Host.view((View) v._clv1._getrawlistitem(1).Panel.getObject(), "lockimg").getVisibility());
        ((View) v._clv1._getrawlistitem(1).Panel.getObject()).performClick();
        assertEquals(View.VISIBLE, v._dialog1panel.getObject().getVisibility());
        assertEquals(View.VISIBLE, v._panel1.getObject().getVisibility());
        // Null means the tap on the locked row started no activity; it only showed the dialog
        // panel and panel1.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        v._okbutton.getObject().performClick();
        assertEquals(View.GONE, v._dialog1panel.getObject().getVisibility());
        ((View) v._clv1._getrawlistitem(0).Panel.getObject()).performClick();
        // _selectedindex counts rows from 1, so row 0 gives 1. The Notification_Tag values "tara1"
        // and "tara2" in VidplayerTest give 1 and 2 the same way.
        assertEquals(1, videos._selectedindex);
        assertEquals(vidplayer.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fewerThanFourEntriesSayComingSoon() throws Exception {
        // Only two values, fewer than one group of four. The screen still adds one row and also
        // shows the toast checked next.
        videos v = open("http://v/1", "First");
        assertEquals("سيتوفر المحتوى قريباً..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, v._clv1._getsize());
    }
}
