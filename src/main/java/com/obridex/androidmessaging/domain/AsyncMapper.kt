/*
 * Suspending conversion contract turning one From value into one To.
 */
package com.obridex.androidmessaging.domain

interface AsyncMapper<in From, out To> {

    suspend fun map(from: From): To
}
