package app.chat.state

/**
 * Represents the idle state
 */
class ChatGPTIdleState : ChatGPTState()
