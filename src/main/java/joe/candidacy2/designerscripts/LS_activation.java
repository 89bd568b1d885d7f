/*
 * Sizes and places views by fractions of w and h after LayoutBuilder.scaleAll runs at rate 0.3.
 * The back button gets its size, dialog3panel is centred horizontally at 15% down and 70% tall,
 * and dialog1panel is centred on both axes.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_activation {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("backbutton").vw.setWidth((int)(0.08*w));
views.get("backbutton").vw.setHeight((int)(0.03*h));
// Centring uses the width left by scaling, e.g. w=1000 and width 600 give left 200; a name missing
// from the map makes get return null and the call throw.
views.get("dialog3panel").vw.setLeft((int)(0.5*w-views.get("dialog3panel").vw.getWidth()/2));
views.get("dialog3panel").vw.setTop((int)(0.15*h));
views.get("dialog3panel").vw.setHeight((int)(0.7*h));
views.get("dialog1panel").vw.setLeft((int)(0.5*w-views.get("dialog1panel").vw.getWidth()/2));
views.get("dialog1panel").vw.setTop((int)(0.5*h-views.get("dialog1panel").vw.getHeight()/2));
}
}
