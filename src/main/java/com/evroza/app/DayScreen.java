/*
 * Lists the day's errands from Errand.DAY and marks the row at Trip.idx as next. Tapping a row
 * sets Trip.idx to that row's index and then pushes PrepScreen. The strip's start action pushes
 * PrepScreen for whatever Trip.idx already holds.
 */
package com.evroza.app;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

/** Today's errands in order. Tapping an item jumps to it. */
public class DayScreen extends Screen {
    public DayScreen(CarContext ctx) { super(ctx); }

    @NonNull @Override
    public Template onGetTemplate() {
        ItemList.Builder list = new ItemList.Builder();
        for (int i = 0; i < Errand.DAY.length; i++) {
            Errand e = Errand.DAY[i];
            Row.Builder r = new Row.Builder()
                    .setTitle((i + 1) + ". " + e.title)
                    .addText(e.kind + " · " + e.district + " · " + e.driveMin + " د قيادة")
                    .setImage(Errand.carIcon(getCarContext(), e.icon()), Row.IMAGE_TYPE_ICON);
            if (i == Trip.idx) r.addText("التالي");
            // The click lambda needs an effectively final copy of the loop index, so each row
            // keeps its own value.
            final int jump = i;
            r.setOnClickListener(() -> { Trip.idx = jump; getScreenManager().push(new PrepScreen(getCarContext())); });
            list.addItem(r.build());
        }
        ActionStrip strip = new ActionStrip.Builder()
                .addAction(new Action.Builder().setTitle("ابدأ")
                        .setOnClickListener(() -> getScreenManager().push(new PrepScreen(getCarContext()))).build())
                .build();
        return new ListTemplate.Builder()
                .setSingleList(list.build())
                .setTitle("فنتور · مشاوير اليوم")
                .setHeaderAction(Action.APP_ICON)
                .setActionStrip(strip)
                .build();
    }
}
