/*
 * Logs the given throwable at error level through Timber, without a message.
 */
package com.norrino.pros.leaddetails.viewmodel

private fun logNoteSectionError(e: Throwable) = timber.log.Timber.e(e)
