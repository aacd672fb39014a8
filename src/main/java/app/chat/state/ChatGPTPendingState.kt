package app.chat.state

import chatgpt.ChatGptState as ChatGPTState

/**
 * Represents the pending state
 */
class ChatGPTPendingState : ChatGPTState()
