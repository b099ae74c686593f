/*
 * Holds the visibility values of the progress bar, content and error views.
 */
package com.pelvatia.sp.feature.profileediting.ui.profiledetails

data class ProfileDetailsViewModel(
    val progressBarVisibility: Int,
    val contentVisibility: Int,
    val errorVisibility: Int
)
