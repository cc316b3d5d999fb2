package com.lh.base.notify;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer channel of the app screens: Notify publishes pushed events (an action code and its
 * data) and every registered screen receives them, in the order registered. It is kept apart from
 * the driver module's own channel, whose action codes differ.
 */
public class Publisher {
    private static final List<MyObserver> observers = new ArrayList<>();

    public static synchronized void addOb(MyObserver o) {
        if (o != null && !observers.contains(o)) {
            observers.add(o);
        }
    }

    public static synchronized void removeOb(MyObserver o) {
        observers.remove(o);
    }

    public static synchronized void clear() {
        observers.clear();
    }

    /**
     * A copy is walked, so an observer may remove itself while being notified.
     */
    public static void publish(int action, Object data) {
        List<MyObserver> copy;
        synchronized (Publisher.class) {
            copy = new ArrayList<>(observers);
        }
        for (MyObserver o : copy) {
            o.onNotify(action, data);
        }
    }

    public interface MyObserver {
        void onNotify(int action, Object data);
    }
}
