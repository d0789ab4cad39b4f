/* Stand-in for the Car App Library's Distance: a distance and the unit to show it in. */
package androidx.car.app.model;

public final class Distance {
    public static final int UNIT_KILOMETERS = 2;

    private final double displayDistance;
    private final int displayUnit;

    private Distance(double displayDistance, int displayUnit) { this.displayDistance = displayDistance; this.displayUnit = displayUnit; }

    public static Distance create(double displayDistance, int displayUnit) { return new Distance(displayDistance, displayUnit); }

    public double getDisplayDistance() { return displayDistance; }
    public int getDisplayUnit() { return displayUnit; }
}
