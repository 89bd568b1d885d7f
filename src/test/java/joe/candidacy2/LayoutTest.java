/*
 * Loads the Quiz1 layout into a 720 x 1000 panel under main and checks where its designer script
 * placed two views. wrap gives a wrapper over a view that is already laid out, so its getters read
 * that view's place.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layout loader: views and designer script. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    static ConcreteViewWrapper wrap(View v) {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    @Test
    public void quiz1ScriptPlacesTheViewsOfItsWorkedExample() throws Exception {
        main m = Host.launch(main.class);
        BALayout panel = new BALayout(m);
        m.layout.addView(panel, new BALayout.LayoutParams(0, 0, 720, 1000));
        LayoutBuilder.loadLayout("Quiz1", m.activityBA, panel, 720, 1000);
        // panel3's height of 100 is the base of imageview1's top below.
        assertEquals(100, wrap(Host.view(m, "panel3")).getHeight());
        ConcreteViewWrapper image = wrap(Host.view(m, "imageview1"));
        assertEquals(432, image.getWidth());
        assertEquals(432, image.getHeight());
        // 144 + 432 + 144 = 720, so the image is centred across the panel's width.
        assertEquals(144, image.getLeft());
        // The image's top sits 70 below panel3's bottom edge at 100.
        assertEquals(100 + 70, image.getTop());
    }
}
