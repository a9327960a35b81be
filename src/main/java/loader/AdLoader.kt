package loader

/** The in-house ad loader, under the name PremiumDialog imports. */
typealias AdLoader = app.loader.AdLoader
