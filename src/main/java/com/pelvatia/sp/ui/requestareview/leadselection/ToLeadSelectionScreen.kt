/*
 * Navigation action whose single target is LeadSelectionScreen.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToLeadSelectionScreen : NavigateTo(LeadSelectionScreen)
