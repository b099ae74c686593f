/*
 * Wraps one CropImageView.CropMode ratio as a data class compared by value.
 */
package com.pelvatia.sp.feature.photoedit.domain

import com.isseiaoki.simplecropview.CropImageView

data class CropModeChosen(val ratio: CropImageView.CropMode)
