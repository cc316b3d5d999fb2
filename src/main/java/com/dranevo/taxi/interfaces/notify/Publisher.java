/*
 * Process-wide observer registry kept in a static list. addOb registers an observer and removeOb
 * drops it. publish hands an action code and a payload to every registered observer in the order
 * they were added.
 */
package com.dranevo.taxi.interfaces.notify;

import java.util.LinkedList;
import java.util.List;

/**
 * 用于观察者模式
 */
public class Publisher {
    private static List<MyObserver> observers = new LinkedList<>();

    public static void addOb(MyObserver o) {
        if (observers == null) {
            return;
        }
        // contains uses equals, so the same observer added twice is notified only once.
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    public static void clear() {
        if (observers == null) {
            return;
        }
        observers.clear();
    }

    public static void publish(int action, Object data) {
        if (observers == null) {
            return;
        }
        // The loop goes by index, not by iterator, so an observer that changes the list during
        // onNotify does not cause a ConcurrentModificationException.
        for (int i = 0; i < observers.size(); i++) {
            observers.get(i).onNotify(action, data);
        }
    }

    public static void removeOb(MyObserver o) {
        if (observers == null) {
            return;
        }
        observers.remove(o);
    }

	/*
	 * 观察者
     */

    public interface MyObserver {
        public abstract void onNotify(int action, Object data);
    }
}
