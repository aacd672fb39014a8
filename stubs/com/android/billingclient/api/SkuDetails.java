// Stand-in for Play Billing's SkuDetails; the app only ever has an empty list of them.
package com.android.billingclient.api;

public final class SkuDetails {
}
