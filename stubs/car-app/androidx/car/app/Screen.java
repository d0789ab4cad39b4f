/*
 * Stand-in for the Car App Library's Screen: one page of the app, with a real androidx.lifecycle
 * lifecycle that its ScreenManager moves.
 */
package androidx.car.app;

import androidx.car.app.model.Template;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class Screen implements LifecycleOwner {
    private final CarContext carContext;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    protected Screen(CarContext carContext) { this.carContext = carContext; }

    public final CarContext getCarContext() { return carContext; }

    public final ScreenManager getScreenManager() { return carContext.getCarService(ScreenManager.class); }

    /** Asks the host for a fresh template while this screen is on top. */
    public final void invalidate() { getScreenManager().invalidate(this); }

    @Override public Lifecycle getLifecycle() { return lifecycle; }

    public abstract Template onGetTemplate();

    void moveTo(Lifecycle.State state) { lifecycle.setCurrentState(state); }
}
