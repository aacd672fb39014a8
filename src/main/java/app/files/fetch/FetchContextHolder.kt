package app.files.fetch

import android.content.Context

/**
 * Keeps a replaceable Context reference for fetch operations.
 */
class FetchContextHolder(var context: Context)
