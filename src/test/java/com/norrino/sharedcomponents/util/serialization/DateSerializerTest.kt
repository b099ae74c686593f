/*
 * Decodes a JSON string with DateSerializer and reads the date back through a default-zone
 * Calendar, checking each field from year to second.
 */
package com.norrino.sharedcomponents.util.serialization

import java.util.Calendar
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the server's date texts are read into dates. */
class DateSerializerTest {

    @Test
    fun aDateTimeWithoutAZoneKeepsItsTime() {
        // The text has no zone or offset, so the fields must come back unchanged in the default
        // time zone, whatever that zone is.
        val date = Json.decodeFromString(DateSerializer, "\"2024-01-02T10:11:12\"")

        val read = Calendar.getInstance().apply { time = date }
        assertEquals(2024, read.get(Calendar.YEAR))
        assertEquals(Calendar.JANUARY, read.get(Calendar.MONTH))
        assertEquals(2, read.get(Calendar.DAY_OF_MONTH))
        assertEquals(10, read.get(Calendar.HOUR_OF_DAY))
        assertEquals(11, read.get(Calendar.MINUTE))
        assertEquals(12, read.get(Calendar.SECOND))
    }
}
