/*
 * Serializable value describing one theme row: name, drawable resource and selection flag.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes

import java.io.Serializable

data class Themes(val themeName: String, val themeDrawableResource: Int, val isSelected: Boolean) : Serializable
