/*
 * Declares a one-property contract for types that expose a MessagingManager.
 */
package com.norrino.pros.managerfactory

import com.obridex.androidmessaging.manager.MessagingManager

interface MessagingManagerWrapper {
    val messagingManager: MessagingManager
}
