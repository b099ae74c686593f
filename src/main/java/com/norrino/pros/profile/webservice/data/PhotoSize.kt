/*
 * Enum of three photo size variants; the order they are declared in sets their ordinal values.
 */
package com.norrino.pros.profile.webservice.data

enum class PhotoSize {
    DMINE_LARGE_DETAIL,
    DMINE_LARGE_SQUARE,
    DMINE_SMALL
}
