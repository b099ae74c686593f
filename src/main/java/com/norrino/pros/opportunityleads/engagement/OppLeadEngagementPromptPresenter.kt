/*
 * Presenter contract: the lifecycle callbacks call checkPrompt on every resume and forgetScreens
 * after the last activity closes.
 */
package com.norrino.pros.opportunityleads.engagement

import android.content.Context
import com.norrino.pros.mvp.MvpPresenter

interface OppLeadEngagementPromptPresenter
    : MvpPresenter<OppLeadEngagementPromptView> {

    fun checkPrompt(currentScreen: Context)

    fun forgetScreens()
}
