package com.pelvatia.sp.ui.messagedetails

/**
 * Clear the message attachment
 */
object ClearMessageAttachment
