/*
 * Holds one blocked day as a date string with an entity hash and id.
 */
package com.norrino.pros.calendar.webservice

data class BlockDayDTO(val date: String,
                       val entityHash: String,
                       val entityId: Long)
