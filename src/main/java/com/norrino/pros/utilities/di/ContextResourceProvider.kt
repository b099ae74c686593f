/*
 * Resolves Android resources, content URIs and private files through a single held Context. Each
 * resource lookup is wrapped in runCatching, so any exception gives a fallback instead of being
 * thrown: "" for text, 0 for integers and colors, null for drawables and an empty array for string
 * arrays. The content-resolver methods assert a non-null result with !!. The file and raw-resource
 * methods pass through whatever the Context returns or throws.
 */
package com.norrino.pros.utilities.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.norrino.pros.managerfactory.ManagerFactory
import android.content.SharedPreferences
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

open class ContextResourceProvider(private val context: Context) : ResourceProvider(context) {

    /**
     * Read through ManagerFactory.Util.getInstance() on every access rather than cached in this
     * object.
     */
    @Deprecated("Use AppKeyValueStore")
    val appSharedPrefs: SharedPreferences
        get() = ManagerFactory.Util.getInstance().oldApplicationSharedPrefs

    override fun getText(resId: Int): CharSequence {
        return runCatching {
            context.getText(resId)
        }.getOrDefault("")
    }

    override fun getString(resId: Int): String {
        return runCatching { context.getString(resId) }.getOrDefault("")
    }

    /**
     * The format args are spread into Context.getString, so a format/argument mismatch that throws
     * also falls back to "".
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String {
        return runCatching {
            context.getString(resId, *formatArgs)
        }.getOrDefault("")
    }

    /**
     * The quantity selects the locale's plural form, e.g. in English 1 may pick "one" and 5
     * "other", and formatArgs then fill the chosen string.
     */
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return runCatching {
            context.resources.getQuantityString(resId, quantity, *formatArgs)
        }.getOrDefault("")

    }

    override fun getInteger(resId: Int): Int {
        return runCatching { context.resources.getInteger(resId) }.getOrDefault(0)
    }

    override fun getDrawable(resId: Int): Drawable? {
        // AppCompatResources is used so vector and compat drawables inflate on all API levels; any
        // failure yields null.
        return runCatching { AppCompatResources.getDrawable(context, resId) }.getOrNull()
    }

    override fun getColor(resId: Int): Int {
        return runCatching { ContextCompat.getColor(context, resId) }.getOrDefault(0)

    }

    override fun getStringArray(resId: Int): Array<String> {
        return runCatching { context.resources.getStringArray(resId) }.getOrDefault(arrayOf())
    }

    /**
     * Throws NullPointerException via !! when the resolver reports no MIME type for the uri.
     */
    fun getContentMimeType(uri: Uri): String {
        return context.contentResolver.getType(uri)!!
    }

    @Throws(FileNotFoundException::class)
    fun getContentInputStream(uri: Uri): InputStream {
        // openInputStream may throw FileNotFoundException, which is declared for Java callers; a
        // null stream throws via !!.
        return context.contentResolver.openInputStream(uri)!!
    }

    fun getCacheDir(): File {
        return context.cacheDir
    }

    @Throws(FileNotFoundException::class)
    override fun openFileOutput(filename: String): FileOutputStream {
        // MODE_PRIVATE creates the file in the app's private files directory, or truncates it if
        // it already exists.
        return context.openFileOutput(filename, Context.MODE_PRIVATE)
    }

    fun getRawResourceInputStream(resId: Int): InputStream {
        // Unlike the lookups above this is not wrapped in runCatching, so a missing id throws; the
        // caller owns and must close the stream.
        return context.resources.openRawResource(resId)
    }

}
