/*
 * Loads every designer layout of the app and runs individual designer scripts on views with known
 * places, checking the places the scripts compute. Each test starts a fresh process and launches
 * main, whose activityBA and layout host the loaded views. The views helper builds the
 * name-to-view map that a script's LS_general reads and changes in place, and v reads a view back
 * out of it. The screen qualifier fixes a size at which autoscale leaves sizes as they are, so
 * each asserted number is the script's result and not a scaled one.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import joe.candidacy2.designerscripts.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** On a 320 x 430 dip screen, where autoscale keeps every size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h430dp")
public class DesignerScriptsTest {
    /**
     * The launched main activity; its activityBA and layout are what the loader and the scripts
     * need.
     */
    main m;

    /**
     * A fresh process for each test, so every launch of main runs its first-time setup.
     */
    @Before
    public void start() throws Exception {
        Host.newProcess();
        m = Host.launch(main.class);
    }

    @Test
    public void everyLayoutLoadsAndRunsItsScript() throws Exception {
        // The test passes when every named layout loads and runs its script without throwing; it
        // checks no positions.
        String[] layouts = {"Activation", "CellItem", "CellItem2", "Dialog1", "Dialog2", "Dialog3", "Dialog4", "Dialog5", "Dialog6",
                "FullScreen", "Layout2", "M2", "main", "Notification", "Player", "Qst", "Quiz1", "Result", "SearchTemplate", "SubjectNew"};
        for (String name : layouts) {
            // Each layout gets its own 320 x 430 panel, so names shared between layouts do not
            // collide in a single parent.
            BALayout panel = new BALayout(m);
            m.layout.addView(panel, new BALayout.LayoutParams(0, 0, 320, 430));
            LayoutBuilder.loadLayout(name, m.activityBA, panel, 320, 430);
        }
    }

    /** Views of the given names, each placed at left, top, width, height. */
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views(Object... nameAndPlace) {
        // Names must be unique: a repeated name replaces the earlier entry. The argument count
        // must be a multiple of five, and the place values must be Integers, or the loop throws.
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (int i = 0; i < nameAndPlace.length; i += 5) {
            LayoutBuilder.ViewWrapperAndAnchor a = new LayoutBuilder.ViewWrapperAndAnchor();
            // A plain View wrapped for the scripts; it is never attached to a window, so only its
            // layout values matter.
            a.vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), new View(m));
            a.vw.SetLayout((Integer) nameAndPlace[i + 1], (Integer) nameAndPlace[i + 2], (Integer) nameAndPlace[i + 3], (Integer) nameAndPlace[i + 4]);
            views.put((String) nameAndPlace[i], a);
        }
        return views;
    }
    static ViewWrapper<?> v(Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, String name) {
        // Throws NullPointerException when the script's map holds no view of that name.
        return views.get(name).vw;
    }

    @Test
    public void workedExamplesOfTheScripts() throws Exception {
        // The views start at simple places, so any change in the asserted values was made by the
        // script.
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> s = views("b4xcombobox1", 0, 0, 301, 100, "border1", 0, 0, 10, 10, "border2", 0, 0, 10, 10,
                "border3", 0, 0, 10, 10, "button1", 0, 0, 200, 100, "button2", 0, 0, 200, 100, "dialog1", 0, 0, 200, 100, "label1", 0, 0, 200, 100,
                "label2", 0, 0, 200, 100, "label3", 0, 0, 200, 100, "label5", 0, 50, 200, 100, "label6", 0, 0, 200, 100, "label7", 0, 0, 200, 100,
                "label8", 0, 0, 200, 100, "webview1", 0, 0, 200, 100);
        LS_main.LS_general(m.activityBA, null, null, null, s, 1080, 2000, 1);
        // webview1 starts 100 high, so a height of 240 was set by the script.
        assertEquals(240, v(s, "webview1").getHeight());
        // The vertical gap between the bottom of border1 and the top of webview1.
        assertEquals(60, v(s, "webview1").getTop() - v(s, "border1").getTop() - v(s, "border1").getHeight());
        // border2's bottom edge lies 20 below button1's bottom edge.
        assertEquals(20, v(s, "border2").getTop() + v(s, "border2").getHeight() - v(s, "button1").getTop() - v(s, "button1").getHeight());
        assertEquals(390, v(s, "b4xcombobox1").getLeft());

        s = views("anotherprogressbar1", 0, 0, 100, 10, "button3", 0, 0, 100, 100, "dialog1panel", 0, 0, 100, 100, "dialog2panel", 0, 0, 100, 100,
                "go", 0, 0, 100, 100, "label1", 0, 0, 100, 100, "label2", 0, 0, 100, 100, "label3", 0, 0, 100, 100, "label4", 0, 0, 100, 100,
                "label5", 0, 0, 100, 100, "nextbtn", 0, 0, 100, 100, "prev", 0, 0, 100, 100, "wa1", 0, 0, 100, 100, "wa2", 0, 0, 100, 100,
                "wa3", 0, 0, 100, 100, "wa4", 0, 0, 100, 100, "webview1", 0, 0, 100, 100, "webview2", 0, 0, 100, 100, "webview3", 0, 0, 100, 100);
        LS_qst.LS_general(m.activityBA, null, null, null, s, 1000, 2000, 1);
        // The progress bar starts 10 high and ends up 140 high.
        assertEquals(140, v(s, "anotherprogressbar1").getHeight());
        assertEquals(160, v(s, "webview3").getTop());
        // Bottom edge of webview1: its top plus its height.
        assertEquals(860, v(s, "webview1").getTop() + v(s, "webview1").getHeight());
        assertEquals(900, v(s, "wa1").getTop());
        assertEquals(1560, v(s, "label5").getTop());
        assertEquals(1760, v(s, "wa4").getTop() + v(s, "wa4").getHeight());

        s = views("button1", 0, 0, 161, 161, "button2", 0, 0, 100, 50, "button3", 0, 0, 100, 50, "circularprogressbar1", 0, 0, 100, 100,
                "desc", 0, 0, 100, 100, "lblenterfullscreen", 0, 0, 100, 30, "progressbar1", 0, 0, 100, 100, "simpleexoplayerview1", 0, 0, 100, 100,
                "vidsize", 0, 0, 100, 30);
        LS_player.LS_general(m.activityBA, null, null, null, s, 1000, 2000, 1);
        // With its top at 200 and its bottom at 1000, the player view ends up 800 high.
        assertEquals(200, v(s, "simpleexoplayerview1").getTop());
        assertEquals(1000, v(s, "simpleexoplayerview1").getTop() + v(s, "simpleexoplayerview1").getHeight());
        assertEquals(520, v(s, "button1").getTop());
        // The script hides button2.
        assertEquals(false, v(s, "button2").getVisible());

        s = views("dialog1panel", 0, 0, 600, 401);
        LS_notification.LS_general(m.activityBA, null, null, null, s, 1080, 1920, 1);
        // The results equal centring the 600 x 401 panel on 1080 x 1920: (1080 - 600) / 2 = 240
        // and (1920 - 401) / 2 = 759.5, which rounds to 760.
        assertEquals(240, v(s, "dialog1panel").getLeft());
        assertEquals(760, v(s, "dialog1panel").getTop());

        s = views("dialog2text", 0, 0, 300, 100, "nobutton", 10, 0, 10, 10, "yesbutton", 0, 0, 10, 10);
        LS_dialog2.LS_general(m.activityBA, null, null, null, s, 1000, 1000, 2);
        // nobutton starts at a left of 10 and yesbutton at 0; after the script, yesbutton is 4
        // wider than nobutton and sits at 160.
        assertEquals(154, v(s, "yesbutton").getWidth());
        assertEquals(150, v(s, "nobutton").getWidth());
        assertEquals(160, v(s, "yesbutton").getLeft());
        s = views("dialog4text", 0, 0, 300, 100, "no", 10, 0, 10, 10, "yes", 0, 0, 10, 10);
        LS_dialog4.LS_general(m.activityBA, null, null, null, s, 1000, 1000, 2);
        // Dialog4's script gives its yes button the same width and left as Dialog2 gives yesbutton
        // on the same input.
        assertEquals(154, v(s, "yes").getWidth());
        assertEquals(160, v(s, "yes").getLeft());

        s = views("activ", 0, 0, 10, 10, "cont", 7, 0, 10, 10);
        LS_dialog6.LS_general(m.activityBA, null, null, null, s, 1000, 1000, 1);
        // activ fills the right half of the 1000 width: left 500 and width 500.
        assertEquals(500, v(s, "activ").getLeft());
        assertEquals(500, v(s, "activ").getWidth());
        assertEquals(500, v(s, "cont").getWidth());
        // cont keeps the left of 7 it was given, while its width changes to 500.
        assertEquals(7, v(s, "cont").getLeft());

        s = views("backbutton", 0, 0, 10, 10, "dialog1panel", 0, 0, 400, 300, "dialog3panel", 0, 0, 600, 300);
        LS_activation.LS_general(m.activityBA, null, null, null, s, 1000, 2000, 1);
        // 200 + 600 + 200 = 1000 and 300 + 1400 + 300 = 2000, so the panel has equal margins on
        // both sides of each axis.
        assertEquals(200, v(s, "dialog3panel").getLeft());
        assertEquals(300, v(s, "dialog3panel").getTop());
        assertEquals(1400, v(s, "dialog3panel").getHeight());

        s = views("backbutton", 0, 0, 10, 10, "clv1", 0, 0, 1000, 900, "dialog1panel", 0, 0, 400, 300, "imageview1", 0, 0, 10, 10, "label1", 0, 0, 10, 10);
        LS_layout2.LS_general(m.activityBA, null, null, null, s, 1000, 2000, 1);
        assertEquals(80, v(s, "backbutton").getWidth());
        // 880 + 80 = 960, so backbutton's right edge stops 40 short of the 1000 width.
        assertEquals(880, v(s, "backbutton").getLeft());
        assertEquals(1100, v(s, "clv1").getTop());

        s = views("backbutton", 0, 0, 10, 10);
        LS_subjectnew.LS_general(m.activityBA, null, null, null, s, 720, 1280, 1);
        assertEquals(57, v(s, "backbutton").getWidth());
        assertEquals(38, v(s, "backbutton").getHeight());
    }
}
