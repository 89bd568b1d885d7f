/*
 * After scaleAll at rate 0.3, splits the width of dialog2text between two side-by-side buttons.
 * nobutton gets half, and yesbutton gets half plus 2*density, starting at nobutton's right edge.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dialog2 {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With text width 400 and density 2, yesbutton becomes 204 wide and nobutton 200.
views.get("yesbutton").vw.setWidth((int)(views.get("dialog2text").vw.getWidth()/2d+2d*density));
views.get("nobutton").vw.setWidth((int)(views.get("dialog2text").vw.getWidth()/2d));
// Runs after nobutton's width is set so its right edge is current, e.g. left 10 plus width 200
// puts yesbutton at 210.
views.get("yesbutton").vw.setLeft((int)(views.get("nobutton").vw.getLeft()+views.get("nobutton").vw.getWidth()));
}
}
