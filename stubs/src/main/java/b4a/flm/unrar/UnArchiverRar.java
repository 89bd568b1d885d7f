// Replacement (stubs/) for the UnRar library, handing on to junrar: extracts a RAR archive on a worker thread.
// GetResultCodes()[0] is -1 while it runs, then 0 (done), 1 (failed) or 13 (cancelled); una_unrarresult(code, count) is raised.
package b4a.flm.unrar;

import com.github.junrar.Junrar;

import anywheresoftware.b4a.BA;

public class UnArchiverRar {
	private final int[] resultCodes = {0};
	private String password;
	private Thread worker;

	/** The extraction always runs on a worker thread. */
	public void setExecutionMode(byte mode) {
	}
	public void DecryptRarWithString(String password) {
		this.password = password.length() == 0 ? null : password;
	}
	public int[] GetResultCodes() {
		return resultCodes;
	}
	public void UnRar(BA ba, String archive, String destinationDir, String fileInArchive) {
		resultCodes[0] = -1;
		worker = new Thread(() -> {
			int count = 0;
			byte code;
			try {
				count = Junrar.extract(new java.io.File(archive), new java.io.File(destinationDir), password).size();
				code = 0;
			} catch (Exception e) {
				BA.LogInfo("UnRar failed: " + e);
				code = 1;
			}
			synchronized (resultCodes) {
				if (resultCodes[0] != -1)
					return;
				resultCodes[0] = code;
			}
			ba.raiseEventFromDifferentThread(this, null, 0, "una_unrarresult", false, new Object[] {code, count});
		});
		worker.start();
	}
	public void CancelAllRarTasks() {
		synchronized (resultCodes) {
			if (resultCodes[0] == -1)
				resultCodes[0] = 13;
		}
		if (worker != null)
			worker.interrupt();
	}
}
