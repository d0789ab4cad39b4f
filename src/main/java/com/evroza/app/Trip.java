/*
 * Static trip state shared by every screen. idx selects the current entry of Errand.DAY, and
 * started records whether a navigation session has been reported to the host.
 */
package com.evroza.app;

import androidx.car.app.CarContext;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.NavigationManagerCallback;

/** Shared trip state across the chain of screens: which errand you are on, and
 *  whether navigation is running. */
public final class Trip {
    public static int     idx     = 0;
    public static boolean started = false;

    /**
     * Throws ArrayIndexOutOfBoundsException if idx falls outside DAY; ArriveScreen advances it
     * only when last() is false.
     */
    public static Errand cur() { return Errand.DAY[idx]; }
    public static boolean last() { return idx >= Errand.DAY.length - 1; }

    /** Start the car's navigation session. */
    public static void start(CarContext ctx) {
        if (started) return;
        NavigationManager nm = ctx.getCarService(NavigationManager.class);
        nm.setNavigationManagerCallback(new NavigationManagerCallback() {
            // When the host stops navigation, clearing the flag lets a later start() report a new
            // session.
            @Override public void onStopNavigation() { started = false; }
        });
        nm.navigationStarted();
        started = true;
    }

    /** End navigation if it is running; safe to call repeatedly. */
    public static void end(CarContext ctx) {
        if (!started) return;
        ctx.getCarService(NavigationManager.class).navigationEnded();
        started = false;
    }
}
