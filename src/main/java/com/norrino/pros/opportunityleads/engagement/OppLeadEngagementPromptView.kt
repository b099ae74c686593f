/*
 * View contract: prompt shows a dialog wired to three outcome callbacks, and navigateToOppCenter
 * opens the opportunity center.
 */
package com.norrino.pros.opportunityleads.engagement

import android.content.Context
import com.norrino.pros.mvp.MvpView

interface OppLeadEngagementPromptView : MvpView {
    fun prompt(context: Context, onNoAction: () -> Unit, onRemind: () -> Unit, onAccept: () -> Unit)
    fun navigateToOppCenter(context: Context)
}
