package com.dranevo.taxi.cardview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The BBX module's card container: AndroidX's CardView under the module's name.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
