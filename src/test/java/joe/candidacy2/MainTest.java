package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        int create = log.indexOf("** Activity (main) Create (first time) **"), resume = log.indexOf("** Activity (main) Resume **");
        assertTrue(create >= 0 && create < resume);
        assertEquals(50, main._messages.getSize());
        for (String name : new String[] {"panel3", "panel4", "imageview1", "button1", "button4", "button6", "button7", "button8"})
            assertEquals(name, View.VISIBLE, Host.view(m, name).getVisibility());
        assertEquals(View.GONE, Host.view(m, "dialog1panel").getVisibility());
        assertFalse(main._activated);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        main m = Host.launch(main.class);
        String[][] cases = {{"button1", "subject", "sci"}, {"button4", "subject", "lit"}, {"button6", "activate", "lit"},
                {"button7", "lectures", "lit"}, {"button8", "lecture", "lit"}};
        for (String[] c : cases) {
            Host.click(m, c[0]);
            assertEquals(c[0], "joe.candidacy2." + c[1],
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(c[2], main._section);
        }
    }

    @Test
    public void activationFileMarksTheAppActivated() throws Exception {
        Host.launch(main.class);
        File.WriteString(File.getDirInternal(), main._activationfile, "1");
        main._retry();
        assertTrue(main._activated);
    }
}
