/*
 * Service that refuses binding because onBind returns null. Its empty _process_globals is still
 * called in main's fixed order.
 */
package joe.candidacy2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service started before the first activity is built. It holds no process globals of its own.
 */
public class starter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
public static String  _process_globals() throws Exception{
return "";
}
}
