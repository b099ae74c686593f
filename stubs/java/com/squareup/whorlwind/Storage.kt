// Stand-in for Whorlwind's Storage (see Whorlwind.kt): where the values are kept.
package com.squareup.whorlwind

import okio.ByteString

interface Storage {
    fun get(name: String): ByteString?

    fun put(name: String, value: ByteString)

    fun remove(name: String)
}
