/*
 * Launches main in a fresh process and checks the first start: the lifecycle lines it logs under
 * the B4A tag, the 50 entries of its message list, which views of the quiz screen are shown or
 * hidden, and that the app starts out not activated.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void startRunsGlobalsCreateThenResumeAndShowsQuiz1() {
        main m = Host.launch(main.class);
        List<String> log = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            log.add(item.msg);
        // indexOf gives -1 for a missing line; create >= 0 proves the create line is there, and
        // create < resume then proves the resume line is there too and came later.
        int create = log.indexOf("** Activity (main) Create (first time) **"), resume = log.indexOf("** Activity (main) Resume **");
        assertTrue(create >= 0 && create < resume);
        assertEquals(50, main._messages.getSize());
        for (String name : new String[] {"panel3", "panel4", "imageview1", "button1", "button4", "button6", "button7", "button8"})
            assertEquals(name, View.VISIBLE, Host.view(m, name).getVisibility());
        assertEquals(View.GONE, Host.view(m, "dialog1panel").getVisibility());
        assertFalse(main._activated);
    }
}
