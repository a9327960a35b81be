package com.example.adssdk.utils

/** Which ad unit an id belongs to, named in AdManager.validateAdId messages. */
enum class AdValidationType {
    APP_OPEN_AD_HIGH, APP_OPEN_AD_MEDIUM, APP_OPEN_AD_LOW,
    BANNER_AD_LOW,
    INTERSTITIAL_AD_LOW, INTERSTITIAL_AD_MEDIUM,
    NATIVE_AD_LOW,
    REWARD_AD_LOW
}
