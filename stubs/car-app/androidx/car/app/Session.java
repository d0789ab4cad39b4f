/* Stand-in for the Car App Library's Session: makes the first screen of a car session. */
package androidx.car.app;

import android.content.Intent;

public abstract class Session {
    private CarContext carContext;

    public abstract Screen onCreateScreen(Intent intent);

    public final CarContext getCarContext() { return carContext; }

    /** The host gives the session its car context before it asks for the first screen. */
    public void attach(CarContext carContext) { this.carContext = carContext; }
}
