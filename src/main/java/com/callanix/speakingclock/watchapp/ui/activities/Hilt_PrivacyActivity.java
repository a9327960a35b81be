/*
 * Adds PrivacyActivity's own injection on top of BaseActivity. The constructor registers a
 * context-available listener, and inject() casts the component from generatedComponent() to
 * PrivacyActivityInjector and injects this activity once.
 */
package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.PrivacyActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PrivacyActivity extends BaseActivity {
    private boolean injected4 = false;

    Hilt_PrivacyActivity() {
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
        // injected4 guards this level on its own, so when both registered listeners call inject(),
        // only the first call injects and the second does nothing.
        if (!injected4) {
            injected4 = true;

            Object self = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            dagger.hilt.internal.GeneratedComponentManagerHolder generatedComponentManager = (dagger.hilt.internal.GeneratedComponentManagerHolder) self;
            Object component = generatedComponentManager.generatedComponent();
            PrivacyActivityInjector comp = (PrivacyActivityInjector) component;
            comp.inject((PrivacyActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        }
    }
}
