/*
 * Represents a serializable time span tagged with a block type and serves as the base for calendar
 * entries, whose subclasses may override the id, dates, type and modifiability. Moshi and Gson
 * both map the dates to startTime and endTime, and Gson also accepts eventStartDate and
 * eventEndDate when reading.
 */
package com.norrino.pros.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

open class CalendarBlock : Serializable {

    open var blockType :CalendarBlockType = CalendarBlockType.AVAILABLE

    open fun getId() : Long = 0

    @Json(name = "startTime")
    @SerializedName(value="startTime", alternate=["eventStartDate"])
    open var eventStartDate: Date? = null

    @Json(name = "endTime")
    @SerializedName(value="endTime", alternate=["eventEndDate"])
    open var eventEndDate: Date? = null

    protected var modifieable : Boolean = false

    constructor()

    constructor(startTime: Date, endTime: Date) : this(startTime, endTime, CalendarBlockType.AVAILABLE){
    }

    constructor(eventStartDate: Date, eventEndDate: Date, blockType: CalendarBlockType) {
        this.eventStartDate = eventStartDate
        this.eventEndDate = eventEndDate
        this.blockType = blockType
    }

    /**
     * A block can be changed only while its start is still in the future. A null start counts as
     * epoch 0, so such a block is never modifiable.
     */
    open fun isModifiable():Boolean{
        return System.currentTimeMillis()<(eventStartDate?.time ?: 0)
    }

    override fun toString(): String {
        return javaClass.simpleName+
                " EVENT: "+eventStartDate+" - "+eventEndDate+
                " :::: "+blockType
    }

    companion object {

        private const val serialVersionUID = 8687536537145000555L

    }

}
