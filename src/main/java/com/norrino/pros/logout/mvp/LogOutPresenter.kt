package com.norrino.pros.logout.mvp

import com.norrino.pros.mvp.MvpPresenter

/**
 * Presenter contract for the log-out screen, bound to LogOutView.
 */
interface LogOutPresenter : MvpPresenter<LogOutView>
