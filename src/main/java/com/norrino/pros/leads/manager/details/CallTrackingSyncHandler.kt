package com.norrino.pros.leads.manager.details

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.pros.appproperty.AppProp

/**
 * Handle the periodic call tracking flag sync response by saving the app property
 * and applying its value to the call tracking flag.
 */
private class CallTrackingSyncHandler(
    private val leadDetailsManager: LeadDetailsManager
) : (AppProperty) -> Unit {

    override fun invoke(appProperty: AppProperty) {
        val manager: AppPropertyManager = leadDetailsManager.appPropManager
        // The property is saved first, then its boolean sets the call tracking flag, with the
        // DisplayLeadMappedExtensions default passed to getBooleanValue.
        manager.saveAppProperty(appProperty)
        leadDetailsManager.isCallTrackingEnabled =
            appProperty.getBooleanValue(
                AppProp.DisplayLeadMappedExtensions.defaultValue
            )
    }
}
