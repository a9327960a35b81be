package com.callanix.speakingclock.watchapp.services

import com.example.adssdk.fcm.FCMService
import com.google.firebase.messaging.RemoteMessage

/**
 * Both callbacks defer to FCMService first. App-specific handling belongs after the super calls.
 */
class FcmServiceProject : FCMService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // if any logic related to you application then do here
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // if any logic related to you application then do here.
    }
}
