package joe.candidacy2.designerscripts;

/**
 * Centres dialog1panel in the layout after the uniform scale pass.
 */
public class LS_notification{

/**
 * With w = 1080, h = 1920 and a 600 by 401 panel, left is 240 and top is 760. A panel larger than
 * the layout gets a negative offset.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv,
	java.util.Map otherLvs, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
	int w, int h, float scale)throws Exception{
//BA.debugLineNum = 1;BA.debugLine="Sub LS_general(Width As Int, Height As Int, Left As";
//BA.debugLineNum = 4;BA.debugLine="LS.SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 5;BA.debugLine="LS.ScaleAll";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLineNum = 8;BA.debugLine="dialog1panel.Left=(width *0.5) -  (dialog1panel.Wi";
views.get("dialog1panel").vw.setLeft((int) ((w*0.5)-(views.get("dialog1panel").vw.getWidth()/2)));
//BA.debugLineNum = 9;BA.debugLine="dialog1panel.Top=(Height *0.5) -  (dialog1panel.He";
views.get("dialog1panel").vw.setTop((int) ((h*0.5)-(views.get("dialog1panel").vw.getHeight()/2)));
//BA.debugLineNum = 21;BA.debugLine="End Sub";
return;
}
}
