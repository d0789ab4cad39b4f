/*
 * Stand-in for the Car App Library's CarAppService: the Android service a car host binds. The host
 * stand-in runs in the app's process and asks it for a session directly.
 */
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CarAppService extends Service {
    public abstract Session onCreateSession();

    @Override public IBinder onBind(Intent intent) { return null; }
}
