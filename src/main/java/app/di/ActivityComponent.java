package app.di;

import activities.BaseActivityInjector;
import activities.LanguageSelectActivityInjector;
import activities.MainActivityInjector;
import activities.PrivacyActivityInjector;

/**
 * Activity-level component; the four activity injector interfaces supply its inject methods.
 */
public abstract class ActivityComponent
    implements BaseActivityInjector, LanguageSelectActivityInjector, MainActivityInjector,
    PrivacyActivityInjector, qe.a_2, ue.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, we.a_2 {}
