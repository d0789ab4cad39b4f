/*
 * Stand-in for the Car App Library's CarContext, which no reachable registry serves: an Android
 * Context over the app's own that hands out this session's car services.
 */
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.car.app.navigation.NavigationManager;

public class CarContext extends ContextWrapper {
    private final Object[] services;

    public CarContext(Context base, HostListener host) {
        super(base);
        services = new Object[] {new AppManager(host), new NavigationManager(host), new ScreenManager(host)};
    }

    public <T> T getCarService(Class<T> type) {
        for (Object service : services) if (type.isInstance(service)) return type.cast(service);
        throw new IllegalArgumentException("No car service " + type.getName());
    }
}
