package com.elletra.app.ui.callback;

import android.view.View;

/**
 * Click listener that passes its position and the clicked view to a callback.
 *
 * @see ItemClickCallback
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Position is fixed at construction, so a listener must be rebuilt if the item moves.
     */
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the stored position, not one looked up at click time.
        callback.onItemClick(position, view);
    }

    /**
     * Communicate on item click.
     */
    public interface ItemClickCallback {
        /**
         * Receives the position given to the listener and the view that was clicked.
         */
        void onItemClick(int pos, View view);
    }
}
