/*
 * Gives injected classes access to app resources, assets, private files and content URIs through
 * the application Context, so no Activity is held. Many lookups catch any Throwable and return a
 * fallback of 0, null, an empty string or an empty array. The stream, file and content-resolver
 * methods let their exceptions through instead. Many members are open, so a subclass can replace
 * them.
 */
package com.norrino.pros.utilities.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ResourceProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    open fun getColor(id: Int): Int = try {
        ContextCompat.getColor(context, id)
    } catch (e: Throwable) {
        0
    }

    open fun getDrawable(id: Int): Drawable? = try {
        AppCompatResources.getDrawable(context, id)
    } catch (e: Throwable) {
        null
    }

    /**
     * Unlike the lookups, a missing asset throws IOException to the caller.
     */
    fun openAsset(assetFilename: String): InputStream = context.assets.open(assetFilename)

    open fun getInteger(id: Int) = try {
        context.resources.getInteger(id)
    } catch (e: Throwable) {
        0
    }

    open fun getQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any
    ) = try {
        context.resources.getQuantityString(id, quantity, *formatArgs)
    } catch (e: Throwable) {
        ""
    }

    fun openRawResource(resId: Int): InputStream {
        return context.resources.openRawResource(resId)
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name with one that only this app can read.
     */
    @Throws(FileNotFoundException::class)
    open fun openFileOutput(filename: String) = context.openFileOutput(filename, Context.MODE_PRIVATE)

    fun getCacheDirectory(): File {
        return context.cacheDir
    }

    @Throws(FileNotFoundException::class)
    fun openUriStream(uri: Uri): InputStream = context.contentResolver.openInputStream(uri)!!

    /**
     * Same null handling as openUriStream: a URI with no known type throws.
     */
    fun getMimeType(uri: Uri): String = context.contentResolver.getType(uri)!!

    fun fromHtml(source: String): Spanned {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    open fun getString(@StringRes id: Int): String = try {
        context.getString(id)
    } catch (e: Throwable) {
        ""
    }

    fun getFormattedString(id: Int, vararg formatArgs: Any) = try {
        context.getString(id, *formatArgs)
    } catch (e: Throwable) {
        ""
    }

    /**
     * A call with only an id picks the non-vararg overload above; a call with arguments formats
     * through getFormattedString.
     */
    open fun getString(@StringRes id: Int, vararg formatArgs: Any): String = getFormattedString(id, *formatArgs)

    open fun getStringArray(@ArrayRes id: Int) = try {
        context.resources.getStringArray(id)
    } catch (e: Throwable) {
        arrayOf<String>()
    }

    open fun getText(@StringRes id: Int) = try {
        context.getText(id)
    } catch (e: Throwable) {
        ""
    }
}
