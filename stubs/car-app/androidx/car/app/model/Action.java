/* Stand-in for the Car App Library's Action: a titled button; APP_ICON and BACK are the host's own header actions. */
package androidx.car.app.model;

public final class Action {
    public static final int FLAG_PRIMARY = 1;
    /**
     * Unlike the library, where these standard actions have no title, the stub gives them the
     * titles "APP_ICON" and "BACK".
     */
    public static final Action APP_ICON = new Builder().setTitle("APP_ICON").build();
    public static final Action BACK = new Builder().setTitle("BACK").build();

    private final Builder b;

    private Action(Builder b) { this.b = b; }

    public CharSequence getTitle() { return b.title; }
    public int getFlags() { return b.flags; }
    public OnClickListener getOnClickListener() { return b.listener; }

    public static final class Builder {
        private CharSequence title;
        private int flags;
        private OnClickListener listener;

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setFlags(int flags) { this.flags = flags; return this; }
        public Builder setOnClickListener(OnClickListener listener) { this.listener = listener; return this; }
        public Action build() { return new Action(this); }
    }
}
