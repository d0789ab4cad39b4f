/* Stand-in for the Car App Library's DateTimeWithZone: a moment and the time zone to show it in. */
package androidx.car.app.model;

import java.util.TimeZone;

public final class DateTimeWithZone {
    private final long timeSinceEpochMillis;
    private final String zoneId;

    private DateTimeWithZone(long timeSinceEpochMillis, String zoneId) { this.timeSinceEpochMillis = timeSinceEpochMillis; this.zoneId = zoneId; }

    public static DateTimeWithZone create(long timeSinceEpochMillis, TimeZone zone) {
        return new DateTimeWithZone(timeSinceEpochMillis, zone.getID());
    }

    public long getTimeSinceEpochMillis() { return timeSinceEpochMillis; }
    public String getZoneId() { return zoneId; }
}
