package com.sollelia.custom;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a single click from a double click: a click that follows another within
 * DOUBLE_CLICK_TIME_DELTA ms is a double click, any other is a single click.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME_DELTA = 300;
    /** Time of the last single click; 0 when the next click starts a new pair. */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            lastClickTime = clickTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
