package joe.candidacy2.designerscripts;

import anywheresoftware.b4a.BA;

/**
 * Lays out the player screen. The player view starts at 0.1 of the height and is 0.4 of the height
 * tall. button1 and both progress bars are centred on the same point, 0.3 of the height, which is
 * the player's midpoint. button2 and button3 are hidden and bottom-aligned at 0.95 of the height.
 */
public class LS_player{

/**
 * desc and vidsize each sit 0.01h below the view above them, so they must follow the player's top
 * and height lines. lblenterfullscreen reads the player's top before this method sets it to 0.1h,
 * so it gets the value left by the scale pass. With h = 2000, the player runs from 200 to 1000 and
 * the overlays centre at 600; a 161-high button1 gets a top of 520.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv,
	java.util.Map otherLvs, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
	int w, int h, float scale)throws Exception{
//BA.debugLineNum = 1;BA.debugLine="Sub LS_general(Width As Int, Height As Int, Left As";
//BA.debugLineNum = 4;BA.debugLine="LS.SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 5;BA.debugLine="LS.ScaleAll";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLineNum = 6;BA.debugLine="button2.Visible=False";
views.get("button2").vw.setVisible(BA.parseBoolean("false"));
//BA.debugLineNum = 7;BA.debugLine="button3.Visible=False";
views.get("button3").vw.setVisible(BA.parseBoolean("false"));
//BA.debugLineNum = 9;BA.debugLine="button1.Left= (width *0.5) -  (button1.Width /2)";
views.get("button1").vw.setLeft((int) ((w*0.5)-(views.get("button1").vw.getWidth() /2)));
//BA.debugLineNum = 10;BA.debugLine="circularprogressbar1.Left= (width *0.5) -  (circul";
views.get("circularprogressbar1").vw.setLeft((int) ((w*0.5)-(views.get("circularprogressbar1").vw.getWidth() /2)));
//BA.debugLineNum = 12;BA.debugLine="progressbar1.Left=(width *0.5) -  (progressbar1.Wi";
views.get("progressbar1").vw.setLeft((int) ((w*0.5)-(views.get("progressbar1").vw.getWidth()/2)));
//BA.debugLineNum = 13;BA.debugLine="button2.Left=(width *0.5) -  (button2.Width /2)";
views.get("button2").vw.setLeft((int) ((w*0.5)-(views.get("button2").vw.getWidth() /2)));
//BA.debugLineNum = 14;BA.debugLine="button3.Left=(width *0.5) -  (button3.Width /2)";
views.get("button3").vw.setLeft((int) ((w*0.5)-(views.get("button3").vw.getWidth() /2)));
//BA.debugLineNum = 15;BA.debugLine="lblenterfullscreen.Top=simpleexoplayerview1.Top +0";
views.get("lblenterfullscreen").vw.setTop((int) (views.get("simpleexoplayerview1").vw.getTop()+0.02*h));
//BA.debugLineNum = 16;BA.debugLine="simpleexoplayerview1.Height= 0.4 * Height";
views.get("simpleexoplayerview1").vw.setHeight((int) (0.4*h));
//BA.debugLineNum = 17;BA.debugLine="button1.Top=0.3 * Height- (button1.Height/2)";
views.get("button1").vw.setTop((int) (0.3*h-(views.get("button1").vw.getHeight()/2)));
//BA.debugLineNum = 18;BA.debugLine="progressbar1.Top=0.3 * Height - (progressbar1.Heig";
views.get("progressbar1").vw.setTop((int) (0.3*h-(views.get("progressbar1").vw.getHeight()/2)));
//BA.debugLineNum = 19;BA.debugLine="circularprogressbar1.Top=0.3 * Height- (circularpr";
views.get("circularprogressbar1").vw.setTop((int) (0.3*h-(views.get("circularprogressbar1").vw.getHeight()/2)));
//BA.debugLineNum = 21;BA.debugLine="simpleexoplayerview1.Top=0.1 * Height";
views.get("simpleexoplayerview1").vw.setTop((int) (0.1*h));
//BA.debugLineNum = 23;BA.debugLine="desc.Top=simpleexoplayerview1.Top + simpleexoplayer";
views.get("desc").vw.setTop((int) (views.get("simpleexoplayerview1").vw.getTop()+views.get("simpleexoplayerview1").vw.getHeight()+0.01*h));
//BA.debugLineNum = 24;BA.debugLine="vidsize.Top=desc.Top + desc.Height + 0.01 * Height";
views.get("vidsize").vw.setTop((int) (views.get("desc").vw.getTop()+views.get("desc").vw.getHeight()+0.01*h));
//BA.debugLineNum = 26;BA.debugLine="button2.Top=0.95 * Height- button2.Height";
views.get("button2").vw.setTop((int) (0.95*h-views.get("button2").vw.getHeight()));
//BA.debugLineNum = 27;BA.debugLine="button3.Top=0.95 * Height- button3.Height";
views.get("button3").vw.setTop((int) (0.95*h-views.get("button3").vw.getHeight()));
//BA.debugLineNum = 28;BA.debugLine="End Sub";
return;
}
}
