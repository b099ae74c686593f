/*
 * Passes a sync success flag through unchanged, with the same body as
 * SyncModifiedLeadsSuccessIdentityFirst.
 */
package com.norrino.pros.leads.manager.details

/** Returns the [successful] value. */
private object SyncModifiedLeadsSuccessIdentitySecond : (Boolean) -> Boolean {

    override fun invoke(successful: Boolean): Boolean = successful
}
