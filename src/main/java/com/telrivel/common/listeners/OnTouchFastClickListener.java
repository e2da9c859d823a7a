package com.telrivel.common.listeners;

import android.view.MotionEvent;
import android.view.View;

/** Clicks the view as soon as it is touched, without waiting for the finger to lift. */
public class OnTouchFastClickListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) v.performClick();
        return true;
    }
}
