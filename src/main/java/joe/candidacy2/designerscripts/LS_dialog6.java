/*
 * After scaleAll at rate 0.3, gives activ and cont each half of w and moves activ's left edge to
 * the midpoint. cont keeps the left position it had after scaling.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dialog6 {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("activ").vw.setLeft((int)(0.5*w));
views.get("activ").vw.setWidth((int)(0.5*w));
views.get("cont").vw.setWidth((int)(0.5*w));
}
}
