package app.chat.state

import chatgpt.ChatGptState

/**
 * Represents the idle state
 */
class ChatGPTIdleState : ChatGptState()
