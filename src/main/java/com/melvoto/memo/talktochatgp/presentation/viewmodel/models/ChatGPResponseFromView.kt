/*
 * Holds an optional Long created value and a mutable list of view-layer choices that starts empty,
 * never null.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class ChatGPResponseFromView(var created: Long? = null, var choices: ArrayList<ChatGPChoicesFromView> = ArrayList())
