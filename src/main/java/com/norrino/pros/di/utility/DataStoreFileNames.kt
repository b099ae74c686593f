/*
 * Base names of the DataStore files; renaming one leaves data stored under the old name unread.
 */
package com.norrino.pros.di.utility

internal object DataStoreFileNames {
    const val AUTHENTICATION = "authentication"
    const val PREFERENCES = "preferences"
    const val AL_ENVIRONMENT = "AL ENVIRONMENT"
    const val MESSAGING_AUTH = "messaging_auth"
}
