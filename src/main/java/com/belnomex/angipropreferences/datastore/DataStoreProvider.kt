package com.belnomex.angipropreferences.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.belnomex.angipropreferences.network.jsonConfig
import com.belnomex.angipropreferences.network.models.UserAttributeCollection
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * The library's DataStores. It is given no Context, so its files live in the process's temporary
 * folder (on Android, the app's cache folder).
 */
object DataStoreProvider {

    private val userAttributes: DataStore<UserAttributeCollection?> by lazy {
        DataStoreFactory.create(UserAttributeCollectionSerializer) {
            File(System.getProperty("java.io.tmpdir"), "user_attributes.json")
        }
    }

    fun userAttributeStore(): DataStore<UserAttributeCollection?> = userAttributes

    /** Stores the collection as JSON; an empty file stands for no collection. */
    private object UserAttributeCollectionSerializer : Serializer<UserAttributeCollection?> {
        override val defaultValue: UserAttributeCollection? = null

        override suspend fun readFrom(input: InputStream): UserAttributeCollection? =
            input.readBytes().decodeToString().takeIf { it.isNotBlank() }
                ?.let { jsonConfig.decodeFromString(UserAttributeCollection.serializer(), it) }

        override suspend fun writeTo(t: UserAttributeCollection?, output: OutputStream) {
            t?.let { output.write(jsonConfig.encodeToString(UserAttributeCollection.serializer(), it).encodeToByteArray()) }
        }
    }
}
