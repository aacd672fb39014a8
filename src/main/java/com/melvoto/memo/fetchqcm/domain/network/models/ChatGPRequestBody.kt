package com.melvoto.memo.fetchqcm.domain.network.models

import fa.e_2 as LocaleManager

/**
 * Language defaults to the speech-to-text locale's display name, read when the body is built.
 */
data class ChatGPRequestBody (
    var model : String = "text-davinci-003",
    var prompt: String,
    var language: String = LocaleManager.getInstance().speechToTextLanguage.displayLanguage,
    var temperature: Int = 0,
    var max_tokens: Int = 2500
)
