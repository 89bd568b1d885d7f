/*
 * Sets scale rate 0.3, then runs LayoutBuilder.scaleAll over the views map with no further
 * changes.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fullscreen {

	public static void LS_general(BA ba, View viewObject, LayoutValues rect, Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float density) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
