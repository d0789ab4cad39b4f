/* Stand-in for the Car App Library's AppManager: passes the app's surface callback to the host. */
package androidx.car.app;

public class AppManager {
    private final HostListener host;

    AppManager(HostListener host) { this.host = host; }

    public void setSurfaceCallback(SurfaceCallback callback) { host.onSurfaceCallback(callback); }
}
