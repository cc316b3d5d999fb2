/*
 * Wraps a module OnSeekBarChangeListener in the widget's own listener type and installs it on the
 * seek bar, replacing any listener set before.
 */
package com.lh.baseutil.utils;

import android.widget.SeekBar;

import com.lh.baseutil.utils.listener.OnSeekBarChangeListener;

/**
 * Adapts the single-method listeners of this module to the widgets' own listener types.
 */
public class WidgetListenerUtils {

    public static void setSeekBarChangeListener(SeekBar seekBar, final OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A null listener is allowed; progress changes are then dropped.
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            // Touch start and stop are not passed on, so the module listener hears only progress
            // changes.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
