/*
 * Static helpers for cross-platform views: create an image view or label, pad a custom list view
 * with a coloured stub panel, and set alpha, bitmap or text or trigger haptic feedback. Each
 * helper returns an empty string except the two creators. _initialize sets a one-time flag, and
 * _process_globals clears it and creates a new xui object.
 */
package joe.candidacy2;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static B4XViewWrapper.XUI xui;
/**
 * Set by _initialize, cleared by _process_globals.
 */
public static boolean initialized = false;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public subject _subject = null;
public questions _questions = null;
public finalresult _finalresult = null;
public tests _tests = null;
public videos _videos = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public vplayer _vplayer = null;
public lecture _lecture = null;
public lectures _lectures = null;
public activate _activate = null;
public firebase_messaging _firebase_messaging = null;
public fullscreen _fullscreen = null;
public httputils2service _httputils2service = null;
public notifications _notifications = null;
public vidplayer _vidplayer = null;
/**
 * Always throws a RuntimeException instead of returning an instance.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static b4ximageview  _createimageview(BA _ba) throws Exception{
b4ximageview _iv = null;
B4XViewWrapper _p = null;
_iv = new b4ximageview();
_iv._initialize(_ba,(Object)(Common.Null),"");
_p = new B4XViewWrapper();
// Uses processBA when it is non-null, otherwise _ba itself.
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
// Passes a wrapper around a null TextView plus a property map: not round, FIT resize, zero corner
// radius and the given background colour value.
_iv._designercreateview((Object)(_p.getObject()),(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Null))),Common.createMap(new Object[]{(Object)("Round"),(Object)(false),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return _iv;
}
/**
 * Creates a label with an empty event name and returns its native view wrapped as B4XViewWrapper.
 */
public static B4XViewWrapper  _createlabel(BA _ba) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(_ba,"");
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
}
// Adds a stub panel so that the list content reaches the bottom of the view.
public static String  _fillremainingspace(BA _ba,customlistview _clv,int _clr) throws Exception{
customlistview._clvitem _lastitem = null;
B4XViewWrapper _p = null;
int _extra = 0;
// An empty list gets no stub and the method returns at once.
if (_clv._getsize()==0) { 
if (true) return "";};
_lastitem = _clv._getrawlistitem((int) (_clv._getsize()-1));
// Pads only when the last item's bottom (offset plus height) lies above the list view's bottom.
if (_lastitem.Offset+_lastitem.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_clr);
// Gap minus 3 dip, e.g. view height 800 and last item at offset 500 with height 200 at density 1
// give 97.
_extra = (int) (_clv._asview().getHeight()-_lastitem.Offset-_lastitem.Panel.getHeight()-Common.DipToCurrent((int) (3)));
if (B4XViewWrapper.XUI.getIsB4J()) { 
// On B4J the stub is 5 pixels taller.
_extra = (int) (_extra+5);};
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_extra);
_clv._add(_p,(Object)(""));
// After the stub is added, content height drops by one divider size, e.g. 1000 with divider 2
// becomes 998.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
/**
 * The first call sets the flag; later calls return at once until _process_globals clears it.
 */
public static String  _initialize(BA _ba) throws Exception{
if (initialized) { 
if (true) return "";};
initialized = true;
return "";
}
public static String  _performhapticfeedback(BA _ba,B4XViewWrapper _view) throws Exception{
JavaObject _jo = null;
// Makes sure the one-time flag is set before the view is used.
_initialize(_ba);
_jo = new JavaObject();
// Wraps the native view so its methods can be called by name.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_view.getObject()));
// Invoked by name on the native view through JavaObject.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
/**
 * Clearing the flag lets the next _initialize call set it again.
 */
public static String  _process_globals() throws Exception{
initialized = false;
xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(BA _ba,B4XViewWrapper _v,float _alpha) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_v.getObject()));
// Calls setAlpha on the native view by name with the float as given.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
public static String  _setviewbitmap(BA _ba,B4XViewWrapper _v,B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
ImageViewWrapper _iw = null;
// Sets the bitmap first, then casts the native view to ImageView to apply FILL gravity; a view
// that is not an ImageView makes the cast throw ClassCastException.
_v.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iw = new ImageViewWrapper();
_iw = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(_iw, (ImageView)(_v.getObject()));
_iw.setGravity(Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(BA _ba,B4XViewWrapper _v,Object _text) throws Exception{
// Converts the object to a character sequence before setting it as text.
_v.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
