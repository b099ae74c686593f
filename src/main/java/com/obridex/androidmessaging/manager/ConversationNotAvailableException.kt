/*
 * An Exception subclass that carries only a message and no cause.
 */
package com.obridex.androidmessaging.manager

class ConversationNotAvailableException(message: String) : Exception(message)
