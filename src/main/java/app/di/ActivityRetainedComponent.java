/*
 * Retained component type combining Hilt's activity-retained component with entry points for
 * building activity components and reaching the retained lifecycle.
 */
package app.di;

public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
