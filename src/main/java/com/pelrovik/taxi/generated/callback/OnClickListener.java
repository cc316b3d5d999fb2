/*
 * Adapts View.OnClickListener to a shared Listener, passing a fixed sourceId with each click so
 * that one Listener can tell apart the views it serves.
 */
package com.pelrovik.taxi.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int sourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view0) {
        
        // The clicked view is passed through unchanged, together with the id given at
        // construction.
        listener._internalCallbackOnClick(
            sourceId , view0);
    }


    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }



}
