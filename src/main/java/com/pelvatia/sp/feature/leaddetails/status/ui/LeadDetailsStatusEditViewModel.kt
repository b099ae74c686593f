/*
 * Carries progress visibility as a View constant, which defaults to GONE.
 */
package com.pelvatia.sp.feature.leaddetails.status.ui

import android.view.View

data class LeadDetailsStatusEditViewModel(val progressVisibility: Int = View.GONE)
