/*
 * Shows a list of business categories to pick from and saves the chosen one into the private
 * "business.form" preferences, then closes the screen. The view model supplies categories and
 * events as flows. The fragment asks it to fetch, then collects both flows while the view is at
 * least STARTED and feeds the categories to the adapter. Back presses, the toolbar close icon and
 * row taps all pop the back stack; the first two also apply a slide-down animation to the
 * foreground activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.unified.R
import com.belnomex.unified.databinding.FragmentAddBusinessCategoriesBinding
import com.belnomex.unified.ui.addbusiness.events.AddBusinessCategoriesEvent
import com.belnomex.unified.ui.addbusiness.view.addcategories.adapter.CategoriesSelectAdapter
import com.pelvatia.sp.util.DividerItemDecorator
import com.norrino.pros.utilities.ApplicationLifecycleManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddBusinessCategoriesFragment : Hilt_AddBusinessCategoriesFragment() {
    private var _binding: FragmentAddBusinessCategoriesBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView fails the !! check with a
     * NullPointerException.
     */
    private val binding: FragmentAddBusinessCategoriesBinding
        get() = _binding!!

    private val viewModel: AddBusinessCategoriesViewModel by viewModels()

    private lateinit var adapter: CategoriesSelectAdapter
    private lateinit var sharedPreferences: SharedPreferences

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the same preferences file that the row-click callback later writes the chosen
        // category into.
        sharedPreferences = requireContext().getSharedPreferences("business.form", Context.MODE_PRIVATE)

        // Because the fragment is passed as the lifecycle owner, the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@AddBusinessCategoriesFragment.findNavController().popBackStack()
                val currentFragActivity = ApplicationLifecycleManager.getCurrentForegroundActivity()
                // This sets slide_down as the enter animation and 0 (none) as the exit animation;
                // if no foreground activity is returned, the ?. call skips it.
                currentFragActivity?.overridePendingTransition(R.anim.slide_down, 0)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddBusinessCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
            // Navigation icon taps go through the view model and come back as BACK_BTN_ARROW_CLICKED,
            // handled in consumeEvents.
            toolbar.setNavigationOnClickListener {
                viewModel.backArrowClicked()
            }

            // On a row click, the screen is popped first and then displayText is stored under
            // "business.form.category", with a null displayText stored as an empty string. apply
            // updates the in-memory preferences at once and writes to disk in the background.
            adapter = CategoriesSelectAdapter { cat ->
                findNavController().popBackStack()

                val editor = sharedPreferences.edit()
                editor.putString("business.form.category", cat.displayText ?: "")
                editor.apply()
            }

            list.adapter = adapter
            list.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.divider)))

            // The title is cleared, and the subtitle string resource is parsed as HTML in legacy
            // mode so its markup shows as styled text.
            titleLabel.text = ""
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = HtmlCompat.fromHtml(
                resources.getString(R.string.add_category_subtitle),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            subtitleTwoTextView.visibility = View.VISIBLE
            subtitleTwoTextView.text = getString(R.string.add_category_subtitle_two)
        }

        consumeEvents()
    }

    private fun consumeEvents() {
        // This runs on every onViewCreated, so returning to a recreated view requests the
        // categories again.
        viewModel.fetchCategories()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled when it drops
            // below that. Both flows are launched as children of this scope, so they are collected
            // at the same time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categories.onEach { categories ->
                    adapter.submitList(categories)
                }.launchIn(this)

                viewModel.event.onEach { event ->
                    when(event) {
                        AddBusinessCategoriesEvent.BACK_BTN_ARROW_CLICKED -> {
                            this@AddBusinessCategoriesFragment.findNavController().popBackStack()
                            val currentFragActivity = ApplicationLifecycleManager.getCurrentForegroundActivity()
                            currentFragActivity?.overridePendingTransition(R.anim.slide_down, 0)
                        }
                        else -> {}
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself may stay on the back stack.
        _binding = null
    }
}
