/*
 * View model component type exposing Hilt's view model factories entry point alongside the
 * component marker.
 */
package app.di;

public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
