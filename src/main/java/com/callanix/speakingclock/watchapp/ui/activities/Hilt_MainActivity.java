package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.MainActivityInjector;

import c.b_2;

/**
 * Both this listener and the one from Hilt_BaseActivity call this class's inject override.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
    private boolean injected3 = false;

    Hilt_MainActivity() {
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
        // Two listeners reach this method, and injected3 keeps the injection to a single run.
        if (!injected3) {
            injected3 = true;

            Object self = we.e_2.a(this);
            we.c_2 generatedComponentManager = (we.c_2) self;
            Object component = generatedComponentManager.b();
            MainActivityInjector comp = (MainActivityInjector) component;
            comp.inject((MainActivity) we.e_2.a(this));

        }
    }
}
