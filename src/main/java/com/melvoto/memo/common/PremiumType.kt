/*
 * Two premium tiers, each paired with its own string value.
 */
package com.melvoto.memo.common

enum class PremiumType(val value: String) {
    COMFORT("premium_comfort"),
    CLASSIC("premium_classic");
}
