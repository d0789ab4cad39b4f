/*
 * Simulates the drive to the current errand, with each remaining minute passing in one real
 * second. A main-thread Runnable counts the minutes down, plays a near-arrival cue once, redraws
 * the map and invalidates the screen so the navigation template is rebuilt. At zero, or when the
 * driver taps the arrived action, arrive() stops the ticks. It then pushes the arrival screen, or
 * on the final errand ends navigation and pushes the done screen. The map is drawn only while the
 * host has supplied a surface.
 */
package com.evroza.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.TimeZone;

/** Active leg toward the errand: a navigation session that draws a simple route
 *  on the car surface and counts the remaining minutes down once a second. */
public class DriveScreen extends Screen implements SurfaceCallback {
    private SurfaceContainer sc;
    private Rect vis;
    /**
     * Seeded from the errand that is current when this screen is built; each tick removes one
     * minute.
     */
    private int left = Trip.cur().driveMin;
    /**
     * Keeps the near-arrival cue to at most one play per screen.
     */
    private boolean nearSaid = false;
    private final Handler h = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            left--;
            // The check follows the decrement, so an errand with driveMin of 5 or less never hits
            // 5 and gets no cue.
            if (left == 5 && !nearSaid) {                 // near-arrival one-shot
                nearSaid = true;
                Voice.say(getCarContext(), Errand.TONE, Errand.NEAR);
            }
            // Returning without reposting ends the tick chain.
            if (left <= 0) { arrive(); return; }
            draw();
            // invalidate makes the host call onGetTemplate again, which refreshes the remaining
            // time and distance.
            invalidate();
            h.postDelayed(this, 1000);
        }
    };

    public DriveScreen(CarContext ctx) {
        super(ctx);
        ctx.getCarService(AppManager.class).setSurfaceCallback(this);
        // The first tick fires one second after construction. The observer below cancels it and
        // drops the surface callback on destroy, so nothing runs for a screen that is gone.
        h.postDelayed(tick, 1000);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override public void onDestroy(@NonNull LifecycleOwner o) {
                h.removeCallbacks(tick); ctx.getCarService(AppManager.class).setSurfaceCallback(null);
            }
        });
    }

    private void arrive() {
        // Needed when arrive is reached from the button; otherwise the countdown keeps firing and
        // calls arrive again at zero.
        h.removeCallbacks(tick);
        Errand e = Trip.cur();
        // Only the final errand ends navigation here; the other errands leave the session running
        // into the arrival screen.
        if (Trip.last()) {
            Trip.end(getCarContext());
            Voice.say(getCarContext(), Errand.KAFU);
            getScreenManager().push(new DoneScreen(getCarContext()));
        } else {
            Voice.say(getCarContext(), Errand.WASALNA, e.arriveClip);
            getScreenManager().push(new ArriveScreen(getCarContext()));
        }
    }

    @NonNull @Override
    public Template onGetTemplate() {
        Errand e = Trip.cur();
        // remaining distance scales with time left
        double remainKm = Math.max(0.1, e.km * (double) left / e.driveMin);
        // With km 31, driveMin 40 and left 20, the distance is 15.5 km. The arrival time is now
        // plus left minutes in the Asia/Riyadh zone, and the remaining time is left × 60 seconds.
        TravelEstimate est = new TravelEstimate.Builder(
                Distance.create(remainKm, Distance.UNIT_KILOMETERS),
                DateTimeWithZone.create(System.currentTimeMillis() + left * 60_000L,
                        TimeZone.getTimeZone("Asia/Riyadh")))
                .setRemainingTimeSeconds(left * 60L)
                .build();
        // The end action stops the countdown, ends navigation and returns to the root screen
        // without advancing Trip.idx.
        ActionStrip strip = new ActionStrip.Builder()
                .addAction(new Action.Builder().setTitle("وصلت").setOnClickListener(this::arrive).build())
                .addAction(new Action.Builder().setTitle("إنهاء").setOnClickListener(() -> {
                    h.removeCallbacks(tick); Trip.end(getCarContext()); getScreenManager().popToRoot();
                }).build())
                .build();
        return new NavigationTemplate.Builder()
                .setNavigationInfo(new MessageInfo.Builder("إلى " + e.title)
                        .setText(e.district + " · " + left + " د").build())
                .setDestinationTravelEstimate(est)
                .setActionStrip(strip)
                .build();
    }

    /* ----- Canvas route map (only runs when the host gives a SurfaceContainer) ----- */
    @Override public void onSurfaceAvailable(@NonNull SurfaceContainer c) { sc = c; draw(); }
    /**
     * Clearing the reference makes later draw() calls return early.
     */
    @Override public void onSurfaceDestroyed(@NonNull SurfaceContainer c) { sc = null; }
    @Override public void onVisibleAreaChanged(@NonNull Rect r) { vis = r; draw(); }

    private void draw() {
        SurfaceContainer c = sc;
        if (c == null || c.getSurface() == null) return;
        Canvas canvas;
        // If locking fails, nothing is drawn; the finally block below unlocks only a canvas that
        // was actually obtained.
        try { canvas = c.getSurface().lockCanvas(null); } catch (Exception e) { return; }
        if (canvas == null) return;
        try {
            int w = c.getWidth(), hh = c.getHeight();
            canvas.drawColor(0xFF021433);                                   // dark map base
            Rect b = vis != null ? vis : new Rect(0, 0, w, hh);

            // grid
            Paint gp = new Paint(Paint.ANTI_ALIAS_FLAG); gp.setColor(0xFF0B2B5E); gp.setStrokeWidth(2f);
            // The grid spans the whole surface, while the route and badge are placed inside the
            // visible area b.
            for (int x = 0; x < w; x += 60) canvas.drawLine(x, 0, x, hh, gp);
            for (int y = 0; y < hh; y += 60) canvas.drawLine(0, y, w, y, gp);

            // route curve from bottom-left to top-right
            float sx = b.left + b.width() * 0.15f, sy = b.bottom - b.height() * 0.20f;
            // The route starts 15% in from the left and 20% up from the bottom, and ends 15% in
            // from the right and 25% down from the top. Its control points alternate between the
            // end and start heights.
            float ex = b.right - b.width() * 0.15f, ey = b.top + b.height() * 0.25f;
            Path route = new Path(); route.moveTo(sx, sy);
            route.cubicTo(sx + (ex - sx) * 0.2f, ey, sx + (ex - sx) * 0.6f, sy, ex, ey);

            Paint rp = new Paint(Paint.ANTI_ALIAS_FLAG);
            rp.setStyle(Paint.Style.STROKE); rp.setStrokeCap(Paint.Cap.ROUND);
            // The wide light stroke goes down first so the narrower dashed stroke sits on top of
            // it.
            rp.setStrokeWidth(26f); rp.setColor(0xFFF2F0EA); canvas.drawPath(route, rp);   // casing
            rp.setStrokeWidth(8f); rp.setColor(0xFFF40459); rp.setPathEffect(new DashPathEffect(new float[]{26f, 18f}, 0f));
            canvas.drawPath(route, rp);                                                    // dashed center

            // progress along the route
            PathMeasure pm = new PathMeasure(route, false);
            float[] p = new float[2];
            Errand e = Trip.cur();
            // The dot marks the elapsed share of the drive: with driveMin 40 and left 30 it sits a
            // quarter of the way along the path.
            pm.getPosTan(pm.getLength() * (1f - (float) left / e.driveMin), p, null);
            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG); dot.setColor(0xFFFFFFFF);
            canvas.drawCircle(p[0], p[1], 22, dot); dot.setColor(0xFFF40459); canvas.drawCircle(p[0], p[1], 15, dot);

            // destination pin
            dot.setColor(0xFFF40459); canvas.drawCircle(ex, ey, 18, dot);
            dot.setColor(0xFF021433); canvas.drawCircle(ex, ey, 7, dot);

            // wordmark badge
            Bitmap mark = BitmapFactory.decodeResource(getCarContext().getResources(), R.drawable.evroza_mark);
            if (mark != null) {
                // The badge is at most 140 px wide, or a quarter of the visible height if that is
                // smaller; its height keeps the bitmap's aspect ratio using integer division.
                int side = Math.min(b.height() / 4, 140);
                canvas.drawBitmap(mark, null,
                        new Rect(b.left + 24, b.top + 24, b.left + 24 + side, b.top + 24 + side * mark.getHeight() / mark.getWidth()), null);
            }
        } finally { c.getSurface().unlockCanvasAndPost(canvas); }
    }
}
