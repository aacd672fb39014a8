package network.retry

import data.ClassLevelRoomWrapper

/**
 * Only wraps the ClassLevelRoomWrapper and adds no behaviour of its own.
 */
class RetryApiHolder(val api: ClassLevelRoomWrapper)
