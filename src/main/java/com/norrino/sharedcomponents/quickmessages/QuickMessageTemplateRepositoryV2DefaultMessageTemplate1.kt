package com.norrino.sharedcomponents.quickmessages

import kotlinx.coroutines.flow.FlowCollector

// On failure the default template flow falls back to an empty template.
internal val defaultMessageTemplateFallback: suspend FlowCollector<String>.(Throwable) -> Unit = {
    emit("")
}
