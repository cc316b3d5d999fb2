/*
 * Stand-in for the NewbieGuide highlight options: what a tap on the highlighted view does.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
