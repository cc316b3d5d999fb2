package com.lh.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import com.lh.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters of any view.
 */
public class ViewAdapter {
    /**
     * Clicks within this interval of the previous accepted click are ignored.
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Runs the command on click. With isThrottleFirst set, a click within CLICK_INTERVAL ms of the
     * last accepted one is dropped.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
