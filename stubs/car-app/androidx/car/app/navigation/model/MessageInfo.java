/* Stand-in for the Car App Library's MessageInfo: navigation info shown as a message. */
package androidx.car.app.navigation.model;

public final class MessageInfo {
    private final CharSequence title, text;

    private MessageInfo(CharSequence title, CharSequence text) { this.title = title; this.text = text; }

    /**
     * Returns a plain CharSequence here, where the library returns CarText.
     */
    public CharSequence getTitle() { return title; }
    public CharSequence getText() { return text; }

    public static final class Builder {
        private final CharSequence title;
        private CharSequence text;

        public Builder(CharSequence title) { this.title = title; }
        public Builder setText(CharSequence text) { this.text = text; return this; }
        public MessageInfo build() { return new MessageInfo(title, text); }
    }
}
