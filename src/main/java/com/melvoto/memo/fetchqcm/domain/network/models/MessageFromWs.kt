/*
 * Holds a message's content and role text, both nullable and null by default.
 */
package com.melvoto.memo.fetchqcm.domain.network.models

data class MessageFromWs(
    var content: String? = null,
    var role: String? = null
)
