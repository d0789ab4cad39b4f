/* Stand-in part with no counterpart in the Car App Library: what the host stand-in hears from the app. */
package androidx.car.app;

public interface HostListener {
    void onInvalidate(Screen screen);
    void onNavigationStarted();
    void onNavigationEnded();
    void onSurfaceCallback(SurfaceCallback callback);
}
