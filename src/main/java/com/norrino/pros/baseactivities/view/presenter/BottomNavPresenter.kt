package com.norrino.pros.baseactivities.view.presenter

import androidx.annotation.IdRes
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.mvp.MvpPresenter

/**
 * Presenter of a screen that shows the bottom navigation bar.
 */
interface BottomNavPresenter<V : BottomNavView> : MvpPresenter<V> {
    /**
     * The tab (R.id.action_*) this screen belongs to.
     */
    @get:IdRes
    val bottomNavItemId: Int

    val removeToolbarElevation: Boolean

    fun onTabSelected(tab: BottomNavState)
}
