/*
 * Screen operations the carousel presenter calls: show pages, advance one page, open login or
 * signup, toggle pause/play.
 */
package com.norrino.pros.login.valueproposition

import com.norrino.pros.mvp.MvpView

interface LoginValuePropositionView : MvpView {
    fun setPages(pages: List<ValuePropositionPage>)
    fun autoScrollToNextPage()
    fun launchLoginActivity()
    fun launchCreateAccountWebPage()
    fun showPausePlayButton(isScrolling: Boolean)
}
