/*
 * Stand-in for the Car App Library's ScreenManager: a stack of screens. The top screen is resumed,
 * the ones below it are stopped, and popped screens are destroyed.
 */
package androidx.car.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;
import java.util.Deque;

public class ScreenManager {
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final HostListener host;

    ScreenManager(HostListener host) { this.host = host; }

    public Screen getTop() { return stack.peek(); }

    public void push(Screen screen) {
        if (!stack.isEmpty()) stack.peek().moveTo(Lifecycle.State.CREATED);
        stack.push(screen);
        showTop();
    }

    public void pop() {
        if (stack.size() > 1) stack.pop().moveTo(Lifecycle.State.DESTROYED);
        showTop();
    }

    public void popToRoot() {
        while (stack.size() > 1) stack.pop().moveTo(Lifecycle.State.DESTROYED);
        showTop();
    }

    private void showTop() {
        stack.peek().moveTo(Lifecycle.State.RESUMED);
        host.onInvalidate(stack.peek());
    }

    void invalidate(Screen screen) { if (screen == getTop()) host.onInvalidate(screen); }
}
