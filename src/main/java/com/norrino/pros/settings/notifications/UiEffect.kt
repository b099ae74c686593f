/*
 * Defines a closed set of UI actions, each subtype carrying its own payload; SetResult carries
 * none, and Finish's destination may be null.
 */
package com.norrino.pros.settings.notifications

sealed class UiEffect {
    data class Finish(val destination: Int?) : UiEffect()
    data class OpenExternalLink(val link: String) : UiEffect()
    data object SetResult : UiEffect()
    data class ShowErrorToast(val errorMessage: String) : UiEffect()
    data class ShowSaveProPhoneNumberDialog(val phoneNumber: String) : UiEffect()
    data class ShowSuccess(val message: String) : UiEffect()
}
