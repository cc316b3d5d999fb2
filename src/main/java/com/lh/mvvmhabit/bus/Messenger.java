/*
 * getDefault builds one shared instance on first use. register appends an entry; unregister drops
 * every entry of a recipient; send gathers the matching entries under the list's lock and runs
 * them on the main thread. Because each access to the list holds its lock, any thread may call
 * these methods.
 */
package com.lh.mvvmhabit.bus;

import android.os.Handler;
import android.os.Looper;

import com.lh.mvvmhabit.binding.command.BindingConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-process message bus: a screen registers a consumer for a message type, another sends an
 * object, and every consumer registered for its type (or a supertype) receives it on the main
 * thread.
 */
public class Messenger {
    /**
     * volatile makes the double-checked locking in getDefault hand out only a fully built
     * instance.
     */
    private static volatile Messenger defaultInstance;

    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    private static class Registration {
        final Object recipient;
        final Class<?> type;
        final BindingConsumer consumer;

        Registration(Object recipient, Class<?> type, BindingConsumer consumer) {
            this.recipient = recipient;
            this.type = type;
            this.consumer = consumer;
        }
    }

    /**
     * Entries are not de-duplicated: registering the same consumer twice makes each message reach
     * it twice.
     */
    public <T> void register(Object recipient, Class<T> type, BindingConsumer<T> consumer) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, type, consumer));
        }
    }

    public void unregister(Object recipient) {
        synchronized (registrations) {
            // Walks from the end so removing index i does not shift entries still to be checked.
            for (int i = registrations.size() - 1; i >= 0; i--) {
                // Matches by identity, so an object that is merely equal to the recipient is not
                // removed.
                if (registrations.get(i).recipient == recipient) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Delivers the message to each consumer registered for its class.
     */
    @SuppressWarnings("unchecked")
    public void send(final Object message) {
        if (message == null) {
            return;
        }
        // The copy lets consumers run outside the lock, so they may register or unregister without
        // disturbing this loop; an entry unregistered after the copy still gets this message.
        final List<Registration> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (r.type.isInstance(message)) {
                    targets.add(r);
                }
            }
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (Registration r : targets) {
                    r.consumer.call(message);
                }
            }
        };
        // On the main thread the consumers run before send returns; from another thread they run
        // later, in the handler's queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
