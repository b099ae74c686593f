package com.pelvatia.sp.ui.misc.sptoolbar

import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/**
 * [visibility] is VISIBLE when the user has several businesses to switch between.
 */
data class SpToolbarViewModel(
    val visibility: Int,
    val selectedSp: SessionServiceProvider?
)
