package app.memo.state

import com.melvoto.memo.db.Note

/**
 * State of the saved QCM notes: some were loaded, or there are none.
 */
sealed class NotesState

class NotesLoaded(val notes: List<Note>) : NotesState()

/**
 * Posted when no notes exist; it carries no list, not even an empty one.
 */
class NotesEmpty : NotesState()
