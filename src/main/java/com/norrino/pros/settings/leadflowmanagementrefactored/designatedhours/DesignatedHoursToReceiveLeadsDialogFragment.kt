/*
 * Shows a bottom sheet with two number pickers for choosing the start and end hour of one day, and
 * passes the result to DesignatedHoursToReceiveLeadsApplyListener. onAttach reads the arguments
 * and attaches the presenter. onViewCreated then fills the start picker before the end picker,
 * because the end hours depend on the start. Start-hour changes go to the presenter, which calls
 * back updateToHours, and Apply goes through the presenter to dismissBottomSheet.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours

import android.content.Context
import android.os.Bundle
import com.norrino.pros.R
import com.norrino.pros.databinding.DesignatedHoursToReceiveLeadsDialogBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.ViewBindingBottomSheetDialogFragment
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class DesignatedHoursToReceiveLeadsDialogFragment :
    ViewBindingBottomSheetDialogFragment(R.layout.designated_hours_to_receive_leads_dialog),
    DesignatedHoursToReceiveLeadsContract.View {

    private val binding by viewBinding{DesignatedHoursToReceiveLeadsDialogBinding.bind(it)}

    private lateinit var selectedDay: String
    private lateinit var hoursFrom: String
    private lateinit var hoursTo: String

    /**
     * Kept only in this field, not in the arguments bundle; when it is null, Apply still dismisses
     * the sheet but delivers no hours.
     */
    private var listener: DesignatedHoursToReceiveLeadsApplyListener? = null
    private lateinit var presenter: DesignatedHoursToReceiveLeadsContract.Presenter

    companion object {
        private const val ARG_SELECTED_DAY = "ARG_SELECTED_DAY"
        private const val ARG_HOURS_FROM = "ARG_HOURS_FROM"
        private const val ARG_HOURS_TO = "ARG_HOURS_TO"
        val TAG: String = DesignatedHoursToReceiveLeadsDialogFragment::class.java.name

        /**
         * Stores the day and current hours as serializable arguments, which onAttach reads back
         * and casts to String.
         */
        fun newInstance(
            listener: DesignatedHoursToReceiveLeadsApplyListener,
            selectedDay: String,
            hoursFrom: String,
            hoursTo: String
        ): DesignatedHoursToReceiveLeadsDialogFragment {
            return DesignatedHoursToReceiveLeadsDialogFragment().also {
                it.listener = listener
                val bundle = Bundle()

                bundle.putSerializable(ARG_SELECTED_DAY, selectedDay)
                bundle.putSerializable(ARG_HOURS_FROM, hoursFrom)
                bundle.putSerializable(ARG_HOURS_TO, hoursTo)

                it.arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was created without the bundle set in
        // newInstance.
        requireArguments().let { argumentsBundle ->
            selectedDay = argumentsBundle.getSerializable(ARG_SELECTED_DAY) as String
            hoursFrom = argumentsBundle.getSerializable(ARG_HOURS_FROM) as String
            hoursTo = argumentsBundle.getSerializable(ARG_HOURS_TO) as String
        }

        // Attaching the view here, before onViewCreated wires the Apply button and the picker
        // listener, means the presenter already has a view when they call it.
        presenter = PresenterFactory.getInstance().getDesignatedHoursToReceiveLeadsPresenter()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The end picker reads the start picker's value, so the start picker must be set up first.
        initHoursFromNumberPicker()
        initHoursToNumberPicker()
    }

    override fun updateToHours(hours: Array<String>) {
        // The range is collapsed to 0 before the new array, which may be shorter, is installed, so
        // the range never exceeds its length; it is then widened to fit, and the end hour resets
        // to the first entry.
        binding.designatedHoursToNumberPicker.apply {
            maxValue = 0
            minValue = 0
            displayedValues = hours
            wrapSelectorWheel = false
            maxValue = hours.size - 1
            value = 0
        }
    }

    override fun dismissBottomSheet() {
        val displayedValuesHoursFrom = binding.designatedHoursFromNumberPicker.displayedValues
        val pickerValueFrom = binding.designatedHoursFromNumberPicker.value
        // An index outside the array falls back to the midnight strings.
        val fromHour = displayedValuesHoursFrom.getOrNull(pickerValueFrom) ?: resources.getString(R.string.midnight_12)

        val displayedValuesHoursTo = binding.designatedHoursToNumberPicker.displayedValues
        val pickerValueTo = binding.designatedHoursToNumberPicker.value
        val toHour = displayedValuesHoursTo.getOrNull(pickerValueTo) ?: resources.getString(R.string.midnight)

        listener?.onHoursApplyClicked(
            selectedDay,
            fromHour,
            toHour
        )

        dismiss()
    }

    private fun initHoursFromNumberPicker() {
        binding.designatedHoursReceiveLeadsBottomSheetHeader.text =
            getString(R.string.designated_hours_receive_leads_day_label, selectedDay)

        binding.designatedHoursReceiveLeadsBottomSheetApplyBtn.setOnClickListener {
            presenter.onApplyClicked()
        }

        binding.designatedHoursFromNumberPicker.apply {
            // The last hour is left out so at least one hour remains to receive leads
            maxValue = designatedHoursToReceiveLeads.size - 2
            minValue = 0
            wrapSelectorWheel = false
            // Index i shows fromHours[i] but is reported to the presenter as
            // designatedHoursToReceiveLeads[i].
            displayedValues = fromHours
            value = designatedHoursToReceiveLeads.indexOf(hoursFrom)
            setOnValueChangedListener { _, _, newVal ->
                presenter.fromHoursUpdated(designatedHoursToReceiveLeads[newVal])
            }
        }
    }

    private fun initHoursToNumberPicker() {
        // Example: with 24 hours, the start picker stops at index 22; start index 5 leaves entries
        // 6 to 23, so the end picker gets 18 values, max 17.
        val selectedFromHour = designatedHoursToReceiveLeads[binding.designatedHoursFromNumberPicker.value]
        val selectedFromHourIndex = designatedHoursToReceiveLeads.indexOf(selectedFromHour)
        // We offset by 1 so the end hour is always after the start hour
        val filteredHoursToValues = designatedHoursToReceiveLeads.copyOfRange(selectedFromHourIndex.inc(), designatedHoursToReceiveLeads.size)

        binding.designatedHoursToNumberPicker.apply {
         maxValue = filteredHoursToValues.size - 1
         minValue = 0
         displayedValues = filteredHoursToValues
         wrapSelectorWheel = false
         // The saved end hour is found by its position in the filtered list, not in the full list.
         value = filteredHoursToValues.indexOf(hoursTo)
         }
    }
}
