/*
 * Contract for one editor page: its layout, its view binding, and back handling that by default
 * leaves the press unconsumed.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View

interface EditHoursPage {
    val layoutId: Int
    fun bindView(view: View)
    fun handleBackPressed(): Boolean {
        return false
    }
}
