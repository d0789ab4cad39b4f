/* Stand-in for the Car App Library's ItemList: the rows of a list template. */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    private final List<Row> items;

    private ItemList(List<Row> items) { this.items = items; }

    public List<Row> getItems() { return items; }

    public static final class Builder {
        private final List<Row> items = new ArrayList<>();

        public Builder addItem(Row row) { items.add(row); return this; }
        public ItemList build() { return new ItemList(items); }
    }
}
