/*
 * Renders the service-locations list as three kinds of row: a header with a static map image and
 * controls that depend on access, one row per city, and a footer with help text. getItemViewType
 * maps each item's subtype to a view-type constant, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then casts the holder back by the same subtype, so the two mappings
 * must stay aligned. Clicks are not handled here; each holder forwards them to callbacks on the
 * item it is bound to.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.ServicesLocationsFooterRowBinding
import com.norrino.pros.databinding.ServicesLocationsHeaderRowBinding
import com.norrino.pros.databinding.ServicesLocationsItemRowBinding
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsItem
import com.norrino.pros.utilities.kotlinextensions.pxToDp

class ServiceLocationsAdapter : ListAdapter<ServiceLocationsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK = ServiceLocationsDiffCallback()
    private const val HEADER_VIEW_TYPE = 0
    private const val CITY_VIEW_TYPE = 1
    private const val FOOTER_VIEW_TYPE = 2
  }

  private class ServiceLocationsDiffCallback : DiffUtil.ItemCallback<ServiceLocationsItem>() {
    override fun areItemsTheSame(oldItem: ServiceLocationsItem, newItem: ServiceLocationsItem): Boolean {
      // Both checks use whatever equals() the item types define, so an item whose fields change is
      // diffed as a removal plus an insertion rather than an in-place change.
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ServiceLocationsItem, newItem: ServiceLocationsItem): Boolean {
      return oldItem == newItem
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Any item that is neither a city nor a header falls through to the footer type.
    return when (getItem(position)) {
      is ServiceLocationsItem.CityItem -> CITY_VIEW_TYPE
      is ServiceLocationsItem.HeaderItem -> HEADER_VIEW_TYPE
      else -> FOOTER_VIEW_TYPE
    }
  }

  /**
   * Formats the message resource with the customer service number as its single argument, then
   * styles only the substring holding that number.
   */
  fun buildCustomerServiceMessage(context: Context, @StringRes messageId: Int, @StyleRes styleId: Int): SpannableString {
    val customerServiceNumber = context.getString(R.string.service_locations_customer_service_number)
    val message = String.format(context.getString(messageId), customerServiceNumber)

    // style the customer service number
    val thingToColorStart = message.indexOf(customerServiceNumber)
    val thingToColorEnd = thingToColorStart + customerServiceNumber.length

    val span = SpannableString(message)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number from taking the
    // style.
    span.setSpan(
        TextAppearanceSpan(context, styleId),
        thingToColorStart,
        thingToColorEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return span
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // These casts hold only because onCreateViewHolder built each holder from the view type of the
    // same item.
    when (val item = getItem(position)) {
      is ServiceLocationsItem.CityItem -> (holder as CityViewHolder).bind(item)
      is ServiceLocationsItem.HeaderItem -> (holder as HeaderViewHolder).bind(item)
      is ServiceLocationsItem.FooterItem -> (holder as HelpViewHolder).bind(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      CITY_VIEW_TYPE -> {
        val binding = ServicesLocationsItemRowBinding.inflate(inflater, parent, false)
        CityViewHolder(binding)
      }
      HEADER_VIEW_TYPE -> {
        val binding = ServicesLocationsHeaderRowBinding.inflate(inflater, parent, false)
        HeaderViewHolder(binding)
      }
      FOOTER_VIEW_TYPE -> {
        val binding = ServicesLocationsFooterRowBinding.inflate(inflater, parent, false)
        HelpViewHolder(binding)
      }
      else -> throw IllegalStateException()
    }
  }

  @Instrumented
  inner class CityViewHolder(
    val binding: ServicesLocationsItemRowBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ServiceLocationsItem.CityItem) {
      binding.tvCity.text = item.cityText
      binding.tvSelectedZipCodeCount.text = item.selectedZipCodeCountText
      // The listener is replaced on every bind, so a recycled row calls back the item bound now,
      // not the one it showed before.
      itemView.setOnClickListener { onCityClick(item, it) }
    }

    private fun onCityClick(item: ServiceLocationsItem.CityItem, view: View) { // NOSONAR
      item.onCityClicked()
    }
  }

  @Instrumented
  inner class HeaderViewHolder(
    val binding: ServicesLocationsHeaderRowBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ServiceLocationsItem.HeaderItem) {
      // The image view has zero width and height until it is laid out, so the map request waits
      // for the first global layout. A new listener is added on each bind, and each one removes
      // itself after its first call.
      binding.mapImageView.viewTreeObserver.addOnGlobalLayoutListener(
          MapLayoutListener(item)
      )

      // The customer-service call box appears only for access types that set showViewOnlyCall, and
      // the number in it is styled with link_base.
      binding.viewOnlyCall.apply {
        isVisible = item.showViewOnlyCall
        val styledString = buildCustomerServiceMessage(itemView.context, R.string.view_only_call, com.belnomex.ui.R.style.link_base)
        setContent(InsightBoxView.InfoContent(styledString))
      }

      binding.viewOnlyCall.setOnClickListener { onMapClick(item, it) }

      binding.editButtonContainer.apply {
        // Modifiable access offers editing on the map; otherwise the same button only opens the
        // map for viewing.
        setText(if (item.modifiable) R.string.edit_on_map else R.string.view_on_map)
      }

      binding.editButtonContainer.setOnClickListener { onEditClick(item, it) }
    }

    private fun onMapClick(item: ServiceLocationsItem.HeaderItem, view: View) { // NOSONAR
      item.onCallCustomerServiceClicked()
    }

    private fun onEditClick(item: ServiceLocationsItem.HeaderItem, view: View) { // NOSONAR
      item.onEditOnMapClicked()
    }

    @Instrumented
    private inner class MapLayoutListener(
      private val item: ServiceLocationsItem.HeaderItem
    ) : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from requesting the image again.
        binding.mapImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The static image is requested in dp, while Glide's override uses raw pixels so the
        // decoded bitmap matches the view's real size. A null result loads nothing, and the view
        // keeps what it already shows.
        item.createMapBoxStaticImage(
            binding.mapImageView.width.pxToDp(),
            binding.mapImageView.height.pxToDp()
        )?.let {
          // Glide.with(view) ties the request to that view, and dontAnimate shows the image
          // without a transition.
          Glide.with(binding.mapImageView)
              .load(it.url().toString())
              .override(binding.mapImageView.width, binding.mapImageView.height)
              .dontAnimate()
              .into(binding.mapImageView)
        }
      }
    }
  }

  @Instrumented
  inner class HelpViewHolder(val binding: ServicesLocationsFooterRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServiceLocationsItem.FooterItem) {
      // The footer uses the smaller link_s style for the number, where the header uses link_base.
      binding.helpContentTextView.text =
          buildCustomerServiceMessage(itemView.context, R.string.services_locations_help_text, com.belnomex.ui.R.style.link_s)
      binding.helpContentTextView.setOnClickListener {
        onHelpClick(item, it)
      }
    }

    private fun onHelpClick(item: ServiceLocationsItem.FooterItem, view: View) { // NOSONAR
      item.onCallCustomerServiceClicked()
    }
  }
}
