package com.melvoto.memo

import network.retry.RetryApiHolder as ClassLevelRepository
import classlevelsource.ClassLevelLocalSource
import cysarex.viewmodel.CysaRexFetcherViewModel as FileClassLevelViewModel
import com.melvoto.memo.db.ClassLevel

/**
 * Creates the class level view model.
 */
object BillingRepositoryProvider: () -> FileClassLevelViewModel {
    /**
     * Builds a new view model on every call; the lazy delegate in the activity calls it once per
     * instance.
     */
    override fun invoke(): FileClassLevelViewModel {
        // The ClassLevel argument is a default level with an empty name.
        val lessonLocalSource= ClassLevelLocalSource(ApplicationActivity.appContext, ClassLevel("", 0L, 1000))
        val lessonRoomWrapper= data.ClassLevelRoomWrapper(
            classLevelLocalSource = lessonLocalSource)
        val lessonRepository=ClassLevelRepository(lessonRoomWrapper)
        return FileClassLevelViewModel(lessonRepository,lessonLocalSource)
    }
}
