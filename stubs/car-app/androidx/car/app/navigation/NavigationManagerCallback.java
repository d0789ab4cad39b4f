/* Stand-in for the Car App Library's NavigationManagerCallback: the host telling the app to stop navigating. */
package androidx.car.app.navigation;

public interface NavigationManagerCallback {
    default void onStopNavigation() {}
}
