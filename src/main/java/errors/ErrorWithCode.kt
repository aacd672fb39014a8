package errors

/**
 * Error body the web API sends with a non-2xx reply; every such body carries a code.
 */
interface ErrorWithCode {
    /**
     * Kept as a String, so codes are compared as text.
     */
    val code: String
}
