/* Stand-in for the Car App Library's ListTemplate: a titled list of rows. */
package androidx.car.app.model;

public final class ListTemplate implements Template {
    private final Builder b;

    private ListTemplate(Builder b) { this.b = b; }

    public ItemList getSingleList() { return b.list; }
    public CharSequence getTitle() { return b.title; }
    public Action getHeaderAction() { return b.headerAction; }
    public ActionStrip getActionStrip() { return b.actionStrip; }

    public static final class Builder {
        private ItemList list;
        private CharSequence title;
        private Action headerAction;
        private ActionStrip actionStrip;

        public Builder setSingleList(ItemList list) { this.list = list; return this; }
        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        /**
         * Takes any action here, unlike the library, which throws unless the header action is
         * APP_ICON or BACK.
         */
        public Builder setHeaderAction(Action action) { headerAction = action; return this; }
        public Builder setActionStrip(ActionStrip strip) { actionStrip = strip; return this; }
        public ListTemplate build() { return new ListTemplate(this); }
    }
}
