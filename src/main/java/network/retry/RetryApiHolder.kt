package network.retry

import data.ClassLevelRoomWrapper as RetryApi

/**
 * Only wraps the RetryApi and adds no behaviour of its own.
 */
class RetryApiHolder(val api: RetryApi)
