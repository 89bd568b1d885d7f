/*
 * Drives the app by system properties and reports the screen it ends on. It resets the process,
 * launches the activity named by screen, clicks each named view in turn and follows whatever
 * activity the click started. It then prints the tree of visible views and draws the window into a
 * PNG. The native graphics mode is what gives the drawn bitmap real pixels.
 */
package joe.candidacy2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user does, with Robolectric as the device: the launcher activity main (or
 * -Dscreen=<activity>), then a click on each view named in -Dclicks=name,... following the screens
 * that the app opens. Prints the visible views of the last screen and saves target/<screen>.png.
 * Run: mvn -q test -Dtest=Start [-Dclicks=button1] [-Dscreen=main]. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Host.newProcess();
        // The name is prefixed with the app's package; a missing class throws
        // ClassNotFoundException, and a class that is not an Activity throws ClassCastException.
        Activity a = Host.launch(Class.forName("joe.candidacy2." + System.getProperty("screen", "main")).asSubclass(Activity.class));
        // An unset or empty clicks property splits into a single empty name, which the check below
        // skips.
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isEmpty())
                continue;
            Host.click(a, name);
            Activity next = Host.follow();
            // When the click started no activity, the next click goes to the same screen.
            a = next != null ? next : a;
        }
        String screen = a.getClass().getSimpleName();
        System.out.println("== Screen " + screen + (a.isFinishing() ? " (finished)" : ""));
        print(a.getWindow().getDecorView(), "");
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the window must have a nonzero size.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The path is relative to the working directory, so the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Window saved to target/" + screen + ".png");
    }
    private static void print(View v, String indent) {
        // A hidden or gone view is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        String name = LayoutBuilder.nameOf(v);
        // Prints the class, the layout name when there is one, and a TextView's text, then the
        // left and top within the parent and the width by height.
        System.out.println(indent + v.getClass().getSimpleName() + (name != null ? " " + name : "")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
