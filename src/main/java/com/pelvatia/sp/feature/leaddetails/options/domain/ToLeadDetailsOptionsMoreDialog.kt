/*
 * Navigation action that, when dispatched, opens the lead details more options dialog.
 */
package com.pelvatia.sp.feature.leaddetails.options.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialog

object ToLeadDetailsOptionsMoreDialog : NavigateTo(LeadDetailsOptionsMoreDialog)
