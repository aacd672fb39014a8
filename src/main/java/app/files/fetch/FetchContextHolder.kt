package app.files.fetch

import android.content.Context

/**
 * Keeps a replaceable Context reference for fetch operations.
 */
class FetchContextHolder(var context: Context) {
    /**
     * The seed is the sample row a local source was built with; only the context is kept.
     */
    constructor(context: Context, seed: Any?) : this(context)
}
