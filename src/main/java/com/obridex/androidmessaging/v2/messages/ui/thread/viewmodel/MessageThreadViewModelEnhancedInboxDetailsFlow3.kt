package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsRequest

/**
 * The [EnhancedInboxDetailsRequest] constructor adapted to a suspend function, used to combine two string flows.
 */
private val enhancedInboxDetailsFlowRequest: suspend (String, String) -> EnhancedInboxDetailsRequest =
    ::EnhancedInboxDetailsRequest
