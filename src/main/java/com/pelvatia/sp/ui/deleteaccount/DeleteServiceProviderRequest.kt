/*
 * Action starting a deletion; the screen reducer sets LOADING on it.
 */
package com.pelvatia.sp.ui.deleteaccount

object DeleteServiceProviderRequest
