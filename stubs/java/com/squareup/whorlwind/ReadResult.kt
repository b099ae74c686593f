// Stand-in for Whorlwind's ReadResult (see Whorlwind.kt): the state of a read and, once READY, the value.
package com.squareup.whorlwind

import okio.ByteString

class ReadResult(
    @JvmField val readState: ReadState,
    @JvmField val value: ByteString?
) {
    enum class ReadState { NEEDS_AUTH, UNRECOVERABLE_ERROR, AUTHORIZATION_ERROR, RECOVERABLE_ERROR, READY }
}
