/*
 * Wraps a value that take hands out once; every later call returns null, while value stays
 * readable directly.
 */
package app.common.util

open class OnceValue<out T>(@JvmField val value: T) {
    private var consumed = false

    fun take(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            value
        }
    }
}
