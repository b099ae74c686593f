package com.norrino.pros.mvp

/**
 * Presenters get attach when a view appears and detach when it goes.
 */
interface MvpPresenter<V : MvpView> {
    fun attach(mvpView: V)
    fun detach()
}
