// Replacement (stubs/) for the B4A runtime's layout loader: builds the views of assets/<layout>.json (this replacement's
// own format), binds them to the module's _<name> fields, wires their events, creates custom views, then runs
// designerscripts.LS_<layout> with the autoscale that the script asks for.
//
// Format: {"views":[{"name":"button1","type":"Button","left":10,"top":20,"width":100,"height":40,"text":"OK",
//   "textSize":14,"textColor":"#000000","color":"#FFFFFF","visible":false,
//   "class":"<custom view class>","props":{...},"views":[children]}]}  (positions in dip)
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** Autoscale: every view's place, size and text grow by 1 + rate * ((screen width + height) / (320dip + 430dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / (double) m.density / (320 + 430) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
			}
		}
	}

	/** Loads layout name into parent, whose size is w x h, for the module of ba. */
	public static void loadLayout(String name, BA ba, ViewGroup parent, int w, int h) throws Exception {
		String file = name.toLowerCase(BA.cul);
		JSONObject layout = new JSONObject(File.ReadString(File.getDirAssets(), file + ".json"));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		addViews(layout.getJSONArray("views"), ba, parent, views);
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		try {
			Class.forName(pkg + ".designerscripts.LS_" + file).getMethod("LS_general", BA.class, View.class, LayoutValues.class,
					Map.class, Map.class, int.class, int.class, float.class)
					.invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views, w, h, BALayout.getDeviceScale());
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	private static void addViews(JSONArray list, BA ba, ViewGroup parent, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		float d = BALayout.getDeviceScale();
		Context c = BA.contextOf(ba);
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			String name = o.getString("name").toLowerCase(BA.cul), type = o.getString("type");
			View v = newView(type, c, ba, name, (int) (o.optInt("panelHeight", o.optInt("height")) * d));
			parent.addView(v, new BALayout.LayoutParams((int) (o.optInt("left") * d), (int) (o.optInt("top") * d),
					(int) (o.optInt("width") * d), (int) (o.optInt("height") * d)));
			if (v instanceof TextView) {
				((TextView) v).setText(o.optString("text"));
				if (o.has("textSize"))
					((TextView) v).setTextSize((float) o.getDouble("textSize"));
				if (o.has("textColor"))
					((TextView) v).setTextColor(Color.parseColor(o.getString("textColor")));
			}
			if (o.has("color"))
				v.setBackgroundColor(Color.parseColor(o.getString("color")));
			if (!o.optBoolean("visible", true))
				v.setVisibility(View.GONE);
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			a.vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
			views.put(name, a);
			names.put(v, name);
			if (type.equals("CustomView")) {
				Object custom = Class.forName(o.getString("class")).getDeclaredConstructor().newInstance();
				custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module(ba), name);
				// Lbl here is a new, empty TextView and the map holds only the entries of the
				// layout's "props" object, whereas B4A fills the label with the designer's text,
				// font and colours and the map with the designer's own properties.
				custom.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
						.invoke(custom, v, AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(c)), props(o.optJSONObject("props")));
				bind(ba, name, custom);
			} else {
				bind(ba, name, v);
				ViewWrapper.wireEvents(ba, v, name);
			}
			if (o.has("views"))
				addViews(o.getJSONArray("views"), ba, v instanceof ScrollView ? (ViewGroup) ((ScrollView) v).getChildAt(0) : (ViewGroup) v, views);
		}
	}

	/** The name that a view has in its layout, or null. */
	public static String nameOf(View v) {
		return names.get(v);
	}

	private static View newView(String type, Context c, BA ba, String event, int panelHeight) {
		switch (type) {
		case "Panel": case "CustomView": return new BALayout(c);
		case "Label": return new TextView(c);
		case "Button": return new Button(c);
		case "EditText": EditText e = new EditText(c); e.setSingleLine(); return e;
		case "ImageView": ImageView iv = new ImageView(c); iv.setScaleType(ImageView.ScaleType.FIT_XY); return iv;
		case "WebView": return new WebView(c);
		case "ScrollView": return ScrollViewWrapper.newScrollView(c, panelHeight);
		case "ProgressBar": return new ProgressBar(c);
		case "TabStrip": return new TabStripViewPager.Pager(c, ba, event);
		case "PlayerView": return new FrameLayout(c);
		// View types that B4A's designer offers but that are not listed here, such as CheckBox,
		// Spinner or ListView, stop the whole load with this exception.
		default: throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}

	private static anywheresoftware.b4a.objects.collections.Map props(JSONObject o) throws Exception {
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		for (Iterator<String> k = o == null ? null : o.keys(); k != null && k.hasNext();) {
			String key = k.next();
			m.Put(key, o.get(key));
		}
		return m;
	}

	private static Object module(BA ba) throws Exception {
		Class<?> c = Class.forName(ba.className);
		try {
			Field mc = c.getDeclaredField("mostCurrent");
			mc.setAccessible(true);
			return mc.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	/** Sets the module's field _name: a new wrapper of the field's type around a view, or the custom view itself. */
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, String name, Object value) throws Exception {
		Field f;
		try {
			f = Class.forName(ba.className).getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		Object target = Modifier.isStatic(f.getModifiers()) ? null : module(ba);
		if (target == null && !Modifier.isStatic(f.getModifiers()))
			return;
		if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
			AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(value);
			f.set(target, w);
		} else if (f.getType().isInstance(value)) {
			f.set(target, value);
		}
	}
}
