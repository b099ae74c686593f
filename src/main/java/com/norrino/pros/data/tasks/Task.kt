package com.norrino.pros.data.tasks

import androidx.annotation.Keep

@Keep()
data class Task(
    val oId: Long,
    val name: String,
) {

    /**
     * Alias of [name].
     */
    val copyOfName get() = name

    /**
     * Alias of [oId].
     */
    val copyOfOID get() = oId

}
