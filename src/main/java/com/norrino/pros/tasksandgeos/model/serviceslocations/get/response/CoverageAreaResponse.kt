/*
 * Holds a serializable coverage-area reply made of a geo id, two city lists, a success flag and a
 * message. It merges the two lists into a single name-sorted list, which is rebuilt on every
 * access.
 */
package com.norrino.pros.tasksandgeos.model.serviceslocations.get.response

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@Instrumented
class CoverageAreaResponse : Serializable {
    var geoId: Int = 0

    var cities: List<City> = emptyList()

    var nearbyCities: List<City> = emptyList()

    var success: Boolean = false

    var message: String = ""

    // Entries from cities replace nearby ones with the same name; result is sorted by name.
    val allCities: List<City>
        get() {
            // The map is keyed by name, so duplicate names within one list also collapse to the
            // last one seen. HashMap order is arbitrary, so the sort below is needed.
            val allCities: MutableMap<String, City> = HashMap()

            nearbyCities.forEach {
                allCities[it.name] = it
            }

            cities.forEach {
                allCities[it.name] = it
            }

            val citiesList = mutableListOf<City>()
            citiesList.addAll(allCities.values)
            citiesList.sortWith { o1, o2 ->
                o1.name.compareTo(o2.name)
            }
            return citiesList
        }
}
