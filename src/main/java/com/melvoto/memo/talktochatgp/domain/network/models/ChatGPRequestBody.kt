/*
 * Request payload where only the prompt is required; the model, the temperature and the token
 * limit have defaults.
 */
package com.melvoto.memo.talktochatgp.domain.network.models

data class ChatGPRequestBody(
    var model: String = "text-davinci-003",
    var prompt: String,
    var temperature: Int = 0,
    var max_tokens:Int = 2500
)
