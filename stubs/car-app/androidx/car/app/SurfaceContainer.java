/* Stand-in for the Car App Library's SurfaceContainer: the host's surface and its size. */
package androidx.car.app;

import android.view.Surface;

public class SurfaceContainer {
    private final Surface surface;
    private final int width, height;

    public SurfaceContainer(Surface surface, int width, int height) {
        this.surface = surface; this.width = width; this.height = height;
    }

    public Surface getSurface() { return surface; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
