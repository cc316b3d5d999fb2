/*
 * Stand-in for androidx.databinding.adapters.ListenerUtil (the databinding runtime is not
 * served): remembers the listener an adapter last put on a view, so that the next call can remove
 * it. Kept as a view tag under the id resource of the given name (the app defines "textWatcher"),
 * or, without such an id, in a weak map.
 */
package androidx.databinding.adapters;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<String, Integer> sKeys = new HashMap<>();
    private static final Map<String, WeakHashMap<View, WeakReference<Object>>> sUntagged = new HashMap<>();

    private ListenerUtil() {
    }

    /** Stores listener for the view under the name and returns the one stored before (or null). */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, String name) {
        int key = key(view, name);
        if (key != 0) {
            Object old = view.getTag(key);
            view.setTag(key, listener);
            return (T) old;
        }
        synchronized (sUntagged) {
            WeakHashMap<View, WeakReference<Object>> map = sUntagged.get(name);
            if (map == null) {
                map = new WeakHashMap<>();
                sUntagged.put(name, map);
            }
            WeakReference<Object> old = listener == null ? map.remove(view) : map.put(view, new WeakReference<Object>(listener));
            return old == null ? null : (T) old.get();
        }
    }

    private static int key(View view, String name) {
        synchronized (sKeys) {
            Integer key = sKeys.get(name);
            if (key == null) {
                key = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
                sKeys.put(name, key);
            }
            return key;
        }
    }
}
