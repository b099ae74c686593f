/*
 * Observable Boolean that enables or disables the whole lead details toolbar menu whenever it is
 * assigned.
 */
package com.norrino.pros.leaddetails

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToolbarMenuEnabledProperty(initialValue: Boolean, private val activity: LeadDetailsActivity2) :
        ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        //loop through and enable or disable every toolbar menu item
        val menu = activity.binding.leadDetails2Toolbar.menu
        // There is no old-versus-new check, so every assignment, even true over true, reapplies
        // the value; a null menu is skipped.
        if (menu != null) {
            for (i in 0 until menu.size()) {
                menu.getItem(i).isEnabled = newValue
            }
        }
    }

}
