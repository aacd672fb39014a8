package app.chat.state

/**
 * Represents the pending state
 */
class ChatGPTPendingState : ChatGPTState()
