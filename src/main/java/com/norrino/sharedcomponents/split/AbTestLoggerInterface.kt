/*
 * Declares a single method that receives a test key and its group.
 */
package com.norrino.sharedcomponents.split

interface AbTestLoggerInterface {

    fun logAbTest(testKey: String, testGroup: String)
}
