/*
 * Stores one row of aggregated review statistics per provider id in the review_summaries table.
 * @Parcelize generates the Parcelable code, so a summary can be passed between Android components.
 * The companion builds a zero-valued summary for an id that has no review data.
 */
package com.norrino.pros.persistence.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Keep
@Entity(tableName = "review_summaries")
@Parcelize
data class ReviewSummary(
        @PrimaryKey @ColumnInfo(name = "id") val spId: Long,
        @ColumnInfo(name="total_reviews") val totalReviews: Long,
        @ColumnInfo(name="recommend_count") val recommendCount: Int,
        @ColumnInfo(name="overall_rating_avg") val overallRatingAvg: Double,
        @ColumnInfo(name="quality_rating_avg") val qualityRatingAvg: Double,
        @ColumnInfo(name="cust_svc_rating_avg") val customerServiceRatingAvg: Double,
        @ColumnInfo(name="value_rating_avg") val valueRatingAvg: Double,
        @ColumnInfo(name="five_star_count") val fiveStarCount: Long,
        @ColumnInfo(name="four_star_count") val fourStarCount: Long,
        @ColumnInfo(name="three_star_count") val threeStarCount: Long,
        @ColumnInfo(name="two_star_count") val twoStarCount: Long,
        @ColumnInfo(name="one_star_count") val oneStarCount: Long,
): Parcelable {

    companion object {
        /**
         * Returns a summary for spId with every count at 0 and every average at 0.0, so a provider
         * with no reviews still gets a complete object.
         */
        fun createEmpty(spId: Long): ReviewSummary =
                ReviewSummary(
                        spId,
                        totalReviews=0,
                        recommendCount=0,
                        overallRatingAvg=0.0,
                        qualityRatingAvg=0.0,
                        customerServiceRatingAvg=0.0,
                        valueRatingAvg=0.0,
                        fiveStarCount=0,
                        fourStarCount=0,
                        threeStarCount=0,
                        twoStarCount=0,
                        oneStarCount=0
                )
    }
}
