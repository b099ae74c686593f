package com.norrino.pros.profile.businesshours

import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 * The three positions of the drag indicator, each with the string resource of its label.
 */
@Instrumented
enum class DragState(@StringRes val text: Int) {
    /**
     * Declared in order of their offsets in DraggableHoursState.animateToDragState, smallest
     * (CUSTOM) to largest (ALL_WEEK).
     */
    CUSTOM(R.string.business_hours_type_custom),
    SIX_TO_SIX(R.string.business_hours_type_six_to_six),
    ALL_WEEK(R.string.business_hours_type_all_week)
}
