package com.callanix.speakingclock.watchapp.reminder;

import app.support.state.Flags;

class AdCallback extends com.google.android.gms.ads.b0.b_2 {
    final /* synthetic */ CreateNote this$0;

    AdCallback(CreateNote createNote) {
        this.this$0 = createNote;
    }

    // Returns the owning note screen only while the shared counter is positive.
    public static CreateNote getOwner(Object o) {
        // Any argument but an AdCallback throws here, and only when the count is positive.
        return Flags.count() > 0 ? ((AdCallback) o).this$0 : null;
    }
}
