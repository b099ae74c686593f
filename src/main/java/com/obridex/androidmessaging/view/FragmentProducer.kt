/*
 * Wraps one fragment as a producer that returns that same instance.
 */
package com.obridex.androidmessaging.view

import androidx.fragment.app.Fragment

private class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
