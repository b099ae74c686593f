/*
 * Defines the rows of a service-locations list: a header, city rows and a footer. Each row type
 * overrides equals and hashCode to compare only its displayed values. Two rows built with
 * different callback or factory instances therefore still count as equal, and each hashCode mixes
 * exactly the fields its equals reads.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations.data

import com.mapbox.api.staticmap.v1.MapboxStaticMap

sealed class ServiceLocationsItem {
    /**
     * The static-map factory receives the target width and height and may return null.
     */
    data class HeaderItem(
        val createMapBoxStaticImage: (width: Int, height: Int) -> MapboxStaticMap?,
        val showViewOnlyCall: Boolean,
        val modifiable: Boolean,
        val onCallCustomerServiceClicked: () -> Unit,
        val onEditOnMapClicked: () -> Unit,
    ) : ServiceLocationsItem() {
        // The image factory and callbacks are left out of equality.
        override fun equals(other: Any?): Boolean {
            if (other !is HeaderItem) return false
            return showViewOnlyCall == other.showViewOnlyCall && modifiable == other.modifiable
        }

        override fun hashCode(): Int {
            // A 31-multiplier mix of the same two flags that equals compares, so equal headers
            // always get equal hashes.
            var result = showViewOnlyCall.hashCode()
            result = 31 * result + modifiable.hashCode()
            return result
        }
    }

    data class FooterItem(
        val onCallCustomerServiceClicked: () -> Unit,
    ) : ServiceLocationsItem() {
        // All footers are equal; the callback is left out of equality.
        override fun equals(other: Any?): Boolean = other is FooterItem

        /**
         * Every footer hashes to the class hash, which matches equals treating all footers as one.
         */
        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class CityItem(
        val cityText: String,
        val selectedZipCodeCountText: String,
        val onCityClicked: () -> Unit,
    ) : ServiceLocationsItem() {
        // The click callback is left out of equality.
        override fun equals(other: Any?): Boolean {
            if (other !is CityItem) return false
            return cityText == other.cityText && selectedZipCodeCountText == other.selectedZipCodeCountText
        }

        override fun hashCode(): Int {
            var result = cityText.hashCode()
            result = 31 * result + selectedZipCodeCountText.hashCode()
            return result
        }
    }
}
