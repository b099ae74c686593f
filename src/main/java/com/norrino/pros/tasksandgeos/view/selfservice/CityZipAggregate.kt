/*
 * Bundles one city with its state abbreviation and its zip code list as a single value.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode

data class CityZipAggregate(
    val city: City,
    val stateAbbreviation: String,
    val zips: List<ZipCode>,
) {
    /**
     * Replaces the generated toString only to print the label AggregateData in place of the class
     * name.
     */
    override fun toString(): String =
        "AggregateData(city=$city, stateAbbreviation=$stateAbbreviation, zips=$zips)"
}
