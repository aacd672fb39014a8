/*
 * Builds a CysaRexFetcherViewModel by wrapping a ClassLevelLocalSource in a ClassLevelRoomWrapper
 * and then a RetryApiHolder. It serves as a lazy initializer, so each property delegating to it
 * runs invoke once.
 */
package com.melvoto.memo

import network.retry.RetryApiHolder
import classlevelsource.ClassLevelLocalSource
import cysarex.viewmodel.CysaRexFetcherViewModel
import com.melvoto.memo.db.ClassLevel

/**
 * Creates the class level view model.
 */
object BillingRepositoryProvider: () -> CysaRexFetcherViewModel {
    override fun invoke(): CysaRexFetcherViewModel {
        val classLevelLocalSource= ClassLevelLocalSource(ApplicationActivity.appContext, ClassLevel("", 0L, 1000))
        val classLevelRoomWrapper= data.ClassLevelRoomWrapper(
            classLevelLocalSource = classLevelLocalSource)
        val classLevelRepository=RetryApiHolder(classLevelRoomWrapper)
        // The same local source goes into the repository chain and also straight into the view
        // model.
        return CysaRexFetcherViewModel(classLevelRepository,classLevelLocalSource)
    }
}
