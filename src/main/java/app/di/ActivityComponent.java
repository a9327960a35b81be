/*
 * Activity-level component type: it joins the injector interfaces of the four app activities with
 * Hilt's activity component, view model factory and fragment-builder entry points, so one object
 * serves all of them.
 */
package app.di;

import activityinjectors.BaseActivityInjector;
import activityinjectors.LanguageSelectActivityInjector;
import activityinjectors.MainActivityInjector;
import activityinjectors.PrivacyActivityInjector;

public abstract class ActivityComponent
    implements BaseActivityInjector, LanguageSelectActivityInjector, MainActivityInjector,
    PrivacyActivityInjector, dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
