/*
 * Photo option choices passed as ordinals, decoded back by fromOrdinal.
 */
package com.norrino.pros.profile.projects.photopicker.dialogs

enum class PhotoOptionsAction {
    SET_COVER,
    SHOW_DETAILS,
    DELETE_PHOTO;

    companion object {
        fun fromOrdinal(value: Int): PhotoOptionsAction? {
            // Unknown ordinals such as -1 or 3 return null.
            return entries.firstOrNull { it.ordinal == value }
        }
    }
}
