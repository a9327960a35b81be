package app.model

import java.util.Locale

/** One row of a language list: its locale, the label shown, the flag icon and whether it is the stored choice. */
data class AdListener(
    val locale: Locale?,
    val label: String,
    val icon: Int = 0,
    var isSelected: Boolean = false
)
