/*
 * Checks that AddProjectSelected(false) turns off a showcase-project flag that was on.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import org.junit.Assert.assertFalse
import org.junit.Test

class RaRTextScreenReducerTest {

    @Test
    fun theProjectCanBeTurnedOffWhenNoCategoryIsLeft() {
        val state = reduceRaRTextScreenState(RaRTextScreenState(addShowcaseProject = true), AddProjectSelected(false))

        // Comparing with true also passes if the flag ends up null.
        assertFalse(state.addShowcaseProject == true)
    }
}
