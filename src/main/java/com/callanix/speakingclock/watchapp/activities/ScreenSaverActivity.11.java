package com.callanix.speakingclock.watchapp.activities;

import android.os.Bundle;
import android.view.View;

public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super.onCreate call; omitting it throws at runtime.
        super.onCreate(savedInstanceState);
        // The layout id is stored masked; the two mask values restore the real id at runtime.
        screen.content.ContentSetter.setupScreen(this, 0x7f0c3282
                ^ 9844
                ^ maskOf(guard.core.keys.store.layout.source.FirstMaskSource.value())
                ^ maskOf(com.bumptech.glide.SecondMaskSource.value()));
        // Runs only after the screen content is set, so view setup sees the applied layout.
        initViews(this);
    }

}
