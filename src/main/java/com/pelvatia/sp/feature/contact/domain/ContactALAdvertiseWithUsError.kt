/*
 * Declares an empty singleton object that holds no state, fields or methods.
 */
package com.pelvatia.sp.feature.contact.domain

object ContactALAdvertiseWithUsError
