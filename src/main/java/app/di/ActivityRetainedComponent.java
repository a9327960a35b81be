package app.di;

/**
 * Base of the component between the application and activity levels.
 */
public abstract class ActivityRetainedComponent implements qe.b_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, we.a_2 {}
