// Replacement (stubs/) for the B4A runtime's TextViewWrapper: text, size (in sp), colour and font of a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
