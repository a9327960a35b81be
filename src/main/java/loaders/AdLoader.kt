package loaders

/** The in-house ad loader, under the name PremiumScreenActivity imports. */
typealias AdLoader = app.loader.AdLoader
