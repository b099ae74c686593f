package com.norrino.sharedcomponents.quickmessages

import kotlinx.coroutines.flow.FlowCollector

// On failure the message template flow falls back to an empty template.
internal val messageTemplateFallback: suspend FlowCollector<String>.(Throwable) -> Unit = {
    emit("")
}
