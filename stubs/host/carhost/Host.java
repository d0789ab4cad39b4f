/*
 * Stand-in for the car host (Android Auto), run under Robolectric: it binds the app's service as
 * the manifest declares it, shows and taps templates, lets time pass, and stands in for the car's
 * display (a bitmap saved as PNG) and speaker (MediaPlayer's shadow, noting each clip).
 */
package carhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;

import androidx.car.app.CarAppService;
import androidx.car.app.CarContext;
import androidx.car.app.HostListener;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.Session;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.model.Action;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.TravelEstimate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Host implements HostListener {
    public static final int WIDTH = 800, HEIGHT = 480;

    /** Navigation started or ended and each voice clip, in order. */
    public final List<String> events = new ArrayList<>();
    /** How long each clip plays. */
    public int clipMillis = 0;
    public final File mapPng = new File("target/car-host/map.png");
    public Template template;
    public final Bitmap display = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    public int framesDrawn;

    private final Map<Long, String> clipsByOffset = new HashMap<>();
    private CarContext car;
    private boolean stale;
    public SurfaceCallback surfaceCallback;
    private boolean surfaceGiven;

    public Host start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("androidx.car.app.CarAppService").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(bind, 0);
        Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        CarAppService service = (CarAppService) Robolectric.buildService(type, bind).create().bind().get();
        findClips(app.getAssets(), "");
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            String clip = clipsByOffset.getOrDefault(offset, "unknown clip at " + offset);
            events.add("voice " + clip);
            return clip;
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(clipMillis, 0));
        Session session = service.onCreateSession();
        car = new CarContext(service, this);
        session.attach(car);
        // Android Auto reaches the app's service over a binder from its own process. Here the host
        // calls onCreateSession on the service object it built and hands the session its car
        // context through attach.
        screens().push(session.onCreateScreen(bind));
        settle();
        return this;
    }

    private void findClips(AssetManager assets, String dir) throws IOException {
        for (String name : assets.list(dir)) {
            String path = dir.isEmpty() ? name : dir + "/" + name;
            if (!name.endsWith(".mp3")) { findClips(assets, path); continue; }
            try (AssetFileDescriptor fd = assets.openFd(path)) { clipsByOffset.put(fd.getStartOffset(), path); }
        }
    }

    private ScreenManager screens() { return car.getCarService(ScreenManager.class); }

    public Screen top() { return screens().getTop(); }

    /** Taps a row by its number or an action by its title ("back" for the header's back). */
    public boolean tap(String what) {
        if (template instanceof ListTemplate && what.matches("\\d+")) {
            List<Row> rows = ((ListTemplate) template).getSingleList().getItems();
            int i = Integer.parseInt(what) - 1;
            if (i < 0 || i >= rows.size()) return false;
            rows.get(i).getOnClickListener().onClick();
        } else {
            Action action = actions().stream().filter(a -> what.equals(title(a))).findFirst().orElse(null);
            if (action == null) return false;
            // Pops the screen directly for the header BACK. In the library, BACK goes through the
            // car context's back-pressed dispatcher, whose default action pops the screen.
            if (action == Action.BACK) screens().pop(); else action.getOnClickListener().onClick();
        }
        settle();
        return true;
    }

    public void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** The car stops navigation. */
    public void stopNavigation() {
        events.add("car stopped navigation");
        car.getCarService(NavigationManager.class).onStopNavigation();
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (surfaceCallback != null && !surfaceGiven) {
            surfaceGiven = true;
            surfaceCallback.onSurfaceAvailable(new SurfaceContainer(new Display(), WIDTH, HEIGHT));
            surfaceCallback.onVisibleAreaChanged(new Rect(0, 0, WIDTH, HEIGHT));
        }
        if (stale) { stale = false; template = top().onGetTemplate(); }
    }

    @Override public void onInvalidate(Screen screen) { stale = true; }
    @Override public void onNavigationStarted() { events.add("navigation started"); }
    @Override public void onNavigationEnded() { events.add("navigation ended"); }
    @Override public void onSurfaceCallback(SurfaceCallback callback) { surfaceCallback = callback; surfaceGiven = false; }

    private List<Action> actions() {
        List<Action> all = new ArrayList<>();
        if (template instanceof ListTemplate) {
            ListTemplate t = (ListTemplate) template;
            all.add(t.getHeaderAction());
            if (t.getActionStrip() != null) all.addAll(t.getActionStrip().getActions());
        } else if (template instanceof MessageTemplate) {
            all.add(((MessageTemplate) template).getHeaderAction());
            all.addAll(((MessageTemplate) template).getActions());
        } else if (template instanceof NavigationTemplate) {
            all.addAll(((NavigationTemplate) template).getActionStrip().getActions());
        }
        all.remove(null);
        return all;
    }

    private static String title(Action a) { return a == Action.BACK ? "back" : String.valueOf(a.getTitle()); }

    /** The top screen as the car would show it. */
    public String show() {
        StringBuilder s = new StringBuilder("[" + top().getClass().getSimpleName() + " · "
                + template.getClass().getSimpleName() + "]\n");
        if (template instanceof ListTemplate) {
            ListTemplate t = (ListTemplate) template;
            s.append(t.getTitle()).append('\n');
            int n = 1;
            for (Row row : t.getSingleList().getItems()) {
                s.append("  ").append(n++).append(") ").append(row.getTitle());
                for (CharSequence text : row.getTexts()) s.append(" | ").append(text);
                s.append(row.getImage() != null ? " [icon]\n" : "\n");
            }
        } else if (template instanceof MessageTemplate) {
            MessageTemplate t = (MessageTemplate) template;
            s.append(t.getTitle()).append(t.getIcon() != null ? " [icon]\n" : "\n").append(t.getMessage()).append('\n');
        } else if (template instanceof NavigationTemplate) {
            NavigationTemplate t = (NavigationTemplate) template;
            TravelEstimate est = t.getDestinationTravelEstimate();
            DateTimeWithZone at = est.getArrivalTimeAtDestination();
            s.append(t.getNavigationInfo().getTitle()).append(" · ").append(t.getNavigationInfo().getText())
                    .append(String.format(Locale.ROOT, "%n%.1f km · %d min left · arrives %tR %s%n",
                            est.getRemainingDistance().getDisplayDistance(), est.getRemainingTimeSeconds() / 60,
                            Instant.ofEpochMilli(at.getTimeSinceEpochMillis()).atZone(ZoneId.of(at.getZoneId())), at.getZoneId()));
        }
        s.append("actions:");
        for (Action a : actions()) s.append(" [").append(title(a)).append(a.getFlags() == Action.FLAG_PRIMARY ? "*]" : "]");
        return s.append('\n').toString();
    }

    /** The car display, saved as a PNG at each frame that the app posts. */
    private final class Display extends Surface {
        @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(display); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {
            framesDrawn++;
            mapPng.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(mapPng)) {
                display.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
