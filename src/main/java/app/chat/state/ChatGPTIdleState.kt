package app.chat.state

import chatgpt.ChatGptState as ChatGPTState

/**
 * Represents the idle state
 */
class ChatGPTIdleState : ChatGPTState()
