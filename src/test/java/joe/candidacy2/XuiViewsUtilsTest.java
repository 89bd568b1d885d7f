/*
 * Each test launches main in a fresh process and calls the xuiviewsutils module with main's
 * activityBA. list builds a customlistview inside an 800-pixel-high panel of main's layout, so the
 * fill test can compare the items' total height with that height. The other tests check the image
 * view the module creates, the scale type and bitmap it sets on an ImageView, and the module's
 * initialized flag.
 */
package joe.candidacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example3.customlistview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The code module's calls on real views, on a density 2 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class XuiViewsUtilsTest {
    /**
     * Launched anew before each test. Its activityBA is passed to every module call, and its
     * layout holds the lists.
     */
    main m;

    @Before
    public void start() throws Exception {
        Host.newProcess();
        m = Host.launch(main.class);
    }

    /** A list 800 high whose items are the given heights, with a 2 pixel divider. */
    customlistview list(int... heights) {
        customlistview clv = new customlistview();
        BALayout base = new BALayout(m);
        // The list's base panel is 400 by 800 pixels at the top left of main's layout; that 800
        // decides whether a stub is needed.
        m.layout.addView(base, new BALayout.LayoutParams(0, 0, 400, 800));
        // _initialize comes before _designercreateview, the order in which the designer builds a
        // custom view.
        clv._initialize(m.activityBA, null, "clv");
        // A DividerHeight of 1 dip is 1 × 2 = 2 pixels at density 2.
        clv._designercreateview(base, new LabelWrapper(), Common.createMap(new Object[] {"DividerHeight", 1}));
        for (int h : heights) {
            B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(m.activityBA, "");
            // Item heights are given in pixels, as SetLayoutAnimated takes them.
            p.SetLayoutAnimated(0, 0, 0, 400, h);
            clv._add(p, "");
        }
        return clv;
    }

    @Test
    public void fillRemainingSpaceAddsAStubOnlyBelowAShortList() throws Exception {
        customlistview clv = list(598, 150);
        // 598 + 2 and 150 + 2 take 752 of the 800 pixels, so a stub item is added in the given
        // colour.
        xuiviewsutils._fillremainingspace(m.activityBA, clv, 0xFF00FF00);
        assertEquals(3, clv._getsize());
        B4XViewWrapper stub = clv._getrawlistitem(2).Panel;
        assertEquals(44, stub.getHeight());
        assertEquals(0xFF00FF00, ((ColorDrawable) stub.getObject().getBackground()).getColor());
        // With the 44-pixel stub the content is 600 + 152 + 44 = 796, still under the list's 800.
        assertEquals(600 + 150 + 2 + 44, clv._sv.getScrollViewContentHeight());
        // 598 + 2 + 300 + 2 = 902 already passes 800, so no stub is added and the size stays 2.
        clv = list(598, 300);
        xuiviewsutils._fillremainingspace(m.activityBA, clv, 0);
        assertEquals(2, clv._getsize());
    }

    @Test
    public void createImageViewAppliesItsProperties() throws Exception {
        b4ximageview iv = xuiviewsutils._createimageview(m.activityBA);
        assertEquals(200, iv._mbase.getWidth());
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) iv._iv.getObject()).getScaleType());
        GradientDrawable background = (GradientDrawable) iv._mbase.getObject().getBackground();
        assertEquals(-5592406, background.getColor().getDefaultColor());
        assertEquals(0f, background.getCornerRadius(), 0);
    }

    @Test
    public void setViewBitmapFillsTheImageView() throws Exception {
        B4XViewWrapper v = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new ImageView(m));
        B4XViewWrapper.B4XBitmapWrapper bmp = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        xuiviewsutils._setviewbitmap(m.activityBA, v, bmp);
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) v.getObject()).getScaleType());
        // assertSame: the ImageView shows the very bitmap object that was passed in.
        assertSame(bmp.getObject(), ((android.graphics.drawable.BitmapDrawable) ((ImageView) v.getObject()).getDrawable()).getBitmap());
    }

    @Test
    public void hapticFeedbackInitializesTheModule() throws Exception {
        // Still false after main's launch; it is true once _createlabel and _performhapticfeedback
        // have both run.
        assertFalse(xuiviewsutils.initialized);
        B4XViewWrapper label = xuiviewsutils._createlabel(m.activityBA);
        xuiviewsutils._performhapticfeedback(m.activityBA, label);
        assertTrue(xuiviewsutils.initialized);
    }
}
