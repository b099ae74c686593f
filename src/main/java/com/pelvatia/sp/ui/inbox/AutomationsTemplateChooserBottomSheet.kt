/*
 * Shows a bottom sheet where the user picks an automated message template from a spinner, previews
 * its text, then saves or backs out. Each pick goes through itemSelected, which stores the
 * position in shared preferences, shows the matching text and informs the activity-scoped view
 * model. The position read when the spinner is filled is kept so cancel, close and outside-dismiss
 * can write it back. The dialog opens fully expanded.
 */
package com.pelvatia.sp.ui.inbox

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.FragmentAutomationsTemplateChooserBottomSheetBinding
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageTemplate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.library.utils.UiUtility
import javax.inject.Inject

class AutomationsTemplateChooserBottomSheet: BottomSheetDialogFragment(), AdapterView.OnItemSelectedListener {

  companion object {

    const val TAG = "AutomationsTemplateChooserBottomSheet"
  }

  @Inject
  lateinit var store: Store<AppState, Any>

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  @Inject
  lateinit var automatedMessageRepo: AutomatedMessageRepo

  @Inject
  lateinit var automatedMessageLogger: AutomatedMessageLogger

  /**
   * Scoped to the activity, so this sheet shares one instance with the activity's other users; the
   * factory runs only when none exists yet.
   */
  private val viewModel : AutomationsViewModel by activityViewModels {
    AutomationsViewModelFactory(automatedMessageRepo, requireActivity().applicationContext, automatedMessageLogger)
  }

  lateinit var binding: FragmentAutomationsTemplateChooserBottomSheetBinding

  /**
   * Restore point read from preferences in initSpinner; stays -1 until then.
   */
  private var originalSelection = -1

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Must run before any injected field is read, including by the view model factory.
    DaggerService.getAppComponent(context).inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentAutomationsTemplateChooserBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.templateSelectorSpinner.onItemSelectedListener = this
    binding.closeButton.setOnClickListener { cancelOrCloseTapped() }
    binding.cancelButton.setOnClickListener { cancelOrCloseTapped() }
    binding.saveButton.setOnClickListener { saveTapped() }

    // The listener is already set when initSpinner applies the stored selection.
    initSpinner()
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    itemSelected(position)
    // The position doubles as an index into AutomatedMessageTemplate.values(), so the drop-down
    // list must follow the enum's order; position 2 maps to the third constant.
    viewModel.onTemplateModalDropdownTapped(AutomatedMessageTemplate.values()[position])
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    // required override when implementing AdapterView.OnItemSelectedListener
    // do nothing
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    dialog.setOnShowListener {
      // Sets drawable of the bottom sheet so that when the sheet fully expands, it does it as seamlessly as possible
      val shapeDrawable = MaterialShapeDrawable(ShapeAppearanceModel.builder()
          .setTopLeftCorner(CornerFamily.ROUNDED, UiUtility.dpToPx(4).toFloat())
          .setTopRightCorner(CornerFamily.ROUNDED, UiUtility.dpToPx(4).toFloat())
          .build())

      // If we have a context, use it to set the tint.
      context?.let { shapeDrawable.setTint(it.getColor(android.R.color.transparent)) }
      val bottomSheetDialog = dialog as? BottomSheetDialog
      bottomSheetDialog?.behavior?.let {
        it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
              // The rounded shape replaces the background only once the sheet reaches the expanded
              // state.
              ViewCompat.setBackground(bottomSheet, shapeDrawable)
            }
          }
          override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // not used
          }
        })
        // Set after the callback is registered, so this first move to expanded also triggers the
        // background swap.
        it.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
    return dialog
  }

  /**
   * Runs on cancel, such as a back press or a tap outside, not on dismiss(); it restores the
   * stored position like the close buttons do.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    viewModel.onTemplateModalDismissed()
    itemSelected(originalSelection)
  }

  private fun initSpinner() {
    val adapter = object : ArrayAdapter<Any>(
        requireContext(), R.layout.automated_message_spinner_layout, android.R.id.text1, viewModel.templateDropDowns) {
      // Custom dropdown view to handle rendering the icon appropriately
      override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = super.getDropDownView(position, convertView, parent)
        // Only the row at the spinner's current position gets the gray background and the visible
        // icon.
        if (position == binding.templateSelectorSpinner.selectedItemPosition) {
          // Style the currently selected item
          itemView.setBackgroundColor(requireContext().getColor(R.color.gray_100))
          val selectedIcon = itemView.findViewById<ImageView>(R.id.icon)
          selectedIcon.visibility = View.VISIBLE
        }
        return itemView
      }
    }
    adapter.setDropDownViewResource(R.layout.automated_message_spinner_item_layout)
    binding.templateSelectorSpinner.adapter = adapter
    // Defaults to 0, the first template, when nothing was stored yet.
    originalSelection = sharedPreferences.getInt("selectedTemplatePosition", 0)
    binding.templateSelectorSpinner.setSelection(originalSelection)
  }

  private fun cancelOrCloseTapped() {
    viewModel.onTemplateModalCanceled()
    // Rewrites preferences, text and view model selection back to the position captured in
    // initSpinner.
    itemSelected(originalSelection)
    dismiss()
  }

  private fun saveTapped() {
    // The chosen position is already stored by onItemSelected; a missing session sp falls back to
    // id 0L.
    viewModel.setAutomatedMessage(store.currentState().session.sp?.id ?: 0L)
    dismiss()
  }

  /**
   * position must be a valid index into templateTexts; commit() writes synchronously before the
   * text updates.
   */
  private fun itemSelected(position: Int) {
    // Update shared preferences
    sharedPreferences.edit().putInt("selectedTemplatePosition", position).commit()

    // Update template text
    binding.templateText.setText(viewModel.templateTexts[position])

    viewModel.setSelectedTemplate(position)
  }
}
