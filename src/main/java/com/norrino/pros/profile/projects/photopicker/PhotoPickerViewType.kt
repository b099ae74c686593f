/*
 * Three view kinds; ordinals follow declaration order, HEADER 0 to DEFAULT_IMAGE 2.
 */
package com.norrino.pros.profile.projects.photopicker

enum class PhotoPickerViewType {
    HEADER,
    IMAGE,
    DEFAULT_IMAGE
}
