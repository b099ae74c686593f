package com.norrino.pros.profile.webservice

import kotlinx.serialization.SerialName

// Reads the @SerialName value declared on this enum constant.
fun HealthAndSafetyItem.serialName(): String =
    javaClass.getField(name).getAnnotation(SerialName::class.java)!!.value
