// Replacement (stubs/) for the B4A runtime's File keyword: the app's files dir and its assets (read through AssetManager).
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}
	public static String getDirAssets() {
		return ASSETS;
	}
	public static InputStream openInput(String dir, String fileName) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}
	public static boolean Exists(String dir, String fileName) {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, fileName).exists();
		try (InputStream in = openInput(dir, fileName)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	private static byte[] readAll(String dir, String fileName) throws IOException {
		try (InputStream in = openInput(dir, fileName)) {
			return in.readAllBytes();
		}
	}
	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(readAll(dir, fileName), StandardCharsets.UTF_8);
	}
	public static String GetText(String dir, String fileName) throws IOException {
		return ReadString(dir, fileName);
	}
	public static List ReadList(String dir, String fileName) throws IOException {
		java.util.List<Object> lines = new java.util.ArrayList<Object>();
		// An empty file gives a list holding one empty string here, whereas B4A's ReadList, which
		// reads line by line, gives an empty list.
		for (String line : ReadString(dir, fileName).split("\r?\n"))
			lines.add(line);
		return AbsObjectWrapper.ConvertToWrapper(new List(), lines);
	}
	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}
	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		byte[] data = readAll(dirSource, fileSource);
		try (OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			out.write(data);
		}
	}
	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
	public static long Size(String dir, String fileName) throws IOException {
		return dir.equals(ASSETS) ? readAll(dir, fileName).length : new java.io.File(dir, fileName).length();
	}
}
