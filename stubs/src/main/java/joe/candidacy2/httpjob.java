// Replacement (stubs/) for the HttpJob class of HttpUtils2: downloads a url on a worker thread with HttpURLConnection
// into a temporary file, then calls the target module's JobDone(job).
package joe.candidacy2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _tag;
	private BA ba;
	private Object target;
	private java.io.File body;
	private volatile boolean cancelled;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}
	public String _download(String link) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				if (c.getResponseCode() / 100 != 2)
					throw new IOException("HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
				body = java.io.File.createTempFile("job", null, BA.applicationContext.getCacheDir());
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(body)) {
					in.transferTo(out);
				}
				_success = true;
			} catch (Exception e) {
				_errormessage = e.toString();
			}
			if (!cancelled)
				Common.CallSubDelayed2(ba, target, "JobDone", this);
		}).start();
		return "";
	}
	public InputStream _getinputstream() throws IOException {
		return new FileInputStream(body);
	}
	/** Stops reporting the job; its result is dropped. */
	public String _cancel() {
		cancelled = true;
		return "";
	}
	public String _release() {
		if (body != null)
			body.delete();
		return "";
	}
}
