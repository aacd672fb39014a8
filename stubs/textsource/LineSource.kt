// Stand-in for an Okio internal used only by dead decompiled code (no registry serves it).
package textsource

interface LineSource {
    fun readLine(limit: Long): String
}
