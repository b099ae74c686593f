package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import android.view.View

/** Whether the map's legend panel shows; it shows until the user closes it. */
data class ServiceAreaMgmtMapScreenState(val legendVisibility: Int = View.VISIBLE)
