/*
 * Rows of the services list; each subclass passes a fixed viewType to the base class.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO

// View types: 0 = letter header, 1 = service, 2 = empty result.
sealed class ServicesListItem(val viewType: Int) {
    data class LetterItem(val letter: String): ServicesListItem(0) {
        override fun toString() = "LetterItem(letter=$letter)"
    }

    data class EmptyItem(val query: String): ServicesListItem(2) {
        override fun toString() = "EmptyItem(query=$query)"
    }
    /**
     * onClick takes part in data-class equality, and lambdas compare by identity, so items with
     * equal dto but separate lambdas are unequal.
     */
    data class ServiceItem(val dto: PwcDisplayDTO, val onClick: () -> Unit): ServicesListItem(1) {
        override fun toString() = "ServiceItem(dto=$dto, onClick=$onClick)"
    }
}
