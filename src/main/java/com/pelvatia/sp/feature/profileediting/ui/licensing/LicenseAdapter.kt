/*
 * Shows a list of trade licenses as cards and reports taps on a card or its delete button back to
 * the caller. swapData fills the license list and a matching list of view models built by
 * toItemViewModel, then triggers a full redraw. Binding hands the view model at that position to
 * LicenseViewHolder.render, which sets the text fields and rebuilds the verification label. The
 * click listeners are set once per holder and look up the license at click time, so they stay
 * correct after the holder is reused.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardLicenseBinding
import com.pelvatia.sp.feature.profileediting.domain.TradeLicenseInformation

data class LicenseAdapter(
  val context: Context,
  val resources: Resources,
  private val onItemClicked: (licenseInformation: TradeLicenseInformation) -> Unit,
  private val onRemovedClicked: (licenseInformation: TradeLicenseInformation) -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Holds the raw licenses, index for index with viewModels; only swapData writes to either list,
   * and it always fills both together.
   */
  private val data: MutableList<TradeLicenseInformation> = mutableListOf()
  private val viewModels: MutableList<LicenseViewModel> = mutableListOf()
  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = CardLicenseBinding.inflate(layoutInflater, parent, false)
    return LicenseViewHolder(binding)
  }

  /**
   * The count comes from data, so onBindViewHolder relies on viewModels having the same length,
   * which swapData keeps.
   */
  override fun getItemCount(): Int = data.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is LicenseViewHolder) {
      // Uses the view model built in swapData instead of deriving the text again on each bind.
      holder.render(viewModels[position])
    }
  }

  fun getItem(position: Int): TradeLicenseInformation {
    return data[position]
  }

  inner class LicenseViewHolder(private val binding: CardLicenseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        // The position is read when the tap happens, not when the holder is created, because
        // holders are reused for other rows; NO_POSITION means the row is being removed or
        // updated, and the tap is then ignored.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(getItem(position))
      }
      (binding.licenseDeleteButton).setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onRemovedClicked.invoke(getItem(position))
      }
    }

    fun render(viewModel: LicenseViewModel) {
      addVerificationStatus(viewModel.verificationStatus)
      binding.licenseCategoryDescription.text = viewModel.category
      binding.licenseStatusDescription.text = viewModel.status
    }

    private fun addVerificationStatus(verificationStatus: VerificationStatus?) {
      // Holders are reused, so any label tagged "verification" from an earlier bind is removed
      // first; otherwise each bind would add another label.
      val verificationView =
        binding.licenseCardContainer.findViewWithTag<View>("verification")
      verificationView?.let {
        binding.licenseCardContainer.removeView(it)
      }

      if (verificationStatus != null) {
        // The status supplies the style resource, which is passed as the default style of the new
        // label.
        val updatedView = TextView(context, null, 0, verificationStatus.style)
        // ConstraintSet links views by id, so the new label needs a unique id before any
        // constraint is set.
        updatedView.id = View.generateViewId()
        updatedView.text = verificationStatus.status
        updatedView.tag = "verification"
        updatedView.layoutParams = ConstraintLayout.LayoutParams(0, MATCH_PARENT)

        binding.licenseCardContainer.addView(updatedView)

        val constraintSet = ConstraintSet()
        // Cloning after addView copies the container's current constraints, so applyTo keeps the
        // other views in place and adds only the new links.
        constraintSet.clone(binding.licenseCardContainer)
        constraintSet.connect(updatedView.id, START, PARENT_ID, START, 0)
        constraintSet.connect(updatedView.id, TOP, PARENT_ID, TOP, 0)
        // The label fills the space from the top of the card down to the category header.
        constraintSet.connect(updatedView.id, BOTTOM, R.id.license_category_header, TOP, 0)
        constraintSet.applyTo(binding.licenseCardContainer)
      }
    }
  }

  fun toItemViewModel(license: TradeLicenseInformation): LicenseViewModel {
    val verificationStatus = license.verificationStatus
    // For example, categories named "Electrical" and "Plumbing" give "Electrical, Plumbing"; a
    // license with no categories shows the default string instead.
    val category = if (license.categoryIds.isNotEmpty()) {
      license.categoryIds.joinToString(
        separator = ", ",
        transform = { it.categoryName })
    } else {
      resources.getString(R.string.license_category_default)
    }
    // A license without a signature shows an empty status.
    val state = license.licenseSignature?.displayName ?: ""
    return LicenseViewModel(verificationStatus, category, state)
  }

  fun swapData(data: List<TradeLicenseInformation>) {
    // List equality compares each element in order, so passing identical content skips the rebuild
    // and the redraw.
    if (this.data != data) {
      this.data.clear()
      this.viewModels.clear()
      this.data.addAll(data)
      this.viewModels.addAll(
        this.data.map(
          this::toItemViewModel))
      // Redraws every row, because no per-item change is computed.
      notifyDataSetChanged()
    }
  }
}
