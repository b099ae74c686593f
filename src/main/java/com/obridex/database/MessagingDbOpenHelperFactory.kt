/*
 * Deprecated singleton that hands helper creation to a strategy, which must be assigned before
 * build is called.
 */
package com.obridex.database

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
object MessagingDbOpenHelperFactory {

    interface Strategy {
        fun build(): MessagingDbOpenHelper
    }

    @JvmStatic
    var strategy: Strategy? = null

    /**
     * Throws NullPointerException while strategy is null, and asks the strategy for a helper on
     * each call.
     */
    fun build(): MessagingDbOpenHelper = strategy!!.build()
}
