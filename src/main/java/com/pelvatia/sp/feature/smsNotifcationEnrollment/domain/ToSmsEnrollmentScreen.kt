/*
 * Navigation action that opens SmsEnrollmentScreen; as an object it carries no arguments.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentScreen

object ToSmsEnrollmentScreen : NavigateTo(SmsEnrollmentScreen)
