package network.retry

import retryapi.RetryApi

/**
 * Only wraps the RetryApi and adds no behaviour of its own.
 */
class RetryApiHolder(val api: RetryApi)
