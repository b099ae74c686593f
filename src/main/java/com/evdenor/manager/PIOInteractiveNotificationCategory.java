/*
 * Builds an interactive notification category from a flat JSON string, and turns a category back
 * into one. getObject reads the category name under orcl_category and the orcl_btns array, and
 * passes each button object to PIOInteractiveNotificationButton.getObject. toJsonString writes the
 * same two keys and rebuilds each button from its flat string, so its output can be fed back to
 * getObject. Both return null rather than a partial result when the input fails their checks.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PIOInteractiveNotificationCategory {
    private String                                    category;
    /**
     * A copy-on-write list, so an add from another thread does not disturb the loop in
     * toJsonString. getInteractiveNotificationButtons hands out this same live list.
     */
    private List<PIOInteractiveNotificationButton>    notificationButtons = new CopyOnWriteArrayList<>();

    /**
     * Returns null for a null or empty string, bad JSON, an empty category, a missing or empty
     * button array, or any button object that fails to parse. One bad button discards the whole
     * category.
     */
    public static PIOInteractiveNotificationCategory getObject (String flatString) {
        PIOLogger.v("PIONC gO flatString: " + flatString);
        if (TextUtils.isEmpty(flatString)) {
            PIOLogger.v("PIOINC gO flatString null");

            return null;
        }

        PIOInteractiveNotificationCategory notificationCategory = new PIOInteractiveNotificationCategory();

        try {
            JSONObject json = new JSONObject(flatString);
            String     category = PIOCommonUtils.optString(json, "orcl_category");

            if (TextUtils.isEmpty(category)) {
                PIOLogger.v("PIOINC gO category is empty");

                return null;
            }

            notificationCategory.setCategory(category);

            JSONArray jsonArray = json.optJSONArray("orcl_btns");

            if (null != jsonArray && jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonElement = jsonArray.optJSONObject(index);

                    // Entries that are not JSON objects are skipped without error. For example,
                    // [{...}, 5] yields one button, and an array holding no objects yields a
                    // category with an empty button list.
                    if (null != jsonElement) {
                        PIOInteractiveNotificationButton notificationButton
                                = PIOInteractiveNotificationButton
                                .getObject(JSONObjectInstrumentation.toString(jsonElement));

                        if (null == notificationButton) {
                            PIOLogger.v("PIOINC gO button is null at " + index);

                            return null;
                        }

                       notificationCategory.addInteractiveNotificationButton(notificationButton);
                    }
                }
            }
            else {
                PIOLogger.v("PIOINC gO buttons array is empty");

                return null;
            }
        }
        catch (JSONException e) {
            PIOLogger.v("PIOINC gO " + e.getMessage());

            return null;
        }

        return notificationCategory;
    }

    /**
     * Null buttons are ignored, but duplicates are kept, so the same button can appear twice.
     */
    public void addInteractiveNotificationButton (PIOInteractiveNotificationButton notificationButton) {
        if (null != notificationButton) {
            notificationButtons.add(notificationButton);
        }
    }

    public String getCategory () {
        return category;
    }

    public List<PIOInteractiveNotificationButton> getInteractiveNotificationButtons () {
        return notificationButtons;
    }

    public void setCategory (String category) {
        this.category = category;
    }

    public String toJsonString () {
        JSONObject jsonObject = new JSONObject();

        // A category is serialised only when it has a name and at least one button; otherwise null
        // is returned.
        if (!TextUtils.isEmpty(category) && null != notificationButtons && !notificationButtons.isEmpty()) {
            try {
                jsonObject.put("orcl_category", category);

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonElement;

                for (PIOInteractiveNotificationButton button : notificationButtons) {
                    // Each button is reparsed from its flat string so that it nests as an object
                    // rather than as an escaped string. A flat string that is not valid JSON makes
                    // the whole method return null.
                    jsonElement = new JSONObject(button.getFlat());

                    jsonArray.put(jsonElement);
                }

                jsonObject.put("orcl_btns", jsonArray);
            } catch (JSONException e) {
                PIOLogger.e(e.getMessage());

                return null;
            }

            PIOLogger.v("PIOINC gF flatString: " + jsonObject);

            return JSONObjectInstrumentation.toString(jsonObject);
        }

        return null;
    }
}
