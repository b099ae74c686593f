/*
 * Holds the progress visibility value passed to the accept-user-agreement view.
 */
package com.pelvatia.sp.ui.acceptuseragreement

data class AcceptUserAgreementViewProps(
    val progressVisibility: Int
)
