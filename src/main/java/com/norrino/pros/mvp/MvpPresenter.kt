package com.norrino.pros.mvp

/**
 * Presenters get attachView when a view appears and detachView when it goes.
 */
interface MvpPresenter<V : MvpView> {
    fun attachView(mvpView: V)
    fun detachView()
}
