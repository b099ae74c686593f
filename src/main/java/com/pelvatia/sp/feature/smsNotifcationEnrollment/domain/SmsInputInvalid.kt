/*
 * Stateless singleton paired with SmsInputValid; it carries no data.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

object SmsInputInvalid
