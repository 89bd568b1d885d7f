// Stand-in (stubs/) for the ExoPlayer library's player: a renderer is not rebuilt here. It keeps the source and the
// playing state, and raises <event>_ready when a source is prepared; the video size comes from the file when it can be read.
// Its player exists from the wrapper's creation; only Initialize gives it an event to raise.
package anywheresoftware.b4a.objects;

import android.media.MediaMetadataRetriever;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class SimpleExoPlayerWrapper {
	public Player player = new Player();
	private BA ba;
	private String eventName;

	public static class Player {
		String source;
		boolean playing;
		public Format getVideoFormat() {
			Format f = new Format();
			try {
				MediaMetadataRetriever r = new MediaMetadataRetriever();
				r.setDataSource(source);
				f.width = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
				f.height = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
				r.release();
			} catch (Exception e) {
				BA.LogInfo("No video size: " + e);
			}
			return f;
		}
	}
	public static class Format {
		public int width, height;
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}
	public Object CreateFileSource(String dir, String fileName) {
		return dir.equals(File.getDirAssets()) ? "file:///android_asset/" + fileName : new java.io.File(dir, fileName).getAbsolutePath();
	}
	public void Prepare(Object source) {
		player.source = (String) source;
		player.playing = false;
		// Ready follows every Prepare with no media loaded or checked, whereas ExoPlayer reports
		// ready only after the source is buffered and reports an error for a bad source.
		if (ba != null)
			ba.raiseEventFromUI(this, eventName + "_ready");
	}
	public void Play() {
		player.playing = true;
	}
	public void Pause() {
		player.playing = false;
	}
	public void Release() {
		player.playing = false;
		player.source = null;
	}
	public boolean getIsPlaying() {
		return player.playing;
	}
}
