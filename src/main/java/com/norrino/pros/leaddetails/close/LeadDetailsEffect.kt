/*
 * Sealed set of effects: show or hide loading, show an error, or finish with or without success.
 */
package com.norrino.pros.leaddetails.close

internal sealed class LeadDetailsEffect {

    data object ShowLoading : LeadDetailsEffect()

    data object HideLoading : LeadDetailsEffect()

    data object ShowError : LeadDetailsEffect()

    data object FinishSuccess : LeadDetailsEffect()

    data object Finish : LeadDetailsEffect()
}
