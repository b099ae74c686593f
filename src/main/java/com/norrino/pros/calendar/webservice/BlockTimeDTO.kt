/*
 * Holds a blocked time span between two Dates, tagged with an entity hash and id.
 */
package com.norrino.pros.calendar.webservice

import java.util.Date

data class BlockTimeDTO(val startTime: Date,
                        val endTime: Date,
                        val entityHash: String,
                        val entityId: Long)
