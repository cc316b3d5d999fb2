package com.lh.mvvmhabit.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.mvvmhabit.binding.command.BindingConsumer;

/**
 * Subscribes a screen to the events sent through Messenger; the subscription ends when the
 * screen is destroyed.
 */
public class BroadcastUtils {

    /**
     * The camera screens send a TakePictureEvent with the saved file and its card type.
     */
    public static void obserTakePictureEvent(final LifecycleOwner owner, BindingConsumer<TakePictureEvent> consumer) {
        Messenger.getDefault().register(owner, TakePictureEvent.class, consumer);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    Messenger.getDefault().unregister(owner);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
