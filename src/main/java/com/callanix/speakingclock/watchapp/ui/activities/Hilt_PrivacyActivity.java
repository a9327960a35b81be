package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.PrivacyActivityInjector;

import c.b_2;

/**
 * Both this listener and the one from Hilt_BaseActivity call this class's inject override.
 */
public abstract class Hilt_PrivacyActivity extends BaseActivity {
    private boolean injected4 = false;

    Hilt_PrivacyActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Two listeners reach this method, and injected4 keeps the injection to a single run.
        if (!injected4) {
            injected4 = true;

            Object self = we.e_2.a(this);
            we.c_2 generatedComponentManager = (we.c_2) self;
            Object component = generatedComponentManager.b();
            PrivacyActivityInjector comp = (PrivacyActivityInjector) component;
            comp.inject((PrivacyActivity) we.e_2.a(this));

        }
    }
}
