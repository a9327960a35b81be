package com.example.adssdk.native_ad

enum class NativeAdType { DEFAULT_AD, PRE_CACHE_AD, EXIT_SCREEN_AD }
