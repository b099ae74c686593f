/*
 * Action marking a finished deletion; the screen reducer resets to IDLE.
 */
package com.pelvatia.sp.ui.deleteaccount

object DeleteServiceProviderSuccess
