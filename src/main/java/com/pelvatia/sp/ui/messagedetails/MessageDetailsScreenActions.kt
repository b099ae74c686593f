/*
 * Declares a file-private constant that caps messages at 20.
 */
package com.pelvatia.sp.ui.messagedetails

private const val MESSAGES_LIMIT = 20
