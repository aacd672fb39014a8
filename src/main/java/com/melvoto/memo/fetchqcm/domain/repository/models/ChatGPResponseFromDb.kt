/*
 * Holds a nullable creation value and a mutable choices list that starts empty rather than null.
 */
package com.melvoto.memo.fetchqcm.domain.repository.models

data class ChatGPResponseFromDb(
    var created: Long? = null,
    var choices: ArrayList<ChatGPChoicesFromDb> = arrayListOf()
)
