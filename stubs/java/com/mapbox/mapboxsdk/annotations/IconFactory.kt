// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. Makes marker icons from drawables.
package com.mapbox.mapboxsdk.annotations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

class IconFactory private constructor(private val context: Context) {

    fun fromResource(@DrawableRes resourceId: Int): Icon =
        Icon("icon-$resourceId", BitmapFactory.decodeResource(context.resources, resourceId))

    fun fromBitmap(bitmap: Bitmap): Icon = Icon("icon-${bitmap.hashCode()}", bitmap)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): IconFactory = IconFactory(context.applicationContext ?: context)
    }
}
