package app.id

import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out increasing ids, starting from the current time in milliseconds.
 */
object IdGenerator {
    private val last = AtomicLong(System.currentTimeMillis())

    /**
     * Atomic, so concurrent callers never get the same id; the first id is the start time plus
     * one.
     */
    fun next(): Long = last.incrementAndGet()
}
