package app.ads.inflater

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

/** Placeholders BannerAdUtils shows in the container while a validated banner loads. */
object LightBannerInflater {
    fun inflate(inflater: LayoutInflater) = ViewBinding { View(inflater.context) }
}

object DarkBannerInflater {
    fun inflate(inflater: LayoutInflater) = LightBannerInflater.inflate(inflater)
}
