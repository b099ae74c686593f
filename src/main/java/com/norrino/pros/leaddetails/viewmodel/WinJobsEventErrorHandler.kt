/*
 * Logs a throwable at error level with a fixed Win Jobs message.
 */
package com.norrino.pros.leaddetails.viewmodel

private fun logWinJobsEventError(e: Throwable) {
  timber.log.Timber.e(e, "Error logging Win Jobs Comm Opening")
}
