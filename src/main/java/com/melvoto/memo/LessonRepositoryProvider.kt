package com.melvoto.memo

import lessonrepository.LessonRepository
import lessonsource.LessonLocalSource
import lessonviewmodel.LessonViewModel

/**
 * Creates the lesson view model.
 */
object LessonRepositoryProvider: () -> LessonViewModel {
    /**
     * Builds a fresh lesson view model per call, reusing the class-level Room wrapper with a
     * lesson source.
     */
    override fun invoke(): LessonViewModel {
        val lessonLocalSource= LessonLocalSource(ApplicationActivity.getAppContext())
        val lessonRoomWrapper= data.ClassLevelRoomWrapper(
            lessonLocalSource = lessonLocalSource)
        val lessonRepository=LessonRepository(lessonRoomWrapper)
        return LessonViewModel(lessonRepository)
    }
}
