/*
 * Scales every view of the result screen by one shared rate, with no per-view adjustments.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_result{

/**
 * The rate of 0.3 is set first so that scaleAll applies it to every view in vws.
 */
public static void LS_general(BA ba, View view, LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws, int _width, int _height, float _scale) throws Exception{
  //BA.debugLine="AutoScaleRate=0.3";
LayoutBuilder.setScaleRate(0.3);
  //BA.debugLine="AutoScaleAll";
LayoutBuilder.scaleAll(vws);
}

}
