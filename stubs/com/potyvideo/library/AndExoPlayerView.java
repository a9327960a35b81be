// Stand-in for com.github.HamidrezaAmz:AndExoPlayer (not served): AndExoPlayerView, a view the layouts inflate; no member is called.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AndExoPlayerView extends FrameLayout {
    public AndExoPlayerView(Context context) {
        super(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
