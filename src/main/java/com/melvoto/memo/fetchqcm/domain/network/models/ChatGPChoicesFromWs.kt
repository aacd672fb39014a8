/*
 * Holds one returned choice: its message, its position in the list, and why generation stopped.
 */
package com.melvoto.memo.fetchqcm.domain.network.models

data class ChatGPChoicesFromWs (
    var message: MessageFromWs ? = null,
    var index: Int ? = null,
    var finishReason: String ? = null
)
