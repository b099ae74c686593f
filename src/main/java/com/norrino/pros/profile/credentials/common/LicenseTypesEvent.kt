/*
 * Models license-type loading events; its one case signals that loading license types failed.
 */
package com.norrino.pros.profile.credentials.common

sealed class LicenseTypesEvent {

    data object OnLoadLicenseTypesFailedEvent : LicenseTypesEvent() {
        override fun toString() = "OnLoadLicenseTypesFailedEvent"
    }

}
