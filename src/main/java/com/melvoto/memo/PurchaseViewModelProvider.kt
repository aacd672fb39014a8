package com.melvoto.memo

import app.chat.viewmodel.ChatGPTViewModel

/**
 * Lazy initializer that returns a new ChatGPTViewModel on every invoke.
 */
object PurchaseViewModelProvider: () -> ChatGPTViewModel {
    override fun invoke(): ChatGPTViewModel {
        return ChatGPTViewModel()
    }
}
