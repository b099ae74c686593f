/*
 * When the automations intro dialog's button is tapped, writes an isOnboarding flag into the
 * injected preferences DataStore and opens the inbox container with a flag requesting the
 * automations tab. newInstance passes the dialog type to the fragment through its arguments.
 */
package com.norrino.pros.messaging.automatedmessages

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.sharedcomponents.automatedmessages.AutomationsIntroDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AutomationsIntroDialogFragment::class)
class LeadsAutomationsIntroDialogFragment : Hilt_LeadsAutomationsIntroDialogFragment() {

    @Inject
    lateinit var automatedMessageDataStore: DataStore<Preferences>

    override fun buttonTapped(dialogType: String?) {
        super.buttonTapped(dialogType)

        // The write runs in a launched coroutine, so the navigate call below does not wait for it
        // to finish.
        lifecycleScope.launch {
            automatedMessageDataStore.edit {
                it[booleanPreferencesKey("isOnboarding")] = true
            }
        }
        // Navigate to automations tab
        findNavController().navigate(
            R.id.inboxFragmentContainer,
            bundleOf("navigateToAutomationsTab" to true)
        )
    }

    companion object {
        fun newInstance(dialogType: AutomationsIntroDialogFragment.Companion.DialogType): AutomationsIntroDialogFragment =
            LeadsAutomationsIntroDialogFragment().apply {
                val args = Bundle()
                // Stored under the dialogType key as the constant's name string, not as the enum
                // value.
                args.putString("dialogType", dialogType.name)
                arguments = args
            }
    }
}
