// Stand-in (stubs/) for the ExoPlayer library's player view: a plain view that holds its player and settings.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<FrameLayout> {
	public SimpleExoPlayerWrapper player;
	public boolean useController;
	public String resizeMode = "";

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
	}
	public void setUseController(boolean use) {
		// Only stores the flag; no playback controller is shown, unlike ExoPlayer's view.
		useController = use;
	}
	public void setResizeMode(String mode) {
		resizeMode = mode;
	}
	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}
}
