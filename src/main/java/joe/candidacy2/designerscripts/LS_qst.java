package joe.candidacy2.designerscripts;

/**
 * Lays out the question screen. A top bar comes first, then webview1, then two columns below it:
 * label2 to label5 and wa1 to wa4. webview2 and webview3 share one larger slot, and both dialog
 * panels are centred in the layout. nextbtn is centred at 0.3 of the width and prev at 0.7.
 */
public class LS_qst{

/**
 * All heights are set before any Top, because every Top is the bottom of an earlier view plus a
 * gap. Moving a height line below the Top lines would stack views on stale sizes. webview2 and
 * webview3 get the same top and a height of 0.8h, and button3's bottom lines up with webview2's
 * bottom. With h = 2000 and the bar's top at 0, the bar is 140 tall and the web views start at
 * 160. webview1 then ends at 860, and label2 and wa1 start at 900. Each 200-high row steps down
 * 220, so label5 and wa4 start at 1560 and end at 1760. A name missing from views throws.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv,
	java.util.Map otherLvs, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
	int w, int h, float scale)throws Exception{
//BA.debugLineNum = 1;BA.debugLine="Sub LS_general(Width As Int, Height As Int, Left As";
//BA.debugLineNum = 4;BA.debugLine="LS.SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 5;BA.debugLine="LS.ScaleAll";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLineNum = 6;BA.debugLine="webview1.Left=(width *0.5) -  (webview1.Width/2)";
views.get("webview1").vw.setLeft((int) ((w*0.5)-(views.get("webview1").vw.getWidth()/2)));
//BA.debugLineNum = 7;BA.debugLine="webview3.Left=(width *0.5) -  (webview3.Width/2)";
views.get("webview3").vw.setLeft((int) ((w*0.5)-(views.get("webview3").vw.getWidth()/2)));
//BA.debugLineNum = 8;BA.debugLine="webview2.Left=(width *0.5) -  (webview2.Width/2)";
views.get("webview2").vw.setLeft((int) ((w*0.5)-(views.get("webview2").vw.getWidth()/2)));
//BA.debugLineNum = 9;BA.debugLine="go.Left=(width *0.5) -  (go.Width /2)";
views.get("go").vw.setLeft((int) ((w*0.5)-(views.get("go").vw.getWidth() /2)));
//BA.debugLineNum = 10;BA.debugLine="nextbtn.Left=(width *0.3) -  (nextbtn.Width /2)";
views.get("nextbtn").vw.setLeft((int) ((w*0.3)-(views.get("nextbtn").vw.getWidth() /2)));
//BA.debugLineNum = 11;BA.debugLine="prev.Left=(width *0.7) -  (prev.Width /2)";
views.get("prev").vw.setLeft((int) ((w*0.7)-(views.get("prev").vw.getWidth() /2)));
//BA.debugLineNum = 13;BA.debugLine="anotherprogressbar1.Height= 0.07 * Height";
views.get("anotherprogressbar1").vw.setHeight((int) (0.07*h));
//BA.debugLineNum = 14;BA.debugLine="webview1.Height= 0.35 * Height";
views.get("webview1").vw.setHeight((int) (0.35*h));
//BA.debugLineNum = 15;BA.debugLine="webview3.Height= 0.8 * Height";
views.get("webview3").vw.setHeight((int) (0.8*h));
//BA.debugLineNum = 16;BA.debugLine="webview2.Height= 0.8 * Height";
views.get("webview2").vw.setHeight((int) (0.8*h));
//BA.debugLineNum = 17;BA.debugLine="label1.Height= 0.4 * Height";
views.get("label1").vw.setHeight((int) (0.4*h));
//BA.debugLineNum = 18;BA.debugLine="label2.Height= 0.1 * Height";
views.get("label2").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 19;BA.debugLine="wa1.Height= 0.1 * Height";
views.get("wa1").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 20;BA.debugLine="wa2.Height= 0.1 * Height";
views.get("wa2").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 21;BA.debugLine="wa3.Height= 0.1 * Height";
views.get("wa3").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 22;BA.debugLine="wa4.Height= 0.1 * Height";
views.get("wa4").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 23;BA.debugLine="label3.Height= 0.1 * Height";
views.get("label3").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 24;BA.debugLine="label4.Height= 0.1 * Height";
views.get("label4").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 25;BA.debugLine="label5.Height= 0.1 * Height";
views.get("label5").vw.setHeight((int) (0.1*h));
//BA.debugLineNum = 27;BA.debugLine="webview1.Top=anotherprogressbar1.Top + anotherprog";
views.get("webview1").vw.setTop((int) (views.get("anotherprogressbar1").vw.getTop()+views.get("anotherprogressbar1").vw.getHeight()+0.01*h));
//BA.debugLineNum = 28;BA.debugLine="webview3.Top=anotherprogressbar1.Top + anotherprog";
views.get("webview3").vw.setTop((int) (views.get("anotherprogressbar1").vw.getTop()+views.get("anotherprogressbar1").vw.getHeight()+0.01*h));
//BA.debugLineNum = 29;BA.debugLine="webview2.Top=anotherprogressbar1.Top + anotherprog";
views.get("webview2").vw.setTop((int) (views.get("anotherprogressbar1").vw.getTop()+views.get("anotherprogressbar1").vw.getHeight()+0.01*h));
//BA.debugLineNum = 30;BA.debugLine="button3.Top=( webview2.Top +webview2.height)- butto";
views.get("button3").vw.setTop((int) ((views.get("webview2").vw.getTop()+views.get("webview2").vw.getHeight())-views.get("button3").vw.getHeight()));
//BA.debugLineNum = 31;BA.debugLine="label2.Top=webview1.Top + webview1.Height + 0.02 *";
views.get("label2").vw.setTop((int) (views.get("webview1").vw.getTop()+views.get("webview1").vw.getHeight()+0.02*h));
//BA.debugLineNum = 32;BA.debugLine="wa1.Top=webview1.Top + webview1.Height + 0.02 * Hei";
views.get("wa1").vw.setTop((int) (views.get("webview1").vw.getTop()+views.get("webview1").vw.getHeight()+0.02*h));
//BA.debugLineNum = 33;BA.debugLine="wa2.Top=wa1.Top + wa1.Height + 0.01 * Height";
views.get("wa2").vw.setTop((int) (views.get("wa1").vw.getTop()+views.get("wa1").vw.getHeight()+0.01*h));
//BA.debugLineNum = 34;BA.debugLine="wa3.Top=wa2.Top + wa2.Height + 0.01 * Height";
views.get("wa3").vw.setTop((int) (views.get("wa2").vw.getTop()+views.get("wa2").vw.getHeight()+0.01*h));
//BA.debugLineNum = 35;BA.debugLine="wa4.Top=wa3.Top + wa3.Height + 0.01 * Height";
views.get("wa4").vw.setTop((int) (views.get("wa3").vw.getTop()+views.get("wa3").vw.getHeight()+0.01*h));
//BA.debugLineNum = 36;BA.debugLine="label3.Top=label2.Top + label2.Height + 0.01 * Heig";
views.get("label3").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+0.01*h));
//BA.debugLineNum = 37;BA.debugLine="label4.Top=label3.Top + label3.Height + 0.01 * Heig";
views.get("label4").vw.setTop((int) (views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+0.01*h));
//BA.debugLineNum = 38;BA.debugLine="label5.Top=label4.Top + label4.Height + 0.01 * Heig";
views.get("label5").vw.setTop((int) (views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+0.01*h));
//BA.debugLineNum = 40;BA.debugLine="dialog1panel.Left=(width *0.5) -  (dialog1panel.Wi";
views.get("dialog1panel").vw.setLeft((int) ((w*0.5)-(views.get("dialog1panel").vw.getWidth()/2)));
//BA.debugLineNum = 41;BA.debugLine="dialog2panel.Left=(width *0.5) -  (dialog2panel.Wi";
views.get("dialog2panel").vw.setLeft((int) ((w*0.5)-(views.get("dialog2panel").vw.getWidth()/2)));
//BA.debugLineNum = 42;BA.debugLine="dialog1panel.Top=(Height *0.5) -  (dialog1panel.He";
views.get("dialog1panel").vw.setTop((int) ((h*0.5)-(views.get("dialog1panel").vw.getHeight()/2)));
//BA.debugLineNum = 43;BA.debugLine="dialog2panel.Top=(Height *0.5) -  (dialog2panel.He";
views.get("dialog2panel").vw.setTop((int) ((h*0.5)-(views.get("dialog2panel").vw.getHeight()/2)));
//BA.debugLineNum = 44;BA.debugLine="End Sub";
return;
}
}
