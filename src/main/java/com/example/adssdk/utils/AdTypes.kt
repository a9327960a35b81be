package com.example.adssdk.utils

/** Banner kinds; AdLoader receives the name as the banner size. */
enum class AdTypes { Adaptive, Collapse, LARGE_BANNER, MEDIUM_RECTANGLE }
