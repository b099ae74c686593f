package com.pelvatia.sp.feature.registration.domain

/** The gateway answered that an account with the entered email already exists. */
object UpdateEmailAlreadyExists
