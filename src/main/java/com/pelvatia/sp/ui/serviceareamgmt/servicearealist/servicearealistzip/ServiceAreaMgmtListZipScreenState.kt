package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.view.View

/** The city's postal codes and the progress and error panels of the zip list. */
data class ServiceAreaMgmtListZipScreenState(
    val cityName: String = "",
    val data: List<String> = emptyList(),
    val progressBarVisibility: Int = View.GONE,
    val errorViewVisibility: Int = View.GONE
)
