/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package com.norrino.pros.home.header.views

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
