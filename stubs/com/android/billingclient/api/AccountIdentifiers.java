// Stand-in for Play Billing's AccountIdentifiers (not served by any registry): the ids a purchase was made with.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    public AccountIdentifiers(String obfuscatedAccountId) { this.obfuscatedAccountId = obfuscatedAccountId; }

    public String getObfuscatedAccountId() { return obfuscatedAccountId; }
}
