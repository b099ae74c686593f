/*
 * Each call returns a fresh array of every ViewType constant, in declaration order.
 */
package com.norrino.pros.leaddetails.adapter

internal object ViewTypeValues : () -> Array<LeadDetailsAdapter2.ViewType> {
    override fun invoke() = LeadDetailsAdapter2.ViewType.values()
}
