/*
 * Observable Boolean that keeps the request payment option in the more actions popup in step with
 * the stored value.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MoreActionsPaymentVisibilityProperty(initialValue: Boolean, private val activity: LeadDetailsActivity2) :
        ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Only real changes reach the view, e.g. false to true; a null popup or a different
        // content view skips the update silently.
        if (newValue != oldValue) {
            val view = activity.moreActionsPopup?.contentView
            val moreActionsView = view as? LeadDetailsMoreActionsView
            moreActionsView?.setRequestPaymentVisible(newValue)
        }
    }
}
