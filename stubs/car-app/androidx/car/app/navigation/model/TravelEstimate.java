/* Stand-in for the Car App Library's TravelEstimate: distance, arrival time and time left to a destination. */
package androidx.car.app.navigation.model;

import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

public final class TravelEstimate {
    private final Builder b;

    private TravelEstimate(Builder b) { this.b = b; }

    public Distance getRemainingDistance() { return b.distance; }
    public DateTimeWithZone getArrivalTimeAtDestination() { return b.arrival; }
    public long getRemainingTimeSeconds() { return b.seconds; }

    public static final class Builder {
        private final Distance distance;
        private final DateTimeWithZone arrival;
        /**
         * Defaults to 0 here, where the library's default is REMAINING_TIME_UNKNOWN (-1).
         */
        private long seconds;

        public Builder(Distance distance, DateTimeWithZone arrival) { this.distance = distance; this.arrival = arrival; }
        public Builder setRemainingTimeSeconds(long seconds) { this.seconds = seconds; return this; }
        public TravelEstimate build() { return new TravelEstimate(this); }
    }
}
