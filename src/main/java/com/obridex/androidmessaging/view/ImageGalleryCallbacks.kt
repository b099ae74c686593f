package com.obridex.androidmessaging.view

/**
 * Callback used to handle an image click
 */
interface ImageGalleryCallbacks {
    /**
     * imageSource is the clicked image's value as a string.
     */
    fun imageClicked(imageSource: String)
}
