/*
 * Shared column names for provider tables: extends BaseColumns for _ID, adds status and processing
 * columns with their status values, and holds the cursor MIME prefixes.
 */
package com.norrino.pros.contentproviders;

import android.provider.BaseColumns;

import androidx.annotation.Keep;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Keep
@Instrumented
public interface SMBaseColumns extends BaseColumns
{
    public static final String STATUS = "_status";
    public static final String DOCID = "docid";
    public static final String STATUS_OK = "STATUS_OK";
    public static final String STATUS_INVALID = "STATUS_INVALID";
    public static final String STATUS_POSTING = "STATUS_POSTING";
    public static final String STATUS_UPDATING = "STATUS_UPDATING";
    public static final String STATUS_DELETING = "STATUS_DELETING";
    public static final String PROCESSING = "_processing";

    /**
     * Providers join a prefix, a slash and their item name to form MIME types.
     */
    public static final String MIME_DIR_PREFIX = "vnd.android.cursor.dir";
    public static final String MIME_ITEM_PREFIX = "vnd.android.cursor.item";
}
