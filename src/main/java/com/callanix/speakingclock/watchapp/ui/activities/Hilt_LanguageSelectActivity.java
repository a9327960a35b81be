/*
 * Adds LanguageSelectActivity's own injection on top of BaseActivity. The constructor registers a
 * second context-available listener, and inject() casts the component from generatedComponent() to
 * LanguageSelectActivityInjector, then injects this activity once.
 */
package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.LanguageSelectActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_LanguageSelectActivity extends BaseActivity {
    private boolean injected2 = false;

    Hilt_LanguageSelectActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // injected2 guards this level on its own, so when both registered listeners call inject(),
        // only the first call injects and the second does nothing.
        if (!injected2) {
            injected2 = true;

            Object self = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            dagger.hilt.internal.GeneratedComponentManagerHolder generatedComponentManager = (dagger.hilt.internal.GeneratedComponentManagerHolder) self;
            Object component = generatedComponentManager.generatedComponent();
            LanguageSelectActivityInjector comp = (LanguageSelectActivityInjector) component;
            comp.inject((LanguageSelectActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        }
    }
}
