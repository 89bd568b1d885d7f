/*
 * Lays out a quiz screen by writing pixel sizes and positions onto named views in the vws map,
 * using the screen size in _width and _height and the density factor in _scale. A header (panel3)
 * and a footer (panel4), each 10% of the height, frame a centred square image with two stacked
 * buttons below it. Near the top sit a row of three equal square buttons and three bottom-aligned
 * labels in the header band, and a set of centred dialog panels overlays the screen. Many steps
 * read values that earlier steps set, so the statements must run in this order.
 */
package joe.candidacy2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no state, so every call recomputes all positions
 * from the passed sizes and from the views' current dimensions. Views whose sizes are not set here
 * are centred or aligned using whatever size they already carry, for example bell, button2, apps,
 * dialog1panel and label2's width.
 */
public class LS_quiz1{

/**
 * Every percent term reduces to a fraction of the screen: 100d / 100 * _height is the full height.
 * With _height 1000 and _width 600, panel3 and panel4 get height 100, and panel4 gets top 900,
 * flush with the bottom edge. With panel3 at top 0, imageview1 becomes a 360 by 360 square at top
 * 100 + 70 = 170 and left 300 - 180 = 120. button1 then sits at 170 + 360 + 80 = 610, button4 at
 * 610 + 100 + 60 = 770, and apps 20 above button1 at 590. Each key looked up must be present in
 * vws, because every result is dereferenced directly.
 */
public static void LS_general(BA ba, View view, LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws, int _width, int _height, float _scale) throws Exception{
// Only the scale rate is set here and no scaleAll runs, so views keep their designed sizes except
// where the statements below overwrite them. Heights must be set before the lines that read them.
// panel4's top uses its new height, and imageview1's height copies its new width. button6 is made
// square at 6% of the height with its top at 4 dip (4 * _scale), and button7 and button8 copy its
// size after that. dialog6panel is centred only after its height becomes 50%. label1's top is 10%
// of the height minus 2 dip minus its own height, which puts its bottom 2 dip above panel3's
// height line, and label2 and label3 share that bottom.
LayoutBuilder.setScaleRate(0.3);
  //BA.debugLine="vws.Get(\"panel3\").Height=100%y * 10%";
vws.get("panel3").vw.setHeight((int)((100d / 100 * _height)*(10d / 100)));
  //BA.debugLine="vws.Get(\"panel4\").Height=100%y * 10%";
vws.get("panel4").vw.setHeight((int)((100d / 100 * _height)*(10d / 100)));
  //BA.debugLine="vws.Get(\"panel4\").top = 100%y - vws.Get(\"panel4\")";
vws.get("panel4").vw.setTop((int)((100d / 100 * _height)-vws.get("panel4").vw.getHeight()));
  //BA.debugLine="vws.Get(\"bell\").top = vws.Get(\"panel3\").Height/2";
vws.get("bell").vw.setTop((int)(vws.get("panel3").vw.getHeight()/2d-vws.get("bell").vw.getHeight()/2));
  //BA.debugLine="vws.Get(\"button2\").top = vws.Get(\"panel3\").Heigh";
vws.get("button2").vw.setTop((int)(vws.get("panel3").vw.getHeight()/2d-vws.get("button2").vw.getHeight()/2));
  //BA.debugLine="vws.Get(\"imageview1\").top = (vws.Get(\"panel3\").to";
vws.get("imageview1").vw.setTop((int)((vws.get("panel3").vw.getTop()+vws.get("panel3").vw.getHeight())+(_height*7d/100)));
  //BA.debugLine="vws.Get(\"imageview1\").width = 100%x*60%";
vws.get("imageview1").vw.setWidth((int)((100d / 100 * _width)*(60d / 100)));
  //BA.debugLine="vws.Get(\"imageview1\").height=vws.Get(\"imageview1\").";
vws.get("imageview1").vw.setHeight(vws.get("imageview1").vw.getWidth());
  //BA.debugLine="vws.Get(\"imageview1\").Left = (100%x)*0.5-vws.Get(\"";
vws.get("imageview1").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("imageview1").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"label2\").Left = (100%x)*0.5-vws.Get(\"lab";
vws.get("label2").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("label2").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"apps\").Left = (100%x)*0.5-vws.Get(\"apps\"";
vws.get("apps").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("apps").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"button1\").height=100%y * 10%";
vws.get("button1").vw.setHeight((int)((100d / 100 * _height)*(10d / 100)));
  //BA.debugLine="vws.Get(\"button4\").height=100%y * 10%";
vws.get("button4").vw.setHeight((int)((100d / 100 * _height)*(10d / 100)));
  //BA.debugLine="vws.Get(\"button1\").top = (vws.Get(\"imageview1\").t";
vws.get("button1").vw.setTop((int)((vws.get("imageview1").vw.getTop()+vws.get("imageview1").vw.getHeight())+(_height*8d/100)));
  //BA.debugLine="vws.Get(\"button4\").top = (vws.Get(\"button1\").top +";
vws.get("button4").vw.setTop((int)((vws.get("button1").vw.getTop()+vws.get("button1").vw.getHeight())+(_height*6d/100)));
  //BA.debugLine="vws.Get(\"apps\").top = vws.Get(\"button1\").top - (1";
vws.get("apps").vw.setTop((int)(vws.get("button1").vw.getTop()-(_height*2d/100)));
  //BA.debugLine="vws.Get(\"button6\").top = 4dip";
vws.get("button6").vw.setTop((int)(4d*_scale));
  //BA.debugLine="vws.Get(\"button7\").top = vws.Get(\"button6\").top";
vws.get("button7").vw.setTop(vws.get("button6").vw.getTop());
  //BA.debugLine="vws.Get(\"button8\").top = vws.Get(\"button6\").top";
vws.get("button8").vw.setTop(vws.get("button6").vw.getTop());
  //BA.debugLine="vws.Get(\"button6\").height = 100%y* 0.06";
vws.get("button6").vw.setHeight((int)((100d / 100 * _height)* 0.06));
  //BA.debugLine="vws.Get(\"button6\").width = vws.Get(\"button6\").heig";
vws.get("button6").vw.setWidth(vws.get("button6").vw.getHeight());
  //BA.debugLine="vws.Get(\"button7\").height = vws.Get(\"button6\").wid";
vws.get("button7").vw.setHeight(vws.get("button6").vw.getWidth());
  //BA.debugLine="vws.Get(\"button7\").width = vws.Get(\"button7\").heig";
vws.get("button7").vw.setWidth(vws.get("button7").vw.getHeight());
  //BA.debugLine="vws.Get(\"button7\").Left = (100%x)*0.5-vws.Get(\"bu";
vws.get("button7").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("button7").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"button8\").height = vws.Get(\"button6\").wid";
vws.get("button8").vw.setHeight(vws.get("button6").vw.getWidth());
  //BA.debugLine="vws.Get(\"button8\").width = vws.Get(\"button8\").heig";
vws.get("button8").vw.setWidth(vws.get("button8").vw.getHeight());
  //BA.debugLine="vws.Get(\"label1\").height = 100%y*0.03";
vws.get("label1").vw.setHeight((int)((100d / 100 * _height)*0.03));
  //BA.debugLine="vws.Get(\"label2\").height = vws.Get(\"label1\").heig";
vws.get("label2").vw.setHeight(vws.get("label1").vw.getHeight());
  //BA.debugLine="vws.Get(\"label3\").height = vws.Get(\"label1\").heig";
vws.get("label3").vw.setHeight(vws.get("label1").vw.getHeight());
  //BA.debugLine="vws.Get(\"label1\").top = (vws.Get(\"panel3\").Heigh";
vws.get("label1").vw.setTop((int)((100d / 100 * _height)*(10d / 100)-2*_scale-vws.get("label1").vw.getHeight()));
  //BA.debugLine="vws.Get(\"label2\").top = vws.Get(\"label1\").top + v";
vws.get("label2").vw.setTop((int)(vws.get("label1").vw.getTop()+vws.get("label1").vw.getHeight()-vws.get("label2").vw.getHeight()));
  //BA.debugLine="vws.Get(\"label3\").top = vws.Get(\"label1\").top + v";
vws.get("label3").vw.setTop((int)(vws.get("label1").vw.getTop()+vws.get("label1").vw.getHeight()-vws.get("label3").vw.getHeight()));
  //BA.debugLine="vws.Get(\"dialog1panel\").Left = (100%x)*0.5-vws.Ge";
vws.get("dialog1panel").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("dialog1panel").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"dialog2panel\").Left= (100%x)*0.5-vws.Get";
vws.get("dialog2panel").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("dialog2panel").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"dialog3panel\").Left=(100%x)*0.5-vws.Get(";
vws.get("dialog3panel").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("dialog3panel").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"dialog4panel\").Left=(100%x)*0.5-vws.Get(";
vws.get("dialog4panel").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("dialog4panel").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"dialog1panel\").Top = (100%y)*0.5-vws.Get";
vws.get("dialog1panel").vw.setTop((int)((100d / 100 * _height)*0.5-vws.get("dialog1panel").vw.getHeight()/2));
  //BA.debugLine="vws.Get(\"dialog2panel\").Top= (100%y)*0.5-vws.Get";
vws.get("dialog2panel").vw.setTop((int)((100d / 100 * _height)*0.5-vws.get("dialog2panel").vw.getHeight()/2));
  //BA.debugLine="vws.Get(\"dialog3panel\").Top= vws.Get(\"panel3\").to";
vws.get("dialog3panel").vw.setTop((int)((vws.get("panel3").vw.getTop()+vws.get("panel3").vw.getHeight())+(_height*2d/100)));
  //BA.debugLine="vws.Get(\"dialog3panel\").height = 80%y";
vws.get("dialog3panel").vw.setHeight((int)((80d / 100 * _height)));
  //BA.debugLine="vws.Get(\"dialog4panel\").Top=vws.Get(\"panel3\").top";
vws.get("dialog4panel").vw.setTop((int)((vws.get("panel3").vw.getTop()+vws.get("panel3").vw.getHeight())+(5d / 100 * _height)));
  //BA.debugLine="vws.Get(\"dialog4panel\").height=70%y";
vws.get("dialog4panel").vw.setHeight((int)((70d / 100 * _height)));
  //BA.debugLine="vws.Get(\"dialog6panel\").height=50%y";
vws.get("dialog6panel").vw.setHeight((int)((50d / 100 * _height)));
  //BA.debugLine="vws.Get(\"dialog6panel\").Left=(100%x)*0.5-vws.Get(";
vws.get("dialog6panel").vw.setLeft((int)((100d / 100 * _width)*0.5-vws.get("dialog6panel").vw.getWidth()/2));
  //BA.debugLine="vws.Get(\"dialog6panel\").Top=(100%y)*0.5-vws.Get(";
vws.get("dialog6panel").vw.setTop((int)((100d / 100 * _height)*0.5-vws.get("dialog6panel").vw.getHeight()/2));
}

}
