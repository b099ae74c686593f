/*
 * Reads attributes from the theme set for the application in its package info, not from the
 * context's current theme. The style id comes from that package info, obtainStyledAttributes
 * fetches the one requested attribute at index 0, and the getter reads it before the array is
 * recycled. Each variant throws if the package info carries no application info.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.view.LayoutInflater
import androidx.annotation.AttrRes

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

fun <T> Context.getThemeAttribute(@AttrRes attr: Int, getter: TypedArray.() -> T): T {
    return theme.obtainStyledAttributes(
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo!!.theme,
        IntArray(1) { attr }
    ).use(getter)
}

/**
 * The default getter returns the attribute's resource id, or 0 when the attribute is unset.
 */
fun Context.getThemeAttribute(@AttrRes attr: Int, getter: TypedArray.() -> Int = { getResourceId(0, 0) }): Int {
    return theme.obtainStyledAttributes(
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo!!.theme,
        IntArray(1) { attr }
    ).use(getter)
}

fun Context.resolveThemeInt(
        @AttrRes attr: Int,
        getter: TypedArray.() -> Int = { getResourceId(0, 0) }): Int =
        theme.obtainStyledAttributes(packageManager
                .getPackageInfo(packageName, PackageManager.GET_META_DATA)
                .applicationInfo!!.theme, intArrayOf(attr)).run {
            // The value is read first and the array is recycled afterwards, so the result is never
            // taken from a released array.
            getter(this).also {
                recycle()
            }
        }

fun <T> Context.resolveThemeValue(
        @AttrRes attr: Int,
        getter: TypedArray.() -> T): T =
        theme.obtainStyledAttributes(packageManager
                .getPackageInfo(packageName, PackageManager.GET_META_DATA)
                .applicationInfo!!.theme, intArrayOf(attr)).run {
            getter(this).also {
                recycle()
            }
        }
