/*
 * Feeds a RecyclerView one list made of a header with a static map preview, one row per city from
 * a coverage response, and a help footer. Two string markers mark the header and footer in the
 * list. setData must run before anything shows. It stores the response, the map point and the
 * callbacks that every bind reads. getItemViewType picks the holder type from the item at each
 * position. onBindViewHolder fills each holder and sends taps back through Callbacks, which also
 * builds the static map request.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.kotlinextensions.toDp
import com.squareup.picasso.Picasso

class ServiceLocationsRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After setData the list is always ordered header, cities, footer, and before setData it is
     * empty. For example, 3 cities give a size of 5, with the cities at positions 1 to 3.
     */
    private val listItems = mutableListOf<Any>()
    private var callbacks: Callbacks? = null
    private var coverageAreaResponse: CoverageAreaResponse? = null
    private var mapPosition: Point? = null

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val CITY_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
        private const val HEADER_VALUE = "HEADER"
        private const val FOOTER_VALUE = "FOOTER"
    }


    /**
     * Replaces the whole list and signals a full refresh. An empty cities list still yields 2
     * items, the header and the footer.
     */
    fun setData(coverageAreaResponse: CoverageAreaResponse, mapPosition: Point?, callbacks: Callbacks) {
        this.coverageAreaResponse = coverageAreaResponse
        this.mapPosition = mapPosition
        listItems.clear()
        listItems.add(HEADER_VALUE)
        listItems.addAll(coverageAreaResponse.cities)
        listItems.add(FOOTER_VALUE)
        this.callbacks = callbacks
        notifyDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType, so only its three constants reach here, and any other
     * value throws.
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            CITY_VIEW_TYPE -> CityViewHolder(parentView)
            HEADER_VIEW_TYPE -> HeaderViewHolder(parentView)
            FOOTER_VIEW_TYPE -> FooterViewHolder(parentView)
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CityViewHolder -> {
                val city = getItem(position) as City
                holder.cityTextView.text = "${city.name}, ${city.stateCode}"
                // For example, activeZipCount 3 and totalZipCount 10 show "3 of 10 ZIP codes
                // selected".
                holder.zipCodesTextView.text = "${city.activeZipCount} of ${city.totalZipCount} ZIP codes selected"
                holder.itemView.setOnClickListener {
                    callbacks!!.onEditCityClicked(getItem(position) as City, coverageAreaResponse!!)
                }
                // Position 1 is the first city, right below the header, so its top divider is
                // hidden but still keeps its space.
                holder.topDivider.visibility = if (position == 1) View.INVISIBLE else View.VISIBLE
            }

            is HeaderViewHolder -> {
                // Wait for the first layout so the image view's size is known before requesting the map.
                holder.mapImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so each bind loads the map at most
                        // once, after a layout that gives the view its size.
                        holder.mapImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The pixel size is converted with toDp for the map request, while
                        // Picasso's resize below uses the raw pixel size.
                        val widthDp: Int = holder.mapImageView.width.toDp()
                        val heightDp: Int = holder.mapImageView.height.toDp()
                        // With no map position the image view is left untouched.
                        if (mapPosition != null) {
                            val staticImage = callbacks?.getStaticMap(widthDp, heightDp, mapPosition!!)
                            Picasso.get().load(staticImage!!.url().toString())
                                    .resize(
                                            holder.mapImageView.width,
                                            holder.mapImageView.height
                                    )
                                    .centerCrop()
                                    .into(holder.mapImageView)
                        }
                    }

                })
                holder.editOnMapButton.setOnClickListener {
                    callbacks!!.onEditOnMapClicked(coverageAreaResponse!!)
                }
            }

            else -> {
                holder as FooterViewHolder
                // The flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements
                // with blank lines.
                holder.helpContentTextView.text = HtmlCompat.fromHtml(holder.helpContentTextView.context.getString(R.string.services_locations_help_text), 0)
                holder.helpContentTextView.setOnClickListener {
                    callbacks?.onCallCustomerServiceClicked()
                }
            }
        }
    }

    fun getItem(position: Int): Any {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class CityViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_locations_item_row, parentView, false)) {
        internal val topDivider: View = itemView.findViewById(R.id.divider_1)
        internal val cityTextView: TextView = itemView.findViewById(R.id.tv_city)
        internal val zipCodesTextView: TextView = itemView.findViewById(R.id.tv_selected_zip_code_count)
    }

    inner class HeaderViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_locations_header_row, parentView, false)) {
        internal val mapImageView: ImageView = itemView.findViewById(R.id.map_image_view)
        internal val editOnMapButton: View = itemView.findViewById(R.id.edit_button_container)
    }

    inner class FooterViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.services_locations_footer_row, parentView, false)) {
        internal val helpContentTextView: TextView = itemView.findViewById(R.id.helpContentTextView)
    }

    init {
        // Ties in with getItemId, so every item's id equals its position.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // City items map to the city type and the header marker maps to the header type.
        // Everything else, in practice the footer marker, maps to the footer type.
        return when(getItem(position)) {
            is City -> CITY_VIEW_TYPE
            HEADER_VALUE -> HEADER_VIEW_TYPE
            else -> FOOTER_VIEW_TYPE
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Supplied through setData. The adapter calls the first three on taps and calls getStaticMap
     * to get a map URL for the header image, passing the width and height in dp.
     */
    interface Callbacks {
        fun onEditCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse)
        fun onEditOnMapClicked(coverageAreaResponse: CoverageAreaResponse)
        fun onCallCustomerServiceClicked()
        fun getStaticMap(width: Int, height: Int, position: Point): MapboxStaticMap
    }
}
