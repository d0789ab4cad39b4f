/*
 * Stand-in for the Car App Library's NavigationManager: the app reports navigation starting and
 * ending to the host, and the host stopping navigation reaches the app's callback.
 */
package androidx.car.app.navigation;

import androidx.car.app.HostListener;

public class NavigationManager {
    private final HostListener host;
    private NavigationManagerCallback callback;

    public NavigationManager(HostListener host) { this.host = host; }

    public void setNavigationManagerCallback(NavigationManagerCallback callback) { this.callback = callback; }

    public void navigationStarted() { host.onNavigationStarted(); }

    public void navigationEnded() { host.onNavigationEnded(); }

    /** Called by the host when the car stops navigation. */
    public void onStopNavigation() { if (callback != null) callback.onStopNavigation(); }
}
