/*
 * Drives the app end to end under Robolectric through Host. Each test taps rows by number or
 * actions by title, lets simulated seconds pass, then checks the top screen's class, the
 * template's contents, map pixels and the ordered navigation and voice events that Host records.
 * Host.start binds the service and builds the first screen, so Trip's static state is reset before
 * it. Events are compared as exact lists, so an extra, missing or reordered clip fails the test.
 */
package com.evroza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.car.app.Screen;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.lifecycle.Lifecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import carhost.Host;

/** Each job of the app, driven through its CarAppService by the car host stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarAppJobsTest {
    private Host host;

    @Before
    public void startApp() throws Exception {
        // Trip's fields are static, so they are reset here, before Host.start builds the first
        // screen, so that every test starts from the same state.
        Trip.idx = 0;
        Trip.started = false;
        host = new Host().start();
    }

    private List<Row> rows() { return ((ListTemplate) host.template).getSingleList().getItems(); }

    /**
     * Clears the shared event list, runs the steps and returns that same list rather than a copy,
     * so compare it before the next call changes it.
     */
    private List<String> eventsAfter(Runnable steps) {
        host.events.clear();
        steps.run();
        return host.events;
    }

    /**
     * Host logs each clip as "voice " plus its asset path, so voice("near") gives "voice
     * web/vo/near.mp3".
     */
    private static String voice(String clip) { return "voice web/vo/" + clip + ".mp3"; }

    /**
     * Fails with the label as its message when Host finds no matching row or action, so later
     * checks never run against the wrong screen.
     */
    private void tap(String... what) { for (String w : what) assertTrue(w, host.tap(w)); }

    @Test
    public void startShowsEveryErrandWithIconAndMarksTheCurrentOne() {
        assertTrue(host.top() instanceof DayScreen);
        List<Row> rows = rows();
        assertEquals(7, rows.size());
        assertEquals("7. البيت", rows.get(6).getTitle());
        assertEquals(R.drawable.ic_e_home, rows.get(6).getImage().getIcon().getResId());
        assertEquals("التالي", rows.get(0).getTexts().get(1));
        // Only the current errand's row has a second text; the other six rows have one each.
        for (Row row : rows.subList(1, 7)) assertEquals(1, row.getTexts().size());
    }

    @Test
    public void rowAndStartOpenPrepWithHornAndPrepClip() {
        // With clipMillis at 0, each clip completes while the tap idles the looper, so the horn
        // and the prep clip both start within one tap.
        assertEquals(Arrays.asList(voice("fn-honk"), voice("fn/462a64fb")),
                eventsAfter(() -> tap("2")));
        assertTrue(host.top() instanceof PrepScreen);
        tap("back");
        // Opening row 2 and backing out leaves that errand marked as the current one.
        assertEquals("التالي", rows().get(1).getTexts().get(1));
        assertEquals(Arrays.asList(voice("fn-honk"), voice("fn/462a64fb")),
                eventsAfter(() -> tap("ابدأ")));
        assertTrue(host.top() instanceof PrepScreen);
    }

    @Test
    public void goStartsNavigationOnceAndShowsTheDrive() {
        tap("1");
        assertEquals(Arrays.asList("navigation started", voice("fn-honk"), voice("go-gov"),
                voice("tr-ok")), eventsAfter(() -> tap("انطلق")));
        assertTrue(host.top() instanceof DriveScreen);
        assertEquals("إلى مراجعة الجوازات", ((NavigationTemplate) host.template).getNavigationInfo().getTitle());
        tap("وصلت", "خلصت، التالي");
        // After arriving and moving on, a second go must not start navigation again.
        assertFalse(eventsAfter(() -> tap("انطلق")).contains("navigation started"));
    }

    @Test
    public void driveCountsDownWithNearCueOnceAndDrawsTheMap() {
        tap("2", "انطلق");
        // One second in, nothing is spoken and 360 s are left, with the distance at 6/7 of 3.0.
        // The near cue comes in the next second and only once.
        assertTrue(eventsAfter(() -> host.waitSeconds(1)).isEmpty());
        TravelEstimate est = ((NavigationTemplate) host.template).getDestinationTravelEstimate();
        assertEquals(360, est.getRemainingTimeSeconds());
        assertEquals(3.0 * 6 / 7, est.getRemainingDistance().getDisplayDistance(), 1e-9);
        assertEquals("الرحمانية · 6 د", ((NavigationTemplate) host.template).getNavigationInfo().getText());
        assertEquals(Arrays.asList(voice("fn-tone"), voice("near")), eventsAfter(() -> host.waitSeconds(1)));
        assertTrue(eventsAfter(() -> host.waitSeconds(1)).isEmpty());
        // Reads Host.display, the bitmap that the app's map drawing fills, at the bottom-right
        // corner and at (40, 40).
        assertEquals(0xFF021433, host.display.getPixel(Host.WIDTH - 5, Host.HEIGHT - 5));
        assertEquals(0xFFFFC107, host.display.getPixel(40, 40));
    }

    @Test
    public void arrivalAtZeroPlaysClipsAndNextOpensPrepWithDriveDestroyed() {
        tap("2", "انطلق");
        Screen drive = host.top();
        // Seven seconds cover the near cue and the arrival, which plays the greeting and then this
        // errand's own clip.
        assertEquals(Arrays.asList(voice("fn-tone"), voice("near"),
                voice("fn-wasalna"), voice("fn/d766987e")), eventsAfter(() -> host.waitSeconds(7)));
        assertTrue(host.top() instanceof ArriveScreen);
        assertEquals("وصلنا. الله يسهّل أمرك.", ((MessageTemplate) host.template).getMessage());
        tap("خلصت، التالي");
        assertTrue(host.top() instanceof PrepScreen);
        // Moving on pops the drive screen, and ScreenManager marks popped screens DESTROYED.
        assertSame(Lifecycle.State.DESTROYED, drive.getLifecycle().getCurrentState());
        // Ten silent seconds show that no countdown keeps running after the drive screen is gone.
        assertTrue(eventsAfter(() -> host.waitSeconds(10)).isEmpty());
    }

    @Test
    public void endStopsNavigationAndReturnsToTheSameErrand() {
        tap("3", "انطلق");
        host.waitSeconds(2);
        assertEquals(Arrays.asList("navigation ended"), eventsAfter(() -> tap("إنهاء")));
        assertTrue(host.top() instanceof DayScreen);
        assertEquals("التالي", rows().get(2).getTexts().get(1));
        // Ending clears the app's surface callback, which Host stores as null.
        assertEquals(null, host.surfaceCallback);
        assertTrue(eventsAfter(() -> host.waitSeconds(40)).isEmpty());
    }

    @Test
    public void lastArrivalEndsNavigationAndNewDayStartsOver() {
        tap("7", "انطلق");
        // Arriving at the seventh and last errand ends navigation before the closing clip.
        assertEquals(Arrays.asList("navigation ended", voice("fn-kafu")), eventsAfter(() -> tap("وصلت")));
        assertTrue(host.top() instanceof DoneScreen);
        tap("يوم جديد");
        assertTrue(host.top() instanceof DayScreen);
        assertEquals("التالي", rows().get(0).getTexts().get(1));
    }

    @Test
    public void carStoppingNavigationLetsTheNextGoStartANewSession() {
        tap("1", "انطلق");
        // The car's stop reaches the app's NavigationManagerCallback. The later End must not
        // report an end again, and the next go must start navigation anew.
        host.stopNavigation();
        assertFalse(eventsAfter(() -> tap("إنهاء")).contains("navigation ended"));
        tap("1");
        assertTrue(eventsAfter(() -> tap("انطلق")).contains("navigation started"));
    }

    @Test
    public void errandWithoutArrivalTextOrClipShowsOnlyTheGreeting() {
        tap("4", "انطلق");
        // Errand 4 has no arrival text or clip, so only the greeting plays and the message is the
        // greeting alone.
        assertEquals(Arrays.asList(voice("fn-wasalna")), eventsAfter(() -> tap("وصلت")));
        assertEquals("وصلنا.", ((MessageTemplate) host.template).getMessage());
    }

    @Test
    public void newCueCutsOffTheSequenceStillPlaying() {
        // Each clip lasts 300 ms, and a tap idles without moving time, so the horn from tapping 2
        // is still playing when go is tapped. Go's cue releases it, so the queued prep clip never
        // starts. waitSeconds(1) then lets go's three clips start in turn.
        host.clipMillis = 300;
        tap("2", "انطلق");
        host.waitSeconds(1);
        assertEquals(Arrays.asList(voice("fn-honk"), "navigation started", voice("fn-honk"),
                voice("go-bank"), voice("tr-ok")), host.events.subList(0, 5));
    }
}
