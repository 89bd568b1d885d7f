// Replacement (stubs/) for the B4XImageView custom view: an ImageView in its base panel, set up from the designer properties
// Round, ResizeMode (FIT, FILL, NONE; others crop), BackgroundColor and CornersRadius.
package joe.candidacy2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
	public B4XViewWrapper _mbase;
	public B4XViewWrapper _iv;

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}
	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		ImageView iv = new ImageView(((View) base).getContext());
		String mode = String.valueOf(props.Get("ResizeMode"));
		// FILL_WIDTH and FILL_HEIGHT fall through to centre crop here, whereas B4XImageView scales
		// the image to match only the width or only the height.
		iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : mode.equals("NONE") ? ImageView.ScaleType.CENTER
				: mode.equals("FIT") ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
		((ViewGroup) base).addView(iv, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		_iv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv);
		GradientDrawable background = new GradientDrawable();
		background.setColor(((Number) props.Get("BackgroundColor")).intValue());
		if (Boolean.TRUE.equals(props.Get("Round")))
			background.setShape(GradientDrawable.OVAL);
		else
			background.setCornerRadius(Common.DipToCurrent(((Number) props.Get("CornersRadius")).intValue()));
		_mbase.getObject().setBackground(background);
		_mbase.getObject().setClipToOutline(true);
		return "";
	}
}
