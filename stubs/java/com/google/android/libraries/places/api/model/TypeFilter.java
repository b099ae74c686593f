// Stand-in for the Google Places SDK's TypeFilter (the SDK is not served by the registry): the kinds
// of place an autocomplete query may ask for.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS
}
