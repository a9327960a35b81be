package app.di;

/**
 * Base of the application-level component.
 */
public abstract class FragmentInjector implements ApplicationInjector, re.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.h_2.a_2, we.a_2 {}
