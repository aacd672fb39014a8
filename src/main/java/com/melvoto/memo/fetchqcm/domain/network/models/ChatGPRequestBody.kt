/*
 * Builds the body of a completion request, in which only prompt has no default.
 */
package com.melvoto.memo.fetchqcm.domain.network.models

import net.gotev.speech.Speech

/**
 * Each new instance reads language from the speech library's current speech-to-text setting.
 */
data class ChatGPRequestBody (
    var model : String = "text-davinci-003",
    var prompt: String,
    var language: String = Speech.getInstance().speechToTextLanguage.displayLanguage,
    var temperature: Int = 0,
    var max_tokens: Int = 2500
)
