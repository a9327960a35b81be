/*
 * Runs the consent flow for an activity through the User Messaging Platform and offers static
 * helpers for privacy options. Instances come from ConsentFormBuilder. requestConsentForm builds a
 * request, stores the ConsentInformation on the instance and asks for an update. On success,
 * showFormIfAvailable decides whether loadConsentForm runs. handleConsentRequirement then shows
 * the loaded form, and handleConsentStatus logs the resulting status. Apart from a null activity,
 * the success, failure and not-required paths end by calling onFormDismiss, so the caller can
 * continue after any outcome.
 */
package admob.consent

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentInformation

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.FormError as ConsentFormError
import com.google.android.ump.ConsentForm as ConsentFormLoader
import com.google.android.ump.ConsentRequestParameters as ConsentRequest
import com.google.android.ump.UserMessagingPlatform as ConsentUtils

import analytics.Logger

/**
 * The constructor is private, so build() is the only way to get an instance, and every setting is
 * fixed from then on.
 */
class AdmobConsentForm private constructor(private val activity: Activity?,
                                           private val deviceId: String,
                                           private val debugGeography: Int,
                                           private val tagForUnderAge: Boolean,
                                           private val debugEnabled: Boolean) {
    /**
     * requestConsentForm sets this before sending the update request. The companion callbacks read
     * the status from here, so it stays null if requestConsentForm returned early.
     */
    private var consentInformation: ConsentInformation? = null

    companion object {
        /**
         * Returns true only when the platform reports REQUIRED. Any exception is printed and
         * turned into false, so a caller gets an answer instead of a crash.
         */
        fun isPrivacyOptionsRequired(context: Activity): Boolean {
            return try {
                ConsentUtils.getConsentInformation(context).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }

        fun createBuilder(activity: Activity?): ConsentFormBuilder {
            return ConsentFormBuilder(activity)
        }

        fun getInstance(activity: Activity?): ConsentFormBuilder = createBuilder(activity)

        val tag: String = "AdmobConsentForm"

        /**
         * If the call itself throws, the handler receives null. A null argument therefore does not
         * tell a clean dismissal apart from a thrown exception.
         */
        fun showPrivacyOptionsForm(activity: Activity, clickHandler: ((ConsentFormError?) -> Unit)? = null) {
            try {
                ConsentUtils.showPrivacyOptionsForm(activity) { error: ConsentFormError? ->
                    reportError(clickHandler, error)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                clickHandler?.invoke(null)
            }
        }

        /**
         * The handler runs before the log line, and a null error is still logged, with its message
         * shown as null.
         */
        private fun reportError(clickHandler: ((ConsentFormError?) -> Unit)?, error: ConsentFormError?) {
            clickHandler?.invoke(error)
            Log.e(tag, "error: ${error?.message}")
        }

        /**
         * First success callback. The comparison with true sends a null consentInformation to the
         * else branch, which skips loading and calls onFormDismiss straight away.
         */
        private fun showFormIfAvailable(
            admobConsentForm: AdmobConsentForm,
            onFormDismiss: () -> Unit
        ) {
            Logger.logEvent(
                "GDPR_splash_consent_update",
                "GDPR_splash_consent_update-->Click"
            )
            if (admobConsentForm.consentInformation?.isConsentFormAvailable == true) {
                Log.i(tag, "Consent Form Available")
                Logger.logEvent(
                    "GDPR_splash_consent_form_loaded",
                    "splash_consent_form_loaded"
                )
                admobConsentForm.loadConsentForm(onFormDismiss)
            } else {
                Log.e(tag, "Consent Form Not Available")
                onFormDismiss()
            }
        }

        /**
         * An update failure ends the flow through onFormDismiss, so the caller is not left
         * waiting.
         */
        private fun onConsentInfoUpdateFailure(
            onFormDismiss: () -> Unit,
            error: ConsentFormError
        ) {
            Log.e(tag, "Consent Info Update Failure: ${error.message}")
            onFormDismiss()
        }

        /**
         * Shows the loaded form only for status 2, which the code logs as required, and passes the
         * close result on to handleConsentStatus. Any other status, including null information,
         * logs an event and dismisses without showing anything.
         */
        private fun handleConsentRequirement(
            admobConsentForm: AdmobConsentForm,
            onFormDismiss: (() -> Unit)?,
            consentFormLoader: ConsentFormLoader
        ) {
            if (admobConsentForm.consentInformation?.consentStatus == 2) {
                Log.i(tag, "Consent Form Required")
                consentFormLoader.show(admobConsentForm.activity) { error ->
                    handleConsentStatus(admobConsentForm, onFormDismiss, error)
                }
            } else {
                Logger.logEvent(
                    "splash_activity_consent_state_null",
                    "splash_activity_consent_state_null-->Click"
                )
                Log.e(tag, "loadConsentForm() -> Consent Form Not Required")
                onFormDismiss?.invoke()
            }
        }

        /**
         * Re-reads the stored status after the form closes and does not read the error argument.
         * Statuses 3, 1 and 0 each log their own event, and every branch, including else, calls
         * onFormDismiss once. Example: status 1 logs the no-require event, then dismisses.
         */
        private fun handleConsentStatus(
            admobConsentForm: AdmobConsentForm,
            onFormDismiss: (() -> Unit)?,
            error: ConsentFormError?
        ) {
            when (admobConsentForm.consentInformation?.consentStatus) {
                3 -> {
                    Log.i(tag, "User Provided Consent")
                    Logger.logEvent(
                        "GDPR_splash_consent_state_obtained",
                        "GDPR_splash_consent_state_obtained-->Click"
                    )
                    onFormDismiss?.invoke()
                    return
                }

                1 -> {
                    Log.i(tag, "Consent Not Required")
                    Logger.logEvent(
                        "GDPR_splash_consent_state_no_require",
                        "GDPR_splash_consent_state_no_require-->Click"
                    )
                    onFormDismiss?.invoke()
                    return
                }

                0 -> {
                    Log.i(tag, "Consent Status Unknown")
                    Logger.logEvent(
                        "GDPR_splash_consent_state_unknown",
                        "GDPR_splash_consent_state_unknown-->Click"
                    )
                    onFormDismiss?.invoke()
                    return
                }

                else -> onFormDismiss?.invoke()
            }
        }

        /**
         * A load failure logs only the event name, not the error, and then calls onFormDismiss.
         */
        private fun onConsentStatusError(
            onFormDismiss: (() -> Unit)?,
            error: ConsentFormError?
        ) {
            Logger.logEvent(
                "splash_activity_consent_state_error",
                "splash_activity_consent_state_error-->Click"
            )
            onFormDismiss?.invoke()
        }
    }

    fun requestConsentForm(onFormDismiss: () -> Unit) {
        // This early return never calls onFormDismiss, so a caller waiting on it with a null
        // activity gets no callback.
        if (activity == null) {
            Log.e(tag, "Provided Activity is null")
            return
        }

        // Both branches set the under-age tag. Only the debug branch adds the device hash and
        // geography settings.
        val requestBuilder = if (debugEnabled) {
            // This is only used for testing.
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId(deviceId)
                .setDebugGeography(debugGeography)
                .build()
            ConsentRequest.Builder()
                .setTagForUnderAgeOfConsent(tagForUnderAge)
                .setConsentDebugSettings(debugSettings)
        } else {
            ConsentRequest.Builder().setTagForUnderAgeOfConsent(tagForUnderAge)
        }
        val consentRequest = requestBuilder.build()
        val information = ConsentUtils.getConsentInformation(activity)
        // This is assigned before the update request so the success callback can read the form
        // availability and status from it.
        consentInformation = information
        information?.requestConsentInfoUpdate(
            activity,
            consentRequest,
            { showFormIfAvailable(this@AdmobConsentForm, onFormDismiss) },
            { error -> onConsentInfoUpdateFailure(onFormDismiss, error) }
        )
    }

    private fun loadConsentForm(onFormDismiss: () -> Unit) {
        // Repeats the null guard; returning here also skips onFormDismiss.
        activity ?: return
        ConsentUtils.loadConsentForm(
            activity,
            { consentFormLoader: ConsentFormLoader ->
                handleConsentRequirement(
                    this@AdmobConsentForm,
                    onFormDismiss,
                    consentFormLoader
                )
            },
            { error: ConsentFormError? ->
                onConsentStatusError(
                    onFormDismiss,
                    error
                )
            }
        )
    }

    /**
     * Holds defaults of an empty device id, geography 1, no under-age tag and debug off. build()
     * passes these straight to the private constructor.
     */
    class ConsentFormBuilder(private val activity: Activity?) {
        private var deviceId = ""
        private var debugGeography = 1
        private var tagForUnderAge = false
        private var debugEnabled = false
        fun build(): AdmobConsentForm {
            return AdmobConsentForm(
                activity,
                deviceId,
                debugGeography,
                tagForUnderAge,
                debugEnabled
            )
        }
    }
}
