/*
 * Carries the url and route navigation arguments for the web view fragment. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys "url" and "route". Both from methods
 * require every key to be present and url to be non-null, and throw IllegalArgumentException
 * otherwise, so callers get either complete arguments or an exception.
 */
package com.norrino.pros.utility.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebViewFragmentArgs(
  val url: String,
  val route: Int,

  ) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putInt("route", this.route)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["url"] = this.url
    result["route"] = this.route
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the class loader before any read so that values unparceled from the bundle resolve
      // against this app's classes.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __route : Int
      if (bundle.containsKey("route")) {
        // getInt would silently return 0 for an absent key, which is why containsKey is checked
        // first.
        __route = bundle.getInt("route")
      } else {
        throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__url, __route)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {

      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __route : Int?
      if (savedStateHandle.contains("route")) {
        // The handle holds an untyped value, so a stored null route must be rejected here, which
        // the Bundle path cannot produce.
        __route = savedStateHandle["route"]
        if (__route == null) {
          throw IllegalArgumentException("Argument \"route\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__url, __route)
    }
  }
}
