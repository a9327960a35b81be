package config

/** The ad flags, under the name SpeakingDateFragment reads them by. */
typealias BuildConfig = ads.settings.AdConfig
