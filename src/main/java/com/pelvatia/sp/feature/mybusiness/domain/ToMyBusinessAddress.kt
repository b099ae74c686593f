package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.Address as ApiAddress

/** The gateway's profile address in the domain form, field by field. */
fun ApiAddress.toMyBusinessAddress(): Address = Address(
    id = id,
    addressFirstLine = addressFirstLine,
    addressSecondLine = addressSecondLine,
    city = Location(id = city.id, name = city.name, abbreviation = city.abbreviation),
    region = Location(id = region.id, name = region.name, abbreviation = region.abbreviation),
    country = Location(id = country.id, name = country.name, abbreviation = country.abbreviation),
    postalCode = postalCode,
    yearBuilt = yearBuilt,
    location = location?.let { LatLong(latitude = it.latitude, longitude = it.longitude) },
    advertisingZone = advertisingZone
)
