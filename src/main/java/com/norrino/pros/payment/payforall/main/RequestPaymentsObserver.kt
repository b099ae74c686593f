/*
 * Wraps a function as a LiveData Observer that forwards each changed value to it. Equality and
 * hashing use the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.norrino.pros.payment.payforall.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class RequestPaymentsObserver(private val function: Function1<Any?, Unit?>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
        // class.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
