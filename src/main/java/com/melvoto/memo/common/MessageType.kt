/*
 * Four message categories, each paired with a display label string.
 */
package com.melvoto.memo.common

enum class MessageType(val value: String) {
    INFO("Information"),
    ERROR("Error"),
    ALERT("Alert"),
    SUCCESS("Success");
}
