/* Stand-in for the Car App Library's Row: a list row with title, texts, image and click. */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class Row {
    public static final int IMAGE_TYPE_ICON = 4;

    private final Builder b;

    private Row(Builder b) { this.b = b; }

    public CharSequence getTitle() { return b.title; }
    public List<CharSequence> getTexts() { return b.texts; }
    public CarIcon getImage() { return b.image; }
    public OnClickListener getOnClickListener() { return b.listener; }

    public static final class Builder {
        private CharSequence title;
        private final List<CharSequence> texts = new ArrayList<>();
        private CarIcon image;
        private OnClickListener listener;

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder addText(CharSequence text) { texts.add(text); return this; }
        /**
         * Drops the image type here, while the library keeps it with the row.
         */
        public Builder setImage(CarIcon image, int imageType) { this.image = image; return this; }
        public Builder setOnClickListener(OnClickListener listener) { this.listener = listener; return this; }
        public Row build() { return new Row(this); }
    }
}
