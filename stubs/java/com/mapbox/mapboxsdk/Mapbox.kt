// Part of the Mapbox Maps SDK stand-in (see README's Stand-ins): the SDK's entry point, which keeps
// the access token it is initialized with.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(private val accessToken: String?) {

    companion object {
        private var instance: Mapbox? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox =
            instance ?: Mapbox(accessToken).also { instance = it }

        @JvmStatic
        fun getAccessToken(): String? = instance?.accessToken
    }
}
