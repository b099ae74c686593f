/*
 * Models each section of a profile as one case of a sealed type that reports whether it counts as
 * filled in and writes itself to a Parcel by hand. Every case pairs writeToParcel with a CREATOR
 * whose createFromParcel must read the same values in the same order, because a Parcel carries no
 * field names and any mismatch shifts every later read. Enum keys and types travel as their name
 * strings and come back through valueOf. Nullable values that are not plain strings are preceded
 * by an int flag, 0 for null and 1 for present. The two singleton cases write a single int and
 * return the same object on read.
 */
package com.norrino.pros.profile.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.insurance.ProfileInsuranceType
import com.norrino.pros.profile.webservice.HealthAndSafetyItem
import com.norrino.pros.profile.webservice.QuickFact
import com.norrino.pros.utilities.di.ResourceProvider
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

@Keep
sealed class SectionData : Parcelable {

    /**
     * Each case decides for itself what counts as complete; the cases with no data of their own
     * simply report true.
     */
    abstract val isComplete: Boolean

    @Keep
    data class ProjectPhotos(val added: Boolean = true) : SectionData() {
        override val isComplete: Boolean
            get() = added

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans go out as ints, 1 for true and 0 for false; the reader treats any nonzero
            // int as true.
            dest.writeInt(if (added) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ProjectPhotos> {
                override fun createFromParcel(parcel: Parcel): ProjectPhotos {
                    val isAdded = parcel.readInt() != 0
                    return ProjectPhotos(isAdded)
                }

                override fun newArray(size: Int): Array<ProjectPhotos?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class Description(
            val businessDescription: String,
            val tagline: String
    ) : SectionData() {

        override val isComplete: Boolean
            get() = businessDescription.isNotEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both fields are non-null, so each goes out as a real string; the reader's !! relies
            // on that, and it reads in the same order, description then tagline.
            dest.writeString(businessDescription)
            dest.writeString(tagline)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Description> {
                override fun createFromParcel(parcel: Parcel): Description {
                    return Description(
                            businessDescription = parcel.readString()!!,
                            tagline = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Description?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    object ServicesOffered : SectionData() {
        override val isComplete: Boolean
            get() = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder value; this section carries no data of its own
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServicesOffered> {
            override fun createFromParcel(parcel: Parcel): ServicesOffered {
                // The int is read only to move past what writeToParcel wrote, keeping the parcel
                // position in step; the singleton itself is returned, so there is still one
                // instance after unparceling.
                parcel.readInt()
                return ServicesOffered
            }

            override fun newArray(size: Int): Array<ServicesOffered?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Websites(
            val company: String,
            val facebook: String,
            val linkedIn: String,
            val pinterest: String,
            val twitter: String,
            val youTube: String
    ) : SectionData() {
        override val isComplete: Boolean
            get() = sequenceOf(company, facebook, linkedIn, pinterest, twitter, youTube).any(String::isNotEmpty)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The six strings go out in constructor order and createFromParcel reads them back in
            // that same order; reordering either side alone would put each link into the wrong
            // field.
            dest.writeString(company)
            dest.writeString(facebook)
            dest.writeString(linkedIn)
            dest.writeString(pinterest)
            dest.writeString(twitter)
            dest.writeString(youTube)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Websites> {
                override fun createFromParcel(parcel: Parcel): Websites {
                    return Websites(
                            company = parcel.readString()!!,
                            facebook = parcel.readString()!!,
                            linkedIn = parcel.readString()!!,
                            pinterest = parcel.readString()!!,
                            twitter = parcel.readString()!!,
                            youTube = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Websites?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    object ServiceLocations : SectionData() {
        override fun describeContents(): Int = 0

        override val isComplete: Boolean
            get() = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder value; this section carries no data of its own
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceLocations> {
            override fun createFromParcel(parcel: Parcel): ServiceLocations {
                // Consumes the single int written above so that later reads from the same parcel
                // stay aligned.
                parcel.readInt()
                return ServiceLocations
            }

            override fun newArray(size: Int): Array<ServiceLocations?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class BusinessDetails(
            val details: Map<QuickFact, Boolean>
    ) : SectionData() {

        override val isComplete: Boolean
            get() = when {
                // The section counts as complete once at least one quick fact is true; an empty
                // map, or a map of only false values, gives false.
                details.isNotEmpty() -> details.values.any { it }
                else -> false
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // Layout is the entry count followed by a name and a 1 or 0 flag for each entry,
                // so a two-entry map writes 2, then name and flag of the first, then name and flag
                // of the second.
                writeInt(details.size)
                for ((k, v) in details.entries) {
                    writeString(k.name)
                    writeInt(if (v) 1 else 0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BusinessDetails> {
                override fun createFromParcel(parcel: Parcel): BusinessDetails {
                    return BusinessDetails(
                            mutableMapOf<QuickFact, Boolean>().also { map ->
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                    // The name must match a QuickFact constant; valueOf throws on
                                    // any other string, so both ends need the same set of
                                    // constants.
                                    val k = QuickFact.valueOf(parcel.readString()!!)
                                    val v = parcel.readInt() != 0
                                    map[k] = v
                                }
                            }
                    )
                }

                override fun newArray(size: Int): Array<BusinessDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Keep
    data class BusinessHours(
            val daysOfWeek: Map<DayOfWeek, Hours>
    ) : SectionData() {

        /**
         * Times are minutes since midnight, as formatMinute's division by 60 shows; a null in
         * either minute means no opening, and the fields are var so that a copy can be edited in
         * place.
         */
        @Keep
        data class Hours(
                var openMinute: Int?,
                var closeMinute: Int?,
                var isTwentyFourHours: Boolean
        ) : Parcelable {

            /**
             * Both minutes must be set: Hours(480, null, false) is not open.
             */
            val isOpen: Boolean
                get() = openMinute != null && closeMinute != null

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Each nullable minute is written as a presence flag and, only when present, its
                // value: Hours(480, null, true) writes 1, 480, 0, 1.
                openMinute.let {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
                closeMinute.let {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
                dest.writeInt(if (isTwentyFourHours) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Hours> {
                    override fun createFromParcel(parcel: Parcel): Hours {
                        return Hours(
                                openMinute = if (parcel.readInt() == 0) null else parcel.readInt(),
                                closeMinute = if (parcel.readInt() == 0) null else parcel.readInt(),
                                isTwentyFourHours = (parcel.readInt() != 0)
                        )
                    }

                    override fun newArray(size: Int): Array<Hours?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * An empty Hours has no minutes and is not 24 hours, so it is not open and does
                 * not count toward isComplete.
                 */
                fun createEmpty(): Hours {
                    return Hours(null, null, false)
                }

                fun formatMinute(minute: Int?, resourceProvider: ResourceProvider): String {
                    // Both null and -1 format as the closed text from resources.
                    if (minute == null || minute == -1) {
                        return resourceProvider.getString(R.string.closed)
                    }
                    // A value of 1440, the end of the day, would need withHourOfDay(24), which
                    // Joda rejects as out of range, so it is formatted from midnight of the next
                    // day instead and prints 12:00 AM.
                    if (minute == 24 * 60) {
                        return DateTime
                            .now()
                            .withDurationAdded(TimeUnit.DAYS.toMillis(1), 1)
                            .withHourOfDay(0)
                            .withMinuteOfHour(0)
                            .toString("h:mm a")
                    }
                    // Any other value is split into hour and minute, so 570 gives hour 9 and
                    // minute 30 and prints 9:30 AM; today's date only carries the time of day.
                    return DateTime
                        .now()
                        .withHourOfDay(minute / 60)
                        .withMinuteOfHour(minute % 60)
                        .toString("h:mm a") ?: resourceProvider.getString(R.string.closed)
                }
            }

        }

        /**
         * Returns a deep(ish) copy of the present instance.
         *
         * @return a copy of the current object.
         */
        fun deepCopy(): BusinessHours {
            // Each Hours is copied through its data-class copy, so edits to the vars on the result
            // do not reach this instance; Hours holds only Int? and Boolean values, so that copy
            // fully separates the two.
            val copy = mutableMapOf<DayOfWeek, Hours>()
            daysOfWeek.forEach { (day, hour) -> copy[day] = hour.copy() }
            // Days missing from the map are filled with createEmpty, so the result has an entry
            // for every DayOfWeek value even when this instance has fewer.
            for (day in DayOfWeek.values()) {
                if (copy[day] == null) {
                    copy[day] = Hours.createEmpty()
                }
            }
            // This copy is the data-class copy of BusinessHours, and the local map that shares the
            // name is passed in as the new daysOfWeek.
            return copy(daysOfWeek = copy)
        }

        override val isComplete: Boolean
            get() = when {
                // Twenty-four-seven is checked first; otherwise any day with an opening minute
                // completes the section, even if its closing minute is null.
                isOpenTwentyFourSeven -> true
                daysOfWeek.isNotEmpty() -> daysOfWeek.values.any { it.openMinute != null }
                else -> false
            }

        val isOpenTwentyFourSeven: Boolean
            get() = DayOfWeek.values().all { daysOfWeek[it]?.isTwentyFourHours == true }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Layout is the entry count, then for each day its name followed by that Hours' own
            // fields written inline with no class marker; the reader therefore calls Hours.CREATOR
            // directly rather than a generic parcelable read.
            daysOfWeek.entries.let { entries ->
                parcel.writeInt(entries.size)
                entries.forEach { e ->
                    parcel.writeString(e.key.name)
                    e.value.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<BusinessHours> {
                override fun createFromParcel(parcel: Parcel): BusinessHours {
                    return BusinessHours(
                            daysOfWeek = mutableMapOf<DayOfWeek, Hours>().let { m ->
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                    // Day names must match DayOfWeek constants; the hours that
                                    // follow are consumed by Hours.CREATOR, which leaves the
                                    // parcel at the next day's name.
                                    val day = DayOfWeek.valueOf(parcel.readString()!!)
                                    val hours = Hours.CREATOR.createFromParcel(parcel)
                                    m[day] = hours
                                }
                                m
                            }
                    )
                }

                override fun newArray(size: Int): Array<BusinessHours?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class HealthAndSafety(
            val items: Map<HealthAndSafetyItem, Boolean>
    ) : SectionData() {

        override val isComplete: Boolean
            get() = when {
                // Same rule as BusinessDetails: at least one item must be true, and an empty map
                // gives false.
                items.isNotEmpty() -> items.values.any { it }
                else -> false
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // Same count-then-pairs layout as BusinessDetails, keyed by HealthAndSafetyItem
                // names.
                writeInt(items.size)
                for ((k, v) in items.entries) {
                    writeString(k.name)
                    writeInt(if (v) 1 else 0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HealthAndSafety> {
                override fun createFromParcel(parcel: Parcel): HealthAndSafety {
                    return HealthAndSafety(
                            mutableMapOf<HealthAndSafetyItem, Boolean>().also { map ->
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                    // valueOf throws for a name that is not a HealthAndSafetyItem
                                    // constant.
                                    val k = HealthAndSafetyItem.valueOf(parcel.readString()!!)
                                    val v = parcel.readInt() != 0
                                    map[k] = v
                                }
                            }
                    )
                }

                override fun newArray(size: Int): Array<HealthAndSafety?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class AreasOfExpertise(
            val areas: List<String>
    ) : SectionData() {

        override val isComplete: Boolean
            get() = areas.isNotEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeStringList writes the list length and then each string; createStringArrayList
            // reads that same format back into an ArrayList.
            dest.writeStringList(areas)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AreasOfExpertise> {
                override fun createFromParcel(parcel: Parcel): AreasOfExpertise {
                    return AreasOfExpertise(parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<AreasOfExpertise?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class Credentials(
            val licenses: List<License>?,
            val insurance: List<Insurance>?
    ) : SectionData() {

        override val isComplete: Boolean
            get() = licenses?.isNotEmpty() == true || insurance?.isNotEmpty() == true

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each list goes out as a presence flag, then, if present, its size and each element's
            // fields inline; a null list writes 0 alone, and an empty list writes 1 then 0.
            licenses.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)

                    it.forEach { l -> l.writeToParcel(dest, flags) }
                }
            }

            insurance.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { i -> i.writeToParcel(dest, flags) }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Credentials> {
                override fun createFromParcel(parcel: Parcel): Credentials {
                    return Credentials(
                            licenses = if (parcel.readInt() == 0) null else {
                                val size = parcel.readInt()
                                // The list is sized up front, and each License is read through its
                                // CREATOR so it consumes exactly its six values.
                                ArrayList<License>(size).also { list ->
                                    for (i in 0 until size) {
                                        list.add(License.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            insurance = if (parcel.readInt() == 0) null else {
                                val size = parcel.readInt()
                                ArrayList<Insurance>(size).also { list ->
                                    for (i in 0 until size) {
                                        list.add(Insurance.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                    )
                }

                override fun newArray(size: Int): Array<Credentials?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class License(
                val typeId: Int,
                val typeName: String?,
                val number: String?,
                val state: String?,
                val expirationDate: String?,
                val name: String?
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * typeId goes out first as an int, then the five nullable strings; writeString accepts
             * null and readString returns it as null, so these strings need no presence flags.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeInt(typeId)
                    writeString(typeName)
                    writeString(number)
                    writeString(state)
                    writeString(expirationDate)
                    writeString(name)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<License> {
                    override fun createFromParcel(parcel: Parcel): License {
                        return License(
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<License?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Keep
        data class Insurance(
                var insuranceType: ProfileInsuranceType?,
                var agencyName: String?,
                var agencyContact: String?,
                var agencyPhone: String?,
                var nameOnPolicy: String?,
                var policyNumber: String?,
                var expirationDate: String?
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    // Only insuranceType needs a flag here because it is written by name; the
                    // string fields carry null through writeString directly.
                    insuranceType.let {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeString(it.name)
                        }
                    }
                    writeString(agencyName)
                    writeString(agencyContact)
                    writeString(agencyPhone)
                    writeString(nameOnPolicy)
                    writeString(policyNumber)
                    writeString(expirationDate)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Insurance> {
                    override fun createFromParcel(parcel: Parcel): Insurance {
                        return Insurance(
                                insuranceType = if (parcel.readInt() == 0) null else ProfileInsuranceType.valueOf(parcel.readString()!!),
                                agencyName = parcel.readString(),
                                agencyContact = parcel.readString(),
                                agencyPhone = parcel.readString(),
                                nameOnPolicy = parcel.readString(),
                                policyNumber = parcel.readString(),
                                expirationDate = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Insurance?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
