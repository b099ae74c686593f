package com.norrino.sharedcomponents.automatedmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.sharedcomponents.R
import com.norrino.sharedcomponents.databinding.FragmentAutomationsTemplateChooserBottomSheetBinding
import kotlinx.coroutines.launch

/**
 * Picks the template that the automations tab sends to new leads: the dropdown lists the
 * templates of the tab's view model, the text below shows the one picked, and saving sends it to
 * the server. Shown by [AutomationsFragment] in its child fragment manager; subclasses keep the
 * picked position.
 */
abstract class AutomationsTemplateChooserBottomSheet : BottomSheetDialogFragment(), AdapterView.OnItemSelectedListener {

    companion object {
        const val TAG = "AutomationsTemplateChooserBottomSheet"
    }

    /** The automations tab's view model, which holds the templates and the one in use. */
    protected val viewModel: AutomationsViewModel get() = (requireParentFragment() as AutomationsFragment).viewModel

    private var _binding: FragmentAutomationsTemplateChooserBottomSheetBinding? = null
    private val binding get() = _binding!!

    private var selectedPosition = 0

    /** Keeps the position of the template saved, so the tab shows it again when it loads. */
    abstract suspend fun savePosition(position: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAutomationsTemplateChooserBottomSheetBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackPreviewShown()
        val adapter = ArrayAdapter(
            requireContext(), R.layout.automated_message_spinner_layout, android.R.id.text1,
            viewModel.templateDropDowns.orEmpty()
        )
        adapter.setDropDownViewResource(R.layout.automated_message_spinner_item_layout)
        binding.templateSelectorSpinner.adapter = adapter
        // Opens on the template in use
        selectedPosition = viewModel.templates?.indexOf(viewModel.uiState.value.template)?.takeIf { it >= 0 } ?: 0
        binding.templateSelectorSpinner.setSelection(selectedPosition)
        binding.templateSelectorSpinner.onItemSelectedListener = this
        showTemplate(selectedPosition)

        binding.closeButton.setOnClickListener { cancel() }
        binding.cancelButton.setOnClickListener { cancel() }
        binding.saveButton.setOnClickListener {
            viewModel.trackSave()
            viewModel.setSelectedTemplate(selectedPosition)
            viewModel.setTemplateMessage()
            lifecycleScope.launch {
                savePosition(selectedPosition)
                dismiss()
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedPosition = position
        viewModel.templates?.getOrNull(position)?.let(viewModel::trackTemplateViewed)
        showTemplate(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    private fun showTemplate(position: Int) {
        binding.templateText.text = viewModel.styleTagText(viewModel.templateTexts?.getOrNull(position).orEmpty())
    }

    private fun cancel() {
        viewModel.trackTemplateCancelled()
        dismiss()
    }
}
