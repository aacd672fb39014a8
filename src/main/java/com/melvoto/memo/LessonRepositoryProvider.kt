/*
 * Builds a LessonViewModel over a RetryApiHolder wrapping a ClassLevelRoomWrapper. Its local
 * source is made from the application context alone, without the ClassLevel argument the
 * class-level providers pass.
 */
package com.melvoto.memo

import network.retry.RetryApiHolder
import classlevelsource.ClassLevelLocalSource
import lessonviewmodel.LessonViewModel

/**
 * Creates the lesson view model.
 */
object LessonRepositoryProvider: () -> LessonViewModel {
    override fun invoke(): LessonViewModel {
        val lessonLocalSource= ClassLevelLocalSource(ApplicationActivity.appContext)
        val lessonRoomWrapper= data.ClassLevelRoomWrapper(
            classLevelLocalSource = lessonLocalSource)
        val lessonRepository=RetryApiHolder(lessonRoomWrapper)
        // Unlike the class-level view model, this one receives only the repository and not the
        // local source.
        return LessonViewModel(lessonRepository)
    }
}
