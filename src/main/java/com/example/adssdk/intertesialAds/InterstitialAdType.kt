package com.example.adssdk.intertesialAds

enum class InterstitialAdType { DEFAULT_AD, NEW_INSTANCE_AD }
