/*
 * Action that flips the sort and filter sheet's show-archived choice.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.domain

object ToggleShowArchived
