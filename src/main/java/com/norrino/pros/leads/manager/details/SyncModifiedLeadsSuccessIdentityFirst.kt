/*
 * Identity mapping for a sync success flag, returning the Boolean unchanged.
 */
package com.norrino.pros.leads.manager.details

/** Returns the [successful] value. */
private object SyncModifiedLeadsSuccessIdentityFirst : (Boolean) -> Boolean {

    override fun invoke(successful: Boolean): Boolean = successful
}
