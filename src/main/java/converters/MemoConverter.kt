package converters

/**
 * Converter of the note lists; its Gson conversions are inlined in NoteDao_Impl, which only keeps
 * an instance of it.
 */
class MemoConverter
