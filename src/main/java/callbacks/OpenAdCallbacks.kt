package callbacks

fun interface OpenAdLoadedCallback {
    fun onOpenAdLoaded()
}

fun interface OpenAdFailedCallback {
    fun onOpenAdFailed()
}

fun interface OpenAdValidateCallback {
    fun onOpenAdValidate()
}

fun interface OpenAdShowCompleteCallback {
    fun onShowAdComplete()
}

fun interface OpenAdShowFailedCallback {
    fun onOpenAdFailedToShow()
}
