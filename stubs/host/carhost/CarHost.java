/*
 * The README's start command, not a test: runs the app in the car host stand-in with the steps in
 * -Dsteps and prints what the app reported and the screen after each step.
 */
package carhost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarHost {
    private Host host;
    private int reported;
    private int frames;

    @Test
    public void run() throws Exception {
        host = new Host().start();
        report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] words = step.split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            if (words[0].equals("tap")) {
                if (!host.tap(arg)) { System.out.println("> " + step + ": the screen shows no '" + arg + "'\n"); continue; }
            } else if (words[0].equals("wait") && arg.matches("\\d+")) {
                host.waitSeconds(Integer.parseInt(arg));
            } else if (words[0].equals("stop")) {
                host.stopNavigation();
            } else {
                System.out.println("> " + step + ": unknown step (tap, wait <seconds>, stop)");
                continue;
            }
            report(step);
        }
    }

    private void report(String step) {
        StringBuilder s = new StringBuilder("> " + step + "\n");
        while (reported < host.events.size()) s.append("  * ").append(host.events.get(reported++)).append('\n');
        if (host.framesDrawn > frames) {
            frames = host.framesDrawn;
            s.append("  * map drawn: ").append(host.mapPng.getAbsolutePath()).append('\n');
        }
        System.out.println(s.append(host.show()));
    }
}
