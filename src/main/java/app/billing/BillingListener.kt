package app.billing

/** BillingListener under the name HomeFragment imports. */
typealias BillingListener = billing.BillingListener
