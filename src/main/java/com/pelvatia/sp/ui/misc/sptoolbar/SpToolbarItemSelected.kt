package com.pelvatia.sp.ui.misc.sptoolbar

import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/** The user picked another of their businesses; the session selects it. */
data class SpToolbarItemSelected(val sp: SessionServiceProvider)
