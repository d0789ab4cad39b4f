/* Stand-in for the Car App Library's ActionStrip: a row of actions beside a template. */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ActionStrip {
    private final List<Action> actions;

    private ActionStrip(List<Action> actions) { this.actions = actions; }

    public List<Action> getActions() { return actions; }

    public static final class Builder {
        private final List<Action> actions = new ArrayList<>();

        public Builder addAction(Action action) { actions.add(action); return this; }
        public ActionStrip build() { return new ActionStrip(actions); }
    }
}
