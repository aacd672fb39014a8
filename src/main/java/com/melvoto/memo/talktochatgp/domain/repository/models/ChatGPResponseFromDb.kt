/*
 * Holds an optional Long created value and a mutable list of choice entries that starts empty
 * rather than null.
 */
package com.melvoto.memo.talktochatgp.domain.repository.models

data class ChatGPResponseFromDb(var created: Long? = null, var choices: ArrayList<ChatGPChoicesFromDb> = ArrayList())
