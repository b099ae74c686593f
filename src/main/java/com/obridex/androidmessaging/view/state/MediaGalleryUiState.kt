/*
 * Media gallery screen state, holding only whether it is loading.
 */
package com.obridex.androidmessaging.view.state

data class MediaGalleryUiState(val isLoading: Boolean)
