package adloader

/** The in-house ad loader, under the name SplashActivity and RewardAdUtils import. */
typealias AdLoader = app.loader.AdLoader
