package app.interstitial

/** Outcome of an interstitial load; every member has an empty default. */
interface AdLoadListener {
    fun onAlreadyLoaded() {}

    fun onLoaded(responseTime: String) {}

    fun onFailed(errorCode: String, responseTime: String) {}

    fun onValidated() {}
}

/** Outcome of an interstitial show. */
interface FullScreenAdListener {
    fun onShown() {}

    fun onDismissed() {}

    fun onFailedToShow() {}

    fun onNotAvailable() {}
}
