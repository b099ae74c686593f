package com.norrino.pros.utilities

import android.content.Context
import com.norrino.library.logging.LoggerExtension
import com.lorrovia.sdk.ubform.Lorrovia

/**
 * Only the event or page name is forwarded to Lorrovia, and parameters are dropped. Pages go out
 * as ordinary events. Timed events are ignored.
 */
class LorroviaLoggerExtension(val context: Context) : LoggerExtension {
    override fun event(event: String, parameters: Map<String, *>?) {
        Lorrovia.sendEvent(context, event)
    }

    override fun page(page: String, parameters: Map<String, *>?) {
        Lorrovia.sendEvent(context, page)
    }

    override fun startTimedEvent(event: String) {
        //do nothing
    }
}
