package app.chatgpt.network

/**
 * Cache slot of the repository; nothing is cached yet.
 */
interface ChatGptCache
