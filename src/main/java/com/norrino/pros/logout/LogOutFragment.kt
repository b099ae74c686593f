/*
 * The fragment only listens for view model events: a progress event shows the bar, and each
 * navigation event starts MainActivity with NEW_TASK and CLEAR_TASK and finishes the host
 * activity. A login event toasts its error message when it has one, and passes that message to
 * MainActivity as an extra. The sign-out prompt event passes a flag instead.
 */
package com.norrino.pros.logout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.pros.databinding.FragmentLogoutBinding
import com.norrino.pros.logout.mvp.LogOutViewModel
import com.norrino.pros.logout.mvp.LogoutEvent
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Runs the log out (LogOutViewModel) under a progress bar, then starts the login screen, or the
 * sign-out prompt for a migrated user, on a fresh task.
 */
@AndroidEntryPoint(Fragment::class)
class LogOutFragment : Hilt_LogOutFragment() {

    companion object {
        /**
         * The flags travel as arguments under the extra names LogOutViewModel reads.
         */
        fun newInstance(unauthorized: Boolean, invalid: Boolean, migration: Boolean, invalidPermissions: Boolean): LogOutFragment =
            LogOutFragment().apply {
                arguments = bundleOf(
                    "EXTRA_UNAUTHORIZED" to unauthorized,
                    "EXTRA_INVALID" to invalid,
                    "EXTRA_MIGRATION" to migration,
                    "EXTRA_INVALID_PERMISSIONS" to invalidPermissions
                )
            }
    }

    private val viewModel: LogOutViewModel by viewModels()
    /**
     * Nulled in onDestroyView, so a progress event that arrives with no view is ignored.
     */
    private var binding: FragmentLogoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLogoutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.event.onEach { event ->
            when (event) {
                LogoutEvent.ShowProgressBarEvent -> binding?.logOutProgress?.isVisible = true
                is LogoutEvent.GoToLogInScreenEvent -> {
                    event.errorMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                    // A null errorMessage skips the toast and is put as a null extra.
                    startMain(Intent(requireContext(), MainActivity::class.java).putExtra(MainViewModel.ERROR_MESSAGE, event.errorMessage))
                }
                LogoutEvent.GoToSignOutPromptEvent ->
                    startMain(Intent(requireContext(), MainActivity::class.java).putExtra(MainViewModel.SHOW_SIGNOUT_PROMPT, true))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only the first creation logs out; a recreated screen keeps waiting for that result.
        if (savedInstanceState == null) {
            viewModel.logOut()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun startMain(intent: Intent) {
        // Together, NEW_TASK and CLEAR_TASK drop every activity already in the task, so Back after
        // logging out cannot reach screens from the old session.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }
}
