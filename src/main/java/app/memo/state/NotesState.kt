package app.memo.state

/**
 * State of the saved QCM notes: some were loaded, or there are none.
 */
sealed class NotesState

class NotesLoaded : NotesState()

class NotesEmpty : NotesState()
