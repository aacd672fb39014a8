package com.melvoto.memo

import network.retry.RetryApiHolder as LessonRepository
import classlevelsource.ClassLevelLocalSource as LessonLocalSource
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
        val lessonLocalSource= LessonLocalSource(ApplicationActivity.appContext)
        val lessonRoomWrapper= data.ClassLevelRoomWrapper(
            classLevelLocalSource = lessonLocalSource)
        val lessonRepository=LessonRepository(lessonRoomWrapper)
        return LessonViewModel(lessonRepository)
    }
}
