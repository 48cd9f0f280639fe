/*
 * Binds a fixed adapter position to a click listener, so one Callback can serve every item and be
 * told which position and view were clicked.
 */
package com.cts.oct.adapter.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final Callback listener;
    /**
     * Fixed when the listener is built; if items move, the view needs a new listener or it reports
     * the old position.
     */
    final int position;

    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }
}
