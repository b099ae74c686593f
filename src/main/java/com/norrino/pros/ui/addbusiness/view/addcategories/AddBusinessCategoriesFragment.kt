/*
 * Shows the category list loaded by AddBusinessCategoriesViewModel and hands the user's pick back
 * to the name step. Tapping a row stores its display text under AddBusinessNameFragment.CATEGORY
 * in the shared form preferences and pops back, and the name step's onResume reads it. The system
 * back button and the toolbar's close icon both end in close(); the toolbar tap goes through a
 * view model event first. Categories and events are collected only while the view is STARTED.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.AddBusinessCategoriesBinding
import com.norrino.pros.ui.addbusiness.events.AddBusinessCategoriesEvent
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment
import com.norrino.pros.ui.addbusiness.view.addcategories.adapter.CategoryAdapter
import com.norrino.pros.utilities.ApplicationLifecycleManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lets the user pick the business's main category; the pick goes back to the name step through
 * the form's preferences.
 */
@AndroidEntryPoint(Fragment::class)
class AddBusinessCategoriesFragment : Hilt_AddBusinessCategoriesFragment() {
    private var _binding: AddBusinessCategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: AddBusinessCategoriesViewModel by viewModels()

    /**
     * Set in onViewCreated before consumeEvents starts collecting, so submitList never meets an
     * uninitialized adapter.
     */
    private lateinit var adapter: CategoryAdapter
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the name step's file, so a write here is visible under the same key there.
        sharedPreferences = requireContext().getSharedPreferences(AddBusinessNameFragment.BUSINESS_FORM_PREF, Context.MODE_PRIVATE)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back takes the same route as the toolbar close icon.
                close()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddBusinessCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_close_x_24_px)
            toolbar.setNavigationOnClickListener { viewModel.onBackArrowClicked() }

            adapter = CategoryAdapter { category ->
                // apply() writes asynchronously; a missing display text is stored as "".
                sharedPreferences.edit()
                    .putString(AddBusinessNameFragment.CATEGORY, category.displayText ?: "")
                    .apply()
                // apply() updates the in-memory preferences at once, so the name step's onResume
                // sees the pick even before the disk write ends. This pop uses no slide-down.
                findNavController().popBackStack()
            }
            list.adapter = adapter
            // Draws the divider between rows; a missing drawable is passed on as null.
            list.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_list_item)))

            // The title is blanked; the two subtitles carry the screen's text.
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
        // Loading is requested each time the view is created, before collection starts, so a view
        // recreated from the back stack asks again.
        viewModel.loadCategories()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter is refreshed each time the categories flow emits, including on each
                // restart after STARTED.
                viewModel.categories.onEach { adapter.submitList(it) }.launchIn(this)
                viewModel.event.onEach { event ->
                    when (event) {
                        AddBusinessCategoriesEvent.BACK_BTN_ARROW_CLICKED -> close()
                        AddBusinessCategoriesEvent.RESET -> Unit
                    }
                }.launchIn(this)
            }
        }
    }

    /** Goes back to the name step, sliding down when an activity is in front. */
    private fun close() {
        // The pop happens first, then the exit animation is swapped for slide_down on the activity
        // in front.
        findNavController().popBackStack()
        ApplicationLifecycleManager.getCurrentForegroundActivity()?.overridePendingTransition(R.anim.slide_down, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the fragment and its adapter field may outlive them.
        _binding = null
    }
}
