/* Stand-in for the Car App Library's SurfaceCallback: how the host hands the app its surface. */
package androidx.car.app;

import android.graphics.Rect;

public interface SurfaceCallback {
    default void onSurfaceAvailable(SurfaceContainer container) {}
    default void onVisibleAreaChanged(Rect visibleArea) {}
    default void onSurfaceDestroyed(SurfaceContainer container) {}
}
