/* Stand-in for the Car App Library's CarIcon: an image for the car screen, over androidx.core's IconCompat. */
package androidx.car.app.model;

import androidx.core.graphics.drawable.IconCompat;

public final class CarIcon {
    private final IconCompat icon;

    private CarIcon(IconCompat icon) { this.icon = icon; }

    public IconCompat getIcon() { return icon; }

    public static final class Builder {
        private final IconCompat icon;

        public Builder(IconCompat icon) { this.icon = icon; }
        public CarIcon build() { return new CarIcon(icon); }
    }
}
