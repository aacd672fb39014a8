/*
 * Response holding a nullable creation time and a list of choices, empty by default.
 */
package com.melvoto.memo.talktochatgp.domain.network.models

import java.util.ArrayList

data class ChatGPResponseFromWs(
    var created: Long? = null,
    var choices: ArrayList<ChatGPChoicesFromWs> = arrayListOf()
)
