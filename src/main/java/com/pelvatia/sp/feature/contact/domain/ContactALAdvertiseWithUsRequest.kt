/*
 * Declares a stateless singleton object with no members, so every reference shares one instance.
 */
package com.pelvatia.sp.feature.contact.domain

object ContactALAdvertiseWithUsRequest
