/*
 * Lists the ways leads can be sorted. Each choice has a display name, a SQL ORDER BY fragment and
 * a string resource id, and some also have an alternate fragment used when a stored preference
 * matches a given value. getSortArgument makes that choice on every call by reading the "userData"
 * shared preferences, so a preference change takes effect on the next query.
 */
package com.norrino.pros.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norrino.pros.R;

public enum SortType {

    NEWEST("Newest", "LEAD_CREATE_DATETIME DESC", null, null, null, R.string.sort_by_newest),
    OLDEST("Oldest", "LEAD_CREATE_DATETIME ASC", null, null, null, R.string.sort_by_oldest),
    PROJECT_SIZE_LOWEST("Project Size: Lowest", "avgTaskCost ASC", null, null , null, R.string.sort_by_project_size_lowest),
    PROJECT_SIZE_HIGHEST("Project Size: Highest", "avgTaskCost DESC", null, null , null, R.string.sort_by_project_size_highest),

    /**
     * The name sorts switch to last-name-first ordering when NAME_DISPLAY_PREFERENCE equals
     * "last_first", ignoring case.
     */
    NAME_ASC("Name A - Z", "CONSUMER_FIRST_NAME COLLATE NOCASE ASC, CONSUMER_LAST_NAME COLLATE NOCASE ASC",
            "CONSUMER_LAST_NAME COLLATE NOCASE ASC, CONSUMER_FIRST_NAME COLLATE NOCASE ASC", "NAME_DISPLAY_PREFERENCE", "last_first", R.string.sort_by_name_a_z),

    NAME_DESC("Name Z - A", "CONSUMER_FIRST_NAME COLLATE NOCASE DESC, CONSUMER_LAST_NAME COLLATE NOCASE DESC" ,
            "CONSUMER_LAST_NAME COLLATE NOCASE DESC, CONSUMER_FIRST_NAME COLLATE NOCASE DESC", "NAME_DISPLAY_PREFERENCE", "last_first", R.string.sort_by_name_z_a),

    STATUS("Status", "LEAD_MANAGEMENT_STATUS ASC"),
    // message counts, most significant first, then newest leads
    MESSAGES("Message Count", "MC_UNREAD_MESSAGES_COUNT DESC, UNREAD_MESSAGES_COUNT DESC, "
        + "MC_MESSAGES_COUNT DESC, MESSAGES_COUNT DESC, "
        + "LEAD_CREATE_DATETIME DESC");

    private String mName;
    private String mSortArgument;

    // alternate sort ordering, used when the stored preference matches the given value
    private String mAltSortArgument;
    private String mAltSortPreferenceKey;
    private String mAltSortPreferenceValue;
    private int nameResourceId;

    /**
     * Entries built with only two values have no alternate ordering and carry -1 as their resource
     * id, so getNameResourceId returns -1 for STATUS and MESSAGES.
     */
    SortType(String name, String sortArgument) {
        this(name, sortArgument, null, null, null, -1);
    }

    SortType(String name, String sortArgument, String altSortArgument,
             String altSortPreferenceKey, String altSortPreferenceValue, int resourceId) {
        mName = name;
        mSortArgument = sortArgument;
        mAltSortArgument = altSortArgument;
        mAltSortPreferenceKey = altSortPreferenceKey;
        mAltSortPreferenceValue = altSortPreferenceValue;
        nameResourceId = resourceId;
    }

    public String getName() {
        return mName;
    }

    /**
     * The alternate fragment is considered only when its fragment, key and value are all
     * non-empty. A missing preference reads as "", which never matches a non-empty value, so the
     * primary fragment is returned. For example, NAME_ASC with a stored "LAST_FIRST" returns the
     * last-name ordering.
     */
    public String getSortArgument(Context context) {
        // Determine if alternate sorting value is applicable.
        boolean sortSecondaryApplicable =
                (!TextUtils.isEmpty(mAltSortArgument))
                        && (!TextUtils.isEmpty(mAltSortPreferenceKey))
                        && (!TextUtils.isEmpty(mAltSortPreferenceValue));

        if (sortSecondaryApplicable) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("userData", Context.MODE_PRIVATE);
            String currentSetting = sharedPreferences.getString(mAltSortPreferenceKey, "");
            if (mAltSortPreferenceValue.equalsIgnoreCase(currentSetting)) {
                return mAltSortArgument;
            } else {
                return mSortArgument;
            }
        } else {
            return mSortArgument;
        }
    }

    public int getNameResourceId() {
        return this.nameResourceId;
    }

    /**
     * Returns the display name, such as "Newest", not the constant name, so valueOf on this string
     * throws instead of finding the constant.
     */
    @Override
    public String toString() {
        return mName;
    }
}
