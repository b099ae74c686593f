/*
 * Adapts the guidelines activity into a one-argument function that receives a
 * CreditRequestProperty.
 */
package com.norrino.pros.activities

import com.norrino.pros.data.creditrequestdata.CreditRequestProperty

internal class CreditRequestGuidelinesActivityOnCreate1(private val activity: CreditRequestGuidelinesActivity) : Function1<CreditRequestProperty, Unit> {
    override fun invoke(it: CreditRequestProperty) {
        // Passes the property unchanged to fill the guidelines view.
        activity.populateGuidelinesContainer(it)
    }
}
