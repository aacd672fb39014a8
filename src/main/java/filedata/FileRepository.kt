package filedata

import repository.LessonRepository

/**
 * Gives the lesson screens their access to the stored lessons.
 */
class FileRepository(val api: LessonRepository)
