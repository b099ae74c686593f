/*
 * Maps adapter view type ids to enum constants; LEAD, with id 0, is the only constant.
 */
package com.norrino.pros.leads.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PipelineViewType(val viewTypeId: Int) {
    LEAD(0);

    companion object {
        /**
         * Scans values() in order and returns the first match, so an unknown id such as 1 yields
         * null instead of throwing.
         */
        fun findByViewTypeId(viewTypeId: Int): PipelineViewType? {
            for (viewType in values()) {
                if (viewType.viewTypeId == viewTypeId) {
                    return viewType
                }
            }
            return null
        }
    }

    override fun toString(): String {
        return "PipelineViewType{" +
            "viewTypeId=" + viewTypeId +
            '}'
    }
}
