// Stand-in for a Room internal (Room's ForeignKeyWithSequence is internal) used only by dead decompiled code (no registry serves it).
package room

class TableInfo {
    class ForeignKeyWithSequence(
        private val id: Int,
        private val sequence: Int,
        from: String,
        to: String
    ) : Comparable<ForeignKeyWithSequence> {
        override fun compareTo(other: ForeignKeyWithSequence): Int =
            if (id != other.id) id - other.id else sequence - other.sequence
    }

    class Index(name: String, unique: Boolean, columns: List<String>, orders: List<String>)
}
