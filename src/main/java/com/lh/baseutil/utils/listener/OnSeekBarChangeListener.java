/*
 * Callback reporting a seek bar's new progress and whether the user caused it.
 */
package com.lh.baseutil.utils.listener;

import android.widget.SeekBar;

public interface OnSeekBarChangeListener {
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
}
