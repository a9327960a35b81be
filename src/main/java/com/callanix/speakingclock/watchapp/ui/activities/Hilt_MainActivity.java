/*
 * Adds MainActivity's own injection on top of BaseActivity. The constructor registers a
 * context-available listener, and inject() casts the component from generatedComponent() to
 * MainActivityInjector and injects this activity once.
 */
package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.MainActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MainActivity extends BaseActivity {
    private boolean injected3 = false;

    Hilt_MainActivity() {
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
        // injected3 guards this level on its own, so when both registered listeners call inject(),
        // only the first call injects and the second does nothing.
        if (!injected3) {
            injected3 = true;

            Object self = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            dagger.hilt.internal.GeneratedComponentManagerHolder generatedComponentManager = (dagger.hilt.internal.GeneratedComponentManagerHolder) self;
            Object component = generatedComponentManager.generatedComponent();
            MainActivityInjector comp = (MainActivityInjector) component;
            comp.inject((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        }
    }
}
