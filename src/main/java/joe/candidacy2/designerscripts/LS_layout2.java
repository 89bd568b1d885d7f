/*
 * After scaleAll at rate 0.3, centres dialog1panel and sizes a square image, a label and a back
 * button from w and h. It then centres the label and image and places clv1 at the bottom.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout2 {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("dialog1panel").vw.setLeft((int)(0.5*w-views.get("dialog1panel").vw.getWidth()/2));
views.get("dialog1panel").vw.setTop((int)(0.5*h-views.get("dialog1panel").vw.getHeight()/2));
views.get("imageview1").vw.setWidth((int)(0.3*w));
// Height copies the width just set, so w=1000 gives a 300 by 300 image.
views.get("imageview1").vw.setHeight((int)(views.get("imageview1").vw.getWidth()));
views.get("label1").vw.setWidth((int)(0.7*w));
views.get("label1").vw.setHeight((int)(0.1*h));
views.get("backbutton").vw.setWidth((int)(0.08*w));
views.get("backbutton").vw.setHeight((int)(0.03*h));
views.get("backbutton").vw.setTop((int)(0.02*h));
// Puts the button's right edge at 96% of w, e.g. w=1000 and width 80 give left 880.
views.get("backbutton").vw.setLeft((int)(0.96*w-views.get("backbutton").vw.getWidth()));
// Widths were set above, so these centring steps read the new values.
views.get("label1").vw.setLeft((int)(0.5*w-views.get("label1").vw.getWidth()/2));
views.get("imageview1").vw.setLeft((int)(0.5*w-views.get("imageview1").vw.getWidth()/2));
// Centres the image vertically on 17% of h, e.g. h=2000 and height 300 give top 190.
views.get("imageview1").vw.setTop((int)(0.17*h-views.get("imageview1").vw.getHeight()/2));
views.get("clv1").vw.setTop((int)(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()+0.03*h));
// Makes clv1's bottom meet h: top equals h minus its height.
views.get("clv1").vw.setTop((int)(1.0*h-views.get("clv1").vw.getHeight()));
}
}
