/*
 * Holds a message, an index and a finish-reason string, each nullable and null by default.
 */
package com.melvoto.memo.talktochatgp.domain.network.models

data class ChatGPChoicesFromWs(
    var message: MessageFromWs? = null,
    var index: Int? = null,
    var finishReason: String? = null
)
