/*
 * Reads header lines from a buffered source into a flat list of alternating names and values. Each
 * line's length is charged against a shared character budget. readHeaders calls readLine until it
 * reaches an empty line, then packs the list into a HeaderList.
 */
package app.headers

import httpheaders.HeaderList
import java.io.EOFException
import okio.BufferedSource

internal class HeaderReader(val source: BufferedSource) {
    // Remaining number of characters that header lines may still use (256 KiB)
    var limit = 262144L

    // Reads name/value lines up to the first empty line
    @Throws(EOFException::class)
    fun readHeaders(): HeaderList {
        val result = ArrayList<String>(20)
        while (true) {
            val line = readLine()
            if (line.isEmpty()) {
                break
            }
            // The search starts at 1, so a leading colon is not taken as the separator; for
            // example "a: b" gives name "a" and value "b".
            val index = line.indexOf(':', startIndex = 1)
            if (index != -1) {
                result.add(line.substring(0, index))
                result.add(line.substring(index + 1).trim())
                continue
            }
            // A line with no separator after its first character gets an empty name, and a leading
            // colon is dropped from its value.
            if (line[0] == ':') {
                result.add("")
                result.add(line.substring(1).trim())
            } else {
                result.add("")
                result.add(line.trim())
            }
        }
        return HeaderList(result.toTypedArray())
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        // Okio throws EOFException if no newline arrives within limit or the source ends first.
        val line = source.readUtf8LineStrict(limit)
        limit -= line.length
        return line
    }
}
