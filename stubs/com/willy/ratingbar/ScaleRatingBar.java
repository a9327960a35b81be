// Stand-in for com.github.ome450901:SimpleRatingBar (not served): ScaleRatingBar, a view the layouts inflate; no member is called.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
