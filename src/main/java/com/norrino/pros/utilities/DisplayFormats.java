/*
 * Static helpers that turn raw values into display text: names, dollar amounts with different sign
 * styles, city/state/zip lines and link styling in a TextView. The address helpers chain:
 * formatLeadLocation reads a lead's fields, formatAddress joins city and state through joinParts,
 * then appends the zip. replaceUrlSpans swaps each link span for the nested UnderlinelessUrlSpan.
 * Also includes a location-permission check and a helper that resets a Calendar to midnight with
 * the America/Denver zone.
 */
package com.norrino.pros.utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.StringUtils;
import com.norrino.pros.data.SpLead;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.TimeZone;

@Instrumented
public class DisplayFormats {
    private static final String INVOICE_TOTAL_FORMAT = "$%s";
    private static final String ZIPCODE_FORMAT = "%s %s";
    private static final String DEFAULT_ADDRESS_DELIMITER = ", ";


    @NonNull
    public static String getFullName(String firstName, String lastName) {
        return formatName(false, firstName, lastName);
    }

    @NonNull
    public static String formatName(boolean lastNameFirst, String firstName, String lastName) {
        // String concatenation turns a null part into the text "null"; for example (true, "Jane",
        // "Doe") gives "Doe, Jane".
        return lastNameFirst
                ? lastName + ", " + firstName
                : firstName + " " + lastName;
    }

    @NonNull
    public static String formatCurrency(double cost) {
        // The sign lives in the pattern prefix and the value is made absolute, so -1234.5 becomes
        // "-$1,234.50" and 1234.5 becomes "$1,234.50".
        DecimalFormat formatter =
                cost < 0
                        ? new DecimalFormat("-'$'#,##0.00")
                        : new DecimalFormat("'$'#,##0.00");

        return formatter.format(Math.abs(cost));
    }

    @NonNull
    public static String formatSignedCurrency(double cost) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        // Unlike formatCurrency, the minus is followed by a space and positives get no sign:
        // -1234.5 gives "- $1,234.50".
        String minusSign = cost < 0 ? "- " : "";
        return minusSign + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(cost)));
    }

    @NonNull
    public static String formatAdjustment(Double cost) {
        if (cost == null) {
            cost = 0.0;
        }
        NumberFormat formatter = new DecimalFormat("#,##0.00");
        // Zero, including a null input, gets no sign but keeps the space, so it yields " $0.00"; 5
        // gives "+ $5.00".
        String minusSign = cost > 0 ? "+" : cost < 0 ? "-" : "";
        return minusSign + " " + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(cost)));
    }

    @NonNull
    public static String formatSignedAmount(Double cost) {
        if (cost == null) {
            cost = 0.0;
        }
        NumberFormat formatter = new DecimalFormat("#,##0.00");
        // Zero counts as positive here, so null or 0.0 yields "+ $0.00".
        String minusSign = cost >= 0 ? "+" : "-";
        return minusSign + " " + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(cost)));
    }

    public static boolean hasFineLocationPermission(Context context) {
        // True only when the fine location permission is currently granted; coarse location alone
        // gives false.
        return
                androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    @NonNull
    public static Calendar startOfTodayDenver() {
        return normalizeToDenverDay(Calendar.getInstance());
    }

    @NonNull
    public static Calendar normalizeToDenverDay(@NonNull Calendar calendar) {

        // Mutates and returns the caller's Calendar rather than a copy: time-of-day fields are
        // zeroed, then the zone is set to America/Denver.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("America/Denver"));

        return calendar;
    }

    @NonNull
    public static String formatLeadLocation(@NonNull SpLead lead) {
        return formatAddress(lead.getConsumerCity(), lead.getConsumerState(), lead.getConsumerPostalCode());
    }

    @NonNull
    public static String formatAddress(String city, String state, String zipcode) {
        String location;
        String cityState = joinParts(city, state, DEFAULT_ADDRESS_DELIMITER);
        // With zip 80202, ("Denver", "CO") gives "Denver, CO 80202"; without one it gives "Denver,
        // CO". If city and state are both empty the result starts with a space, as in " 80202".
        if (!StringUtils.isEmpty(zipcode)) {
            location = String.format(ZIPCODE_FORMAT, cityState, zipcode);
        } else {
            location = cityState;
        }
        return location;
    }

    @NonNull
    public static String joinParts(@Nullable String first, @Nullable String second, @NonNull String separator) {
        // Nulls count as empty, so the separator is added only when both parts have text: (null,
        // "CO", ", ") gives "CO".
        first = first != null ? first : "";
        second = second != null ? second : "";

        StringBuilder stringBuilder = new StringBuilder(first);
        if (stringBuilder.length() > 0 && second.length() > 0) {
            stringBuilder.append(separator);
        }
        stringBuilder.append(second);
        // Trimming drops whitespace at the ends only, so "Denver " with an empty second part
        // becomes "Denver".
        return stringBuilder.toString().trim();
    }

    /**
     * Remove underline from url spans found in TextView
     *
     * @param textView TextView with url span to be replaced
     */
    public static void replaceUrlSpans(@NonNull TextView textView) {
        // Spans are listed from a copy of the text, then each is removed and replaced by one over
        // the same start and end with the same URL, so links stay clickable. The text is written
        // back once at the end.
        SpannableString spannableString = new SpannableString(textView.getText());
        URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.removeSpan(span);
            UnderlinelessUrlSpan no_underline = new UnderlinelessUrlSpan(span.getURL());
            spannableString.setSpan(no_underline, start, end, 0);
        }
        textView.setText(spannableString);
    }

    @SuppressLint("ParcelCreator")
    @Instrumented
    public static class UnderlinelessUrlSpan extends URLSpan {

        public UnderlinelessUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent sets the link colour and underline first; turning underline off
            // afterwards is what removes it, so these two lines must stay in this order.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
