/*
 * Wraps a fixed Fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
