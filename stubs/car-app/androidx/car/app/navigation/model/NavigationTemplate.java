/* Stand-in for the Car App Library's NavigationTemplate: the drive view's info, estimate and actions. */
package androidx.car.app.navigation.model;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Template;

public final class NavigationTemplate implements Template {
    private final Builder b;

    private NavigationTemplate(Builder b) { this.b = b; }

    public MessageInfo getNavigationInfo() { return b.info; }
    public TravelEstimate getDestinationTravelEstimate() { return b.estimate; }
    public ActionStrip getActionStrip() { return b.actionStrip; }

    public static final class Builder {
        private MessageInfo info;
        private TravelEstimate estimate;
        private ActionStrip actionStrip;

        public Builder setNavigationInfo(MessageInfo info) { this.info = info; return this; }
        public Builder setDestinationTravelEstimate(TravelEstimate estimate) { this.estimate = estimate; return this; }
        public Builder setActionStrip(ActionStrip strip) { actionStrip = strip; return this; }
        /**
         * Builds without an action strip here, unlike the library, which throws
         * IllegalStateException when none is set.
         */
        public NavigationTemplate build() { return new NavigationTemplate(this); }
    }
}
