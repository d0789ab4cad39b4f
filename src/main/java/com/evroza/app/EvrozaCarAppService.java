/*
 * The service the car host binds. Each session it makes starts on the day's errand list.
 */
package com.evroza.app;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.car.app.CarAppService;
import androidx.car.app.Screen;
import androidx.car.app.Session;

public class EvrozaCarAppService extends CarAppService {
    @NonNull @Override
    public Session onCreateSession() { return new EvrozaSession(); }

    /** One car session: its first screen is the day's list. */
    public static class EvrozaSession extends Session {
        @NonNull @Override
        public Screen onCreateScreen(@NonNull Intent intent) { return new DayScreen(getCarContext()); }
    }
}
