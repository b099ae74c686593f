package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The user answered whether to add the job as a showcase project.
 */
data class AddProjectSelected(val addProject: Boolean)
