/*
 * Holds a nullable creation value and a mutable choices list that starts empty rather than null.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class ChatGPResponseFromView(
    var created: Long? = null,
    var choices: ArrayList<ChatGPChoicesFromView> = arrayListOf()
)
