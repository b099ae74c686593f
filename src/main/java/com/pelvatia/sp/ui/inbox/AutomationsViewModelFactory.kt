/*
 * Builds the automations view model, passing its repo, context and logger straight to the
 * constructor.
 */
package com.pelvatia.sp.ui.inbox

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo

class AutomationsViewModelFactory (private val automatedMessageRepo: AutomatedMessageRepo,
                                   private val context: Context,
                                   private val automatedMessageLogger: AutomatedMessageLogger) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Ignores modelClass and always returns an AutomationsViewModel cast to T.
    return AutomationsViewModel(automatedMessageRepo, context, automatedMessageLogger) as T
  }
}
