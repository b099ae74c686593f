package com.pelvatia.sp.feature.registration.domain

/** Restores the forms from a registration saved when the app went to the background. */
data class ResumeRegistrationFlow(val flow: RegistrationActionCreator.SavedFlow)
