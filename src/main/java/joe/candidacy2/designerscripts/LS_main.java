/*
 * Lays out a vertically stacked screen of views, looked up by name in the views map, inside three
 * bordered groups. After every view is scaled, each view's top is computed from the top and height
 * of the view above it, so each placement reads values that earlier statements have already set.
 * border1 and border2 are sized to the sum of their members' heights plus margins, and border3
 * starts level with label2. Gaps between groups are fractions of the height h, and two views are
 * centred horizontally in the width w.
 */
package joe.candidacy2.designerscripts;

/**
 * Holds a single static layout routine and no state, so every call recomputes all positions from
 * the current view sizes.
 */
public class LS_main{

/**
 * The statement order must stay as it is. webview1's height is set first because border2's height
 * and label1's top read it, and label2's top must be set before border3, dialog1 and label7 use
 * it. border1 is raised 5*scale above label5's bottom and gets 5*scale extra height, which keeps
 * its bottom level with the combo box plus 0.01*h. With h=1000 and scale=2, webview1 is 120 tall
 * and border1 starts 10 above label5's bottom. Centring uses integer division: with w=720 and a
 * width of 301, left = 360 − 150 = 210. Every name looked up must be present in views.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv,
	java.util.Map otherLvs, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
	int w, int h, float scale)throws Exception{
//BA.debugLineNum = 1;BA.debugLine="Sub LS_general(Width As Int, Height As Int, Left As";
//BA.debugLineNum = 4;BA.debugLine="LS.SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 5;BA.debugLine="LS.ScaleAll";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//BA.debugLineNum = 6;BA.debugLine="webview1.Height = 0.12 * Height";
views.get("webview1").vw.setHeight((int) (0.12*h));
//BA.debugLineNum = 7;BA.debugLine="border1.Top = label5.Top + label5.Height - 5 * Lef";
views.get("border1").vw.setTop((int) (views.get("label5").vw.getTop()+views.get("label5").vw.getHeight()-5.0*scale));
//BA.debugLineNum = 8;BA.debugLine="border1.Height= label6.Height+label8.Height+ b4xco";
views.get("border1").vw.setHeight((int) (views.get("label6").vw.getHeight()+views.get("label8").vw.getHeight()+views.get("b4xcombobox1").vw.getHeight()+0.01*h+5.0*scale));
//BA.debugLineNum = 9;BA.debugLine="label6.Top=label5.Top+label5.Height";
views.get("label6").vw.setTop((int) (views.get("label5").vw.getTop()+views.get("label5").vw.getHeight()));
//BA.debugLineNum = 10;BA.debugLine="label8.Top=label6.Top+label6.Height";
views.get("label8").vw.setTop((int) (views.get("label6").vw.getTop()+views.get("label6").vw.getHeight()));
//BA.debugLineNum = 11;BA.debugLine="b4xcombobox1.Top=label8.Top+label8.Height";
views.get("b4xcombobox1").vw.setTop((int) (views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()));
//BA.debugLineNum = 15;BA.debugLine="webview1.Top=border1.Top+border1.Height+0.03 * Hei";
views.get("webview1").vw.setTop((int) (views.get("border1").vw.getTop()+views.get("border1").vw.getHeight()+0.03*h));
//BA.debugLineNum = 17;BA.debugLine="border2.Top=border1.Top+border1.Height+0.03 * Heig";
views.get("border2").vw.setTop((int) (views.get("border1").vw.getTop()+views.get("border1").vw.getHeight()+0.03*h));
//BA.debugLineNum = 18;BA.debugLine="border2.Height=webview1.Height+ label1.Height+ lab";
views.get("border2").vw.setHeight((int) (views.get("webview1").vw.getHeight()+views.get("label1").vw.getHeight()+views.get("label3").vw.getHeight()+views.get("button1").vw.getHeight()+0.03*h));
//BA.debugLineNum = 21;BA.debugLine="label1.Top=webview1.Top+webview1.Height";
views.get("label1").vw.setTop((int) (views.get("webview1").vw.getTop()+views.get("webview1").vw.getHeight()));
//BA.debugLineNum = 22;BA.debugLine="label3.Top=label1.Top+label1.Height";
views.get("label3").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
//BA.debugLineNum = 23;BA.debugLine="button1.Top=label3.Top+label3.Height+ 0.02 * Heigh";
views.get("button1").vw.setTop((int) (views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+0.02*h));
//BA.debugLineNum = 24;BA.debugLine="label2.Top=button1.Top+button1.Height+0.04 * Heigh";
views.get("label2").vw.setTop((int) (views.get("button1").vw.getTop()+views.get("button1").vw.getHeight()+0.04*h));
//BA.debugLineNum = 27;BA.debugLine="border3.Top=label2.Top";
views.get("border3").vw.setTop(views.get("label2").vw.getTop());
//BA.debugLineNum = 28;BA.debugLine="border3.Height=label2.Height+ label7.Height+ butto";
views.get("border3").vw.setHeight((int) (views.get("label2").vw.getHeight()+views.get("label7").vw.getHeight()+views.get("button2").vw.getHeight()+0.03*h));
//BA.debugLineNum = 31;BA.debugLine="dialog1.Top=label2.Top+label2.Height";
views.get("dialog1").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
//BA.debugLineNum = 32;BA.debugLine="label7.Top=label2.Top+label2.Height";
views.get("label7").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
//BA.debugLineNum = 33;BA.debugLine="button2.Top=dialog1.Top+dialog1.Height+ 0.02 * Hei";
views.get("button2").vw.setTop((int) (views.get("dialog1").vw.getTop()+views.get("dialog1").vw.getHeight()+0.02*h));
//BA.debugLineNum = 36;BA.debugLine="b4xcombobox1.Left=(width *0.5) -  (b4xcombobox1.Wi";
views.get("b4xcombobox1").vw.setLeft((int) ((w*0.5)-(views.get("b4xcombobox1").vw.getWidth()/2)));
//BA.debugLineNum = 37;BA.debugLine="label8.Left=(width *0.5) -  (label8.Width/2)";
views.get("label8").vw.setLeft((int) ((w*0.5)-(views.get("label8").vw.getWidth()/2)));
//BA.debugLineNum = 48;BA.debugLine="End Sub";
return;
}
}
