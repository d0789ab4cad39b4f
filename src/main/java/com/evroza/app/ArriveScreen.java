/*
 * Shows the arrival message for the current errand and moves the trip on. The primary action bumps
 * Trip.idx to the next errand, resets the screen stack to its root, then pushes a fresh PrepScreen
 * that reads the new current errand.
 */
package com.evroza.app;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;

public class ArriveScreen extends Screen {
    public ArriveScreen(CarContext ctx) { super(ctx); }

    @NonNull @Override
    public Template onGetTemplate() {
        Errand e = Trip.cur();
        // Errands whose arrive text is null show only the fixed arrival greeting.
        String body = "وصلنا." + (e.arrive != null ? " " + e.arrive : "");
        Action next = new Action.Builder()
                .setTitle("خلصت، التالي").setFlags(Action.FLAG_PRIMARY)
                .setOnClickListener(() -> {
                    // DriveScreen pushes this screen only when Trip.last() is false, so the
                    // incremented index still falls inside Errand.DAY.
                    Trip.idx++;
                    getScreenManager().popToRoot();
                    getScreenManager().push(new PrepScreen(getCarContext()));
                }).build();
        return new MessageTemplate.Builder(body)
                .setTitle(e.title)
                .setIcon(Errand.carIcon(getCarContext(), e.icon()))
                .setHeaderAction(Action.APP_ICON)
                .addAction(next)
                .build();
    }
}
