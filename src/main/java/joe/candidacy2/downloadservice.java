/*
 * Keeps one HTTP job per url. _startdownload refuses a url that is already running, registers the
 * job in _downloadlist and _downloadsmap, and starts it. _jobdone receives the finished job, takes
 * the url out of both collections, and saves a successful body under the job's name. It then
 * delayed-calls the caller's complete sub. _canceldownload stops a running job and removes it in
 * the same way. _downloadfilename is a one-shot setting: a caller sets it before _startdownload,
 * and it is cleared as soon as the job is built.
 */
package joe.candidacy2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads files for the other modules. StartDownload takes a _downloaddata; when the job ends,
 * a successful body is saved in the internal dir and EventName_complete(job) is called on Target.
 * A video download (no _downloadfilename) is saved as _currentdownloadkey + vidplayer._filesuffix and
 * shows a notification that opens vidplayer on that video.
 */
public class downloadservice extends Service {
    public static Class<?> getObject() {
		return downloadservice.class;
	}
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
public static class _downloaddata {
public String url = "";
public String EventName = "";
public Object Target = null;
}
/**
 * Urls being downloaded.
 */
public static anywheresoftware.b4a.objects.collections.List _downloadlist = null;
/**
 * Url to its job.
 */
public static anywheresoftware.b4a.objects.collections.Map _downloadsmap = null;
/**
 * File name for the next download; when empty, _currentdownloadkey is used.
 */
public static String _downloadfilename = "";
/**
 * Key of the video being fetched. When _downloadfilename is empty, it names the saved file and is
 * the tag that the notification hands to vidplayer.
 */
public static String _currentdownloadkey = "";
public static String  _process_globals() throws Exception{
_downloadlist = new anywheresoftware.b4a.objects.collections.List();
_downloadlist.Initialize();
_downloadsmap = new anywheresoftware.b4a.objects.collections.Map();
_downloadsmap.Initialize();
_downloadfilename = "";
_currentdownloadkey = "";
return "";
}
public static String  _startdownload(_downloaddata _dd) throws Exception{
httpjob _job = null;
// A url that is already running is ignored, so a second request gets no job and no callback of its
// own.
if (_downloadsmap.ContainsKey((Object)(_dd.url))) {
return "";
}
_job = new httpjob();
if (_downloadfilename.length()==0) {
_shownotification(_currentdownloadkey);
}
// Example: with _downloadfilename "a.pdf" the job is named "a.pdf". With it empty and the key
// "k1", the name is "k1" followed by vidplayer._filesuffix. _jobdone later uses this name as the
// file name.
_job._initialize(null,(_downloadfilename.length()>0 ? _downloadfilename : _currentdownloadkey+vidplayer._filesuffix),(Object)(getObject()));
// Cleared here so that the name applies to this one download only.
_downloadfilename = "";
// The tag carries the request through to _jobdone, which reads url, Target and EventName from it.
_job._tag = (Object)(_dd);
_downloadlist.Add((Object)(_dd.url));
_downloadsmap.Put((Object)(_dd.url),(Object)(_job));
_job._download(_dd.url);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
_downloaddata _dd = (_downloaddata)(_job._tag);
_downloadlist.RemoveAt(_downloadlist.IndexOf((Object)(_dd.url)));
_downloadsmap.Remove((Object)(_dd.url));
if (_job._success) {
// try-with-resources closes both streams even if the copy throws. FileOutputStream replaces any
// existing file of that name.
try (InputStream in = _job._getinputstream(); OutputStream out = new FileOutputStream(new java.io.File(Common.File.getDirInternal(), _job._jobname))) {
in.transferTo(out);
}
}
else {
BA.LogInfo("Download failed: " + _job._errormessage);
}
// Called after failure as well as success, so the target has to check job._success itself.
Common.CallSubDelayed2(null,_dd.Target,_dd.EventName+"_complete",(Object)(_job));
return "";
}
/**
 * The notification of a running video download: its tap opens vidplayer with Notification_Tag = key and removes it.
 */
public static void  _shownotification(String _key) {
Context c = BA.applicationContext;
CharSequence label = c.getApplicationInfo().loadLabel(c.getPackageManager());
NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
Notification.Builder b;
// Notification channels exist only from API 26. Creating the same "downloads" id again leaves a
// single channel.
if (Build.VERSION.SDK_INT >= 26) {
nm.createNotificationChannel(new NotificationChannel("downloads", label, NotificationManager.IMPORTANCE_LOW));
b = new Notification.Builder(c, "downloads");
}
else {
b = new Notification.Builder(c);
}
Intent open = new Intent(c, vidplayer.class).putExtra("Notification_Tag", _key);
b.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(label).setAutoCancel(true)
.setContentIntent(PendingIntent.getActivity(c, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
// The fixed id 1 makes each new video download replace the previous notification rather than add
// one. FLAG_UPDATE_CURRENT with request code 0 puts the newest key into the shared PendingIntent.
nm.notify(1, b.build());
}
/**
 * A url that is not in the map is ignored.
 */
public static String  _canceldownload(String _url) throws Exception{
if (_downloadsmap.ContainsKey((Object)(_url))) {
((httpjob)(_downloadsmap.Get((Object)(_url))))._cancel();
_downloadlist.RemoveAt(_downloadlist.IndexOf((Object)(_url)));
_downloadsmap.Remove((Object)(_url));
}
return "";
}
}
