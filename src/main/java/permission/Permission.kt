package permission

// The rationale texts of app.permissions under the package name that SpeakingClockFragment imports.
val audioRationale get() = app.permissions.audioRationale
val notificationRationale get() = app.permissions.notificationRationale
