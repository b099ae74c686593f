/*
 * Adapts a function into a LiveData Observer that passes every new value straight to it. equals
 * and hashCode go to the wrapped function, so separate adapters around one function compare equal.
 */
package com.norrino.pros.payment.payforall.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class TrackPaymentsObserver(private val function: Function1<Any?, Unit>) :  Observer<Any?> , FunctionAdapter{
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = this.function
    override fun hashCode(): Int = this.functionDelegate.hashCode()
    override fun onChanged(value: Any?) {
        this.function(value)
    }
}
