/*
 * Scales every view of the subject screen by a rate of 0.3, then gives backbutton a fixed share of
 * the screen size.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_subjectnew{

/**
 * The backbutton sizes are written after scaleAll, so they replace its scaled values. With _width
 * 600 and _height 1000, the button becomes 48 wide and 30 tall, whatever scaling produced before.
 */
public static void LS_general(BA ba, View view, LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws, int _width, int _height, float _scale) throws Exception{
  //BA.debugLine="AutoScaleRate 0.3";
LayoutBuilder.setScaleRate(0.3);
  //BA.debugLine="AutoScaleAll";
LayoutBuilder.scaleAll(vws);
  //BA.debugLine="backbutton.Width=100%x * 8%";
vws.get("backbutton").vw.setWidth((int)((100d / 100 * _width)*(8d / 100)));
  //BA.debugLine="backbutton.Height=100%y * 3%";
vws.get("backbutton").vw.setHeight((int)((100d / 100 * _height)*(3d / 100)));
}

}
