package com.pelvatia.sp.data

/** Builds the intents the app starts; [REAL] builds them as they are (ReleaseDataModule provides it). */
interface IntentFactory {

    companion object {
        @JvmField
        val REAL: IntentFactory = object : IntentFactory {}
    }
}
