/*
 * After scaleAll at rate 0.3, gives no half the width of dialog4text and yes that half plus
 * 2*density. yes is then placed to start where no ends.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dialog4 {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("yes").vw.setWidth((int)(views.get("dialog4text").vw.getWidth()/2d+2d*density));
views.get("no").vw.setWidth((int)(views.get("dialog4text").vw.getWidth()/2d));
// Must follow the width change on no, e.g. no at left 20 with width 300 puts yes at 320.
views.get("yes").vw.setLeft((int)(views.get("no").vw.getLeft()+views.get("no").vw.getWidth()));
}
}
