// Replacement (stubs/) for the B4A runtime's Msgbox: keeps the dialogs that are open so that a pause closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog d) {
		open.add(d);
		d.setOnDismissListener(x -> open.remove(d));
		d.show();
	}
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}
}
