/*
 * Holds message text and a role, both nullable strings that default to null.
 */
package com.melvoto.memo.talktochatgp.domain.network.models

data class MessageFromWs(
    var content: String? = null,
    var role: String? = null
)
