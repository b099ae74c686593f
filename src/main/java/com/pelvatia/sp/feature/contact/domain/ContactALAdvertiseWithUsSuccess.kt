/*
 * Declares a member-less singleton object that carries no data or behavior.
 */
package com.pelvatia.sp.feature.contact.domain

object ContactALAdvertiseWithUsSuccess
