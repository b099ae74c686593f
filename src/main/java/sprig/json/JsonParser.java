/*
 * Parses a string into an org.json JSONObject, returning null rather than throwing when the input
 * is null, when the check against "undefined" succeeds, or when the text is not a valid JSON
 * object; parse only delegates to parseJsonObject.
 */
package sprig.json;

import com.newrelic.agent.android.instrumentation.Instrumented;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.g0;

import org.json.JSONObject;

@Instrumented
public abstract class JsonParser {
    public static final JSONObject parse(String str) {
        return parseJsonObject(str);
    }

    // Parses str as a JSON object; yields null for null, "undefined" (any case) or invalid JSON.
    public static final JSONObject parseJsonObject(String str) {
        boolean isUndefined = g0.e2(str, "undefined", true);
        JSONObject jsonObject = null;
        Object value = null;
        if (isUndefined) {
            str = null;
        }
        if (str != null) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                // Any Throwable from the JSONObject constructor is caught and stored as a failed
                // Result instead of being thrown.
                result = Result.constructor_impl(new JSONObject(str));
            } catch (Throwable throwable) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(throwable));
            }
            if (!Result.isFailure_impl(result)) {
                value = result;
            }
            // On failure value is still null, so the cast gives null; on success it is the parsed
            // object.
            jsonObject = (JSONObject) value;
            value = jsonObject;
        }
        return jsonObject;
    }
}
