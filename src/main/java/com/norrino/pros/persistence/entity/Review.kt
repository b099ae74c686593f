/*
 * Defines a review record that Room stores as one row of the "reviews" table and that Android can
 * pass between components as a Parcelable, each property going to the column its annotation names.
 */
package com.norrino.pros.persistence.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Keep
@Entity(tableName = "reviews")
@Parcelize
data class Review(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "sp_id")
        val spId: Long,
        @ColumnInfo(name = "sr_oid")
        val srOid: Long,
        @ColumnInfo(name = "svc_req_date")
        val serviceRequestDate: DateTime?,
        @ColumnInfo(name = "review_date")
        val reviewDate: DateTime,
        @ColumnInfo(name = "modify_date")
        val modifyDate: DateTime?,
        @ColumnInfo(name = "overall_rating")
        val overallRating: Double,
        @ColumnInfo(name = "quality_score")
        val qualityScore: Double?,
        @ColumnInfo(name = "cust_svc_score")
        val customerServiceScore: Double?,
        @ColumnInfo(name = "value_score")
        val valueScore: Double?,
        @ColumnInfo(name = "source")
        val source: String,
        @ColumnInfo(name = "task_desc")
        val taskDescription: String?,
        @ColumnInfo(name = "consumer_name")
        val consumerName: String?,
        @ColumnInfo(name = "consumer_city")
        val consumerCity: String?,
        @ColumnInfo(name = "consumer_state")
        val consumerState: String?,
        @ColumnInfo(name = "comment")
        val comment: String?,
        @ColumnInfo(name = "sp_response")
        val spResponse: String?,
        @ColumnInfo(name = "sp_response_status")
        val spResponseStatus: String?
) : Parcelable
