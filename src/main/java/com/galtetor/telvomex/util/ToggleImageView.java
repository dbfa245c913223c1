/*
 * Shows an on or off image, flips a 0/1 state on every click and reports the new state to one
 * optional listener.
 */
package com.galtetor.telvomex.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.telvomex.R;

/**
 * A two-state image button: 1 is on (ascending order, two columns), 0 is off (descending order,
 * three columns). It starts off, which matches the newest-first lists and the initial grid span,
 * and handles its own taps.
 */
public class ToggleImageView extends AppCompatImageView {

    /**
     * Told about taps only; registering a listener fires neither method, since the callers'
     * adapters may not exist yet at that point.
     */
    public interface ToggleListener {
        void onToggleOn();

        void onToggleOff();
    }

    /**
     * Only ever 0 or 1. There is no setter, so only a click changes it.
     */
    private int state = 0;
    private ToggleListener toggleListener;

    public ToggleImageView(Context context) {
        this(context, null);
    }

    public ToggleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image follows the state from the start, whatever the layout set.
        setImageResource(R.drawable.ic_toggle_off);
        setClickable(true);
    }

    public int getState() {
        return state;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        // Replaces any earlier listener. Passing null stops notifications, and the state keeps
        // flipping.
        this.toggleListener = toggleListener;
    }

    /**
     * A tap flips the state, shows its image and then tells the listener, so a listener reading
     * getState() sees the new state.
     */
    @Override
    public boolean performClick() {
        // 0 becomes 1 and 1 becomes 0.
        state = state == 1 ? 0 : 1;
        setImageResource(state == 1 ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        if (toggleListener != null) {
            if (state == 1) {
                toggleListener.onToggleOn();
            } else {
                toggleListener.onToggleOff();
            }
        }
        // Runs after the listener, so an OnClickListener set on this view also sees the flipped
        // state. Its return value, true when such a listener ran, is passed on.
        return super.performClick();
    }
}
