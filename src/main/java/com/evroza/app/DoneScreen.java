/*
 * Closing screen pushed after the final errand's arrival, once DriveScreen has already ended
 * navigation. Its action rewinds Trip.idx to 0, so the next run starts from the first errand, and
 * then pops back to the root screen.
 */
package com.evroza.app;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;

public class DoneScreen extends Screen {
    public DoneScreen(CarContext ctx) { super(ctx); }

    @NonNull @Override
    public Template onGetTemplate() {
        Action home = new Action.Builder()
                .setTitle("يوم جديد")
                .setOnClickListener(() -> { Trip.idx = 0; getScreenManager().popToRoot(); })
                .build();
        return new MessageTemplate.Builder("كفو! خلّصت مشاويرك اليوم.")
                .setTitle("فنتور")
                .setIcon(Errand.carIcon(getCarContext(), R.drawable.ic_e_done))
                .setHeaderAction(Action.APP_ICON)
                .addAction(home)
                .build();
    }
}
