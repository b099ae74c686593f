/*
 * Action marking a failed deletion; the screen reducer sets ERROR on it.
 */
package com.pelvatia.sp.ui.deleteaccount

object DeleteServiceProviderFailed
