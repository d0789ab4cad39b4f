/* Stand-in for the Car App Library's MessageTemplate: a message with title, icon and actions. */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class MessageTemplate implements Template {
    private final Builder b;

    private MessageTemplate(Builder b) { this.b = b; }

    public CharSequence getMessage() { return b.message; }
    public CharSequence getTitle() { return b.title; }
    public CarIcon getIcon() { return b.icon; }
    public Action getHeaderAction() { return b.headerAction; }
    public List<Action> getActions() { return b.actions; }

    public static final class Builder {
        private final CharSequence message;
        private CharSequence title;
        private CarIcon icon;
        private Action headerAction;
        private final List<Action> actions = new ArrayList<>();

        public Builder(CharSequence message) { this.message = message; }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setIcon(CarIcon icon) { this.icon = icon; return this; }
        /**
         * Keeps any header action here, while the library accepts only APP_ICON or BACK and throws
         * otherwise.
         */
        public Builder setHeaderAction(Action action) { headerAction = action; return this; }
        public Builder addAction(Action action) { actions.add(action); return this; }
        public MessageTemplate build() { return new MessageTemplate(this); }
    }
}
