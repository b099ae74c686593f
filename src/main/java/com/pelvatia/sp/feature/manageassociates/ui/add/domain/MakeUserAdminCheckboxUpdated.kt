/*
 * Carries the checkbox value that the reducer copies into makeUserAdmin.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

data class MakeUserAdminCheckboxUpdated(val selected: Boolean)
