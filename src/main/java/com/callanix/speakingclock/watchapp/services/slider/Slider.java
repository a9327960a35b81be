/*
 * SeekBar used as a slide-to-confirm control. A drag may only begin on the thumb. On release,
 * progress above 85 sends the bound SlideView to the bound listener, and the bar always snaps back
 * to 0. bind supplies the listener and view, and setThumb keeps the drawable used for the hit
 * test.
 */
package com.callanix.speakingclock.watchapp.services.slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class Slider extends AppCompatSeekBar {
    private Drawable thumb;
    private SlideView.OnSlideListener listener;
    private SlideView slideView;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void bind(SlideView.OnSlideListener listener, SlideView okView) {
        this.listener = listener;
        this.slideView = okView;
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP.
        if (event.getAction() == 0) {
            // A drag may only start on the thumb itself.
            if (!this.thumb.getBounds().contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            // This stops a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == 1) {
            // The check is strict: a progress of 86 or more fires the callback, and 85 does not.
            if (getProgress() > 85) {
                SlideView.OnSlideListener onSlideListener = this.listener;
                if (onSlideListener != null) {
                    onSlideListener.onSlideComplete(this.slideView);
                }
            }
            getParent().requestDisallowInterceptTouchEvent(false);
            setProgress(0);
            return true;
        }
        // Other events go to the seek bar so the thumb can move. Returning true keeps the rest of
        // the gesture coming here.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void setThumb(Drawable thumb) {
        // The drawable is kept because onTouchEvent tests touches against its bounds.
        this.thumb = thumb;
        super.setThumb(thumb);
    }
}
