package app.chat.state

import chatgpt.ChatGptState

/**
 * Represents the pending state
 */
class ChatGPTPendingState : ChatGptState()
