package com.norrino.pros.baseactivities.view.presenter

import android.content.Intent
import android.os.Bundle
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.mvp.MvpView

/**
 * An activity driven by a presenter: the presenter is made from the starting intent and gets the
 * view as soon as the content is set, before the subclass's own onCreate code runs, and loses it
 * when the activity is destroyed.
 */
abstract class ProsBasePresenterActivity<V : MvpView, P : MvpPresenter<V>> : ProsBaseActivity() {

    lateinit var presenter: P
        private set

    abstract fun createPresenter(intent: Intent): P

    abstract fun createView(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(intent)
        presenter.attachView(createView())
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroy()
    }
}
