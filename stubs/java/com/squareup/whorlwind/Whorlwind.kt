// Stand-in for Square's Whorlwind (com.squareup.whorlwind:whorlwind 1.x, RxJava 1 API), which the
// registry does not serve: only the members the SP app calls. Values are kept in the given Storage
// as they are; there is no fingerprint prompt and no key-store encryption, so a read answers READY
// at once with the stored value. canStoreSecurely answers whether the device has a secure lock.
package com.squareup.whorlwind

import android.app.KeyguardManager
import android.content.Context
import okio.ByteString
import rx.Observable

abstract class Whorlwind {

    abstract fun canStoreSecurely(): Boolean

    /** Stores [value] under [name] (blocking: callers run it off the main thread); null removes it. */
    abstract fun write(name: String, value: ByteString?)

    /** Emits the value stored under [name] (null when there is none) in a READY result. */
    abstract fun read(name: String): Observable<ReadResult>

    companion object {
        @JvmStatic
        fun create(context: Context, storage: Storage, keyAlias: String): Whorlwind =
            StorageWhorlwind(context.applicationContext, storage)
    }
}

private class StorageWhorlwind(private val context: Context, private val storage: Storage) : Whorlwind() {

    override fun canStoreSecurely(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isDeviceSecure == true

    override fun write(name: String, value: ByteString?) {
        if (value == null) storage.remove(name) else storage.put(name, value)
    }

    override fun read(name: String): Observable<ReadResult> = Observable.fromCallable {
        ReadResult(ReadResult.ReadState.READY, storage.get(name))
    }
}
