/*
 * A singleton with no members, identified only by its type.
 */
package com.pelvatia.sp.ui.leads

object RemoveLeadStatusFilter
