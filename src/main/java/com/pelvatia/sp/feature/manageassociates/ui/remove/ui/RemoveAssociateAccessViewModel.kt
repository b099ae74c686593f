/*
 * Holds the text and admin-label visibility that the view renders.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

data class RemoveAssociateAccessViewModel(
    val associateName: String,
    val associateEmail: String,
    val associateAdminLabelVisibility: Int
)
