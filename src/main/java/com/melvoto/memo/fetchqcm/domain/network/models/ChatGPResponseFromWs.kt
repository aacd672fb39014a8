/*
 * Holds a completion response: its creation time and the list of returned choices.
 */
package com.melvoto.memo.fetchqcm.domain.network.models

/**
 * The choices field starts as an empty list, not null.
 */
data class ChatGPResponseFromWs (
    var created: Long ? = null,
    var choices : ArrayList<ChatGPChoicesFromWs> = arrayListOf()
)
