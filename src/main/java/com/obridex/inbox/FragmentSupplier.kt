/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.obridex.inbox

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
