/*
 * Shows the preparation text for the current errand and starts the drive. The constructor plays
 * the horn and the errand's prep clip each time the screen is created. The go action starts
 * navigation, plays the go clips and pushes DriveScreen.
 */
package com.evroza.app;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;

/** Before-the-trip checklist for the errand we are about to go run. */
public class PrepScreen extends Screen {
    public PrepScreen(CarContext ctx) {
        super(ctx);
        Voice.say(ctx, Errand.HONK, Trip.cur().prepClip);
    }

    @NonNull @Override
    public Template onGetTemplate() {
        Errand e = Trip.cur();
        Action go = new Action.Builder()
                .setTitle("انطلق").setFlags(Action.FLAG_PRIMARY)
                .setOnClickListener(() -> {
                    // Trip.start returns early while navigation is already running, so later
                    // errands reuse the same session.
                    Trip.start(getCarContext());
                    Voice.say(getCarContext(), Errand.HONK, e.goClip, Errand.TR_OK);
                    getScreenManager().push(new DriveScreen(getCarContext()));
                }).build();
        return new MessageTemplate.Builder(e.prep)
                .setTitle(e.title)
                .setIcon(Errand.carIcon(getCarContext(), e.icon()))
                .setHeaderAction(Action.BACK)
                .addAction(go)
                .build();
    }
}
