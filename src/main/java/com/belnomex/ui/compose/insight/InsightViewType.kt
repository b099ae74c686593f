package com.belnomex.ui.compose.insight

import com.belnomex.ui.R

/**
 * Maps Insight Card message type to appropriate background color, text color, icon
 *
 * Info - info messages
 * Warning - warning message
 * Alert - alert message
 */

enum class InsightViewType(val backgroundColor: Int, val textColor: Int, val icon: Int) {
    /**
     * Each entry holds resource IDs: a color, a color and a drawable.
     */
    Info(R.color.green_100, R.color.black, R.drawable.ic_info),
    Warning(R.color.yellow_100, R.color.black, R.drawable.ic_angi_ui_lib_alert),
    /**
     * Alert is the only type with white text and icon tint.
     */
    Alert(R.color.red_400, R.color.white, R.drawable.ic_angi_ui_lib_alert);
}
