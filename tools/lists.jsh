// Regenerates the bundled video lists src/main/assets/<code>.txt: each an empty List encrypted by the
// project's RandomAccessFile with the app's list key (main._messages.Get(6), a hidden text that comes out empty).
// Run from the project root after "mvn compile", with the android-all jar that Maven fetched:
//   jshell --class-path target/classes:$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar tools/lists.jsh
for (String code : "sara smat sbio sche sphy seng lara lphi lgeo lhis leng".split(" ")) {
    new java.io.File("src/main/assets/" + code + ".txt").delete();
    var raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
    raf.Initialize("src/main/assets", code + ".txt", false);
    raf.WriteEncryptedObject(joe.candidacy2.main.decodeString(new byte[]{}, 6), new java.util.ArrayList<Object>(), raf.CurrentPosition);
    raf.Close();
}
/exit
