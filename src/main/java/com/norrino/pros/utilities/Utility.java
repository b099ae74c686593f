/*
 * Static helpers used across the app: a start-of-day calendar in a fixed time zone, consumer name
 * formatting, a location permission check, several dollar formats, link underline removal, a
 * feedback email body, a map point for a service request, and null-tolerant joining of address
 * parts. The methods keep no state and do not depend on each other, except that each overload
 * delegates to its sibling, safeAddress builds on safeCombine, and the signed cost formats share
 * the dollar template.
 */
package com.norrino.pros.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.utils.StringUtils;
import com.norrino.pros.R;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails;
import com.norrino.pros.spinfomanager.SpInfoManager;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class Utility {
  /**
   * Template that puts a dollar sign in front of an amount that is already formatted and unsigned,
   * so each caller adds its own sign.
   */
  private static final String INVOICE_TOTAL_FORMAT = "$%s";

  public static Calendar initializeCalendarForToday() {
    return initializeCalendarForToday(Calendar.getInstance());
  }

  /**
   * Resets the time in the provided Calendar to the start of the day and sets the Pro time zone
   *
   * @return The adjusted Calendar
   */
  public static Calendar initializeCalendarForToday(Calendar calendar) {
    // The calendar passed in is changed in place and then returned, so any other holder of the
    // same instance also sees the reset.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.setTimeZone(TimeZone.getTimeZone("America/Denver"));

    return calendar;
  }

  public static String createLeadNameText(boolean showLastNameFirst,
                                          String strConsumerFirstName,
                                          String strConsumerLastName) {
    // Example: ("Ann", "Lee") with true gives "Lee, Ann" and with false gives "Ann Lee". A null
    // part is concatenated as the text "null".
    return (showLastNameFirst)
        ? strConsumerLastName + ", " + strConsumerFirstName
        : strConsumerFirstName + " " + strConsumerLastName;
  }

  public static String createLeadNameText(String strConsumerFirstName,
                                          String strConsumerLastName) {
    return createLeadNameText(false, strConsumerFirstName, strConsumerLastName);
  }

  public static boolean hasLocationPermission(Context context) {
    // Only fine location is checked, so a grant of coarse location alone returns false.
    return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static String getFormattedCost(double amount) {
    // The minus sign goes before the literal dollar sign and the absolute value is formatted.
    // Example: -1234.5 gives "-$1,234.50". Because -0.0 < 0 is false, -0.0 gives "$0.00".
    DecimalFormat formatter = (amount < 0)
        ? new DecimalFormat("-'$'#,##0.00")
        : new DecimalFormat("'$'#,##0.00");

    return formatter.format(Math.abs(amount));
  }

  public static String getFormattedCostWithPlusOrMinusAlways(Double amount) {
    // A null amount is treated as zero, which is non-negative, so it gives "+ $0.00". Example:
    // -3.5 gives "- $3.50".
    if (amount == null) {
      amount = 0.0;
    }
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    return (amount >= 0 ? "+" : "-") + " " + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(amount)));
  }

  public static String getFormattedCostWithPlusOrMinus(Double amount) {
    if (amount == null) {
      amount = 0.0;
    }
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    // Zero gets no sign but keeps the separating space, giving " $0.00".
    return (amount > 0 ? "+" : amount < 0 ? "-" : "") + " " + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(amount)));
  }

  public static String getFormattedCostWithOnlyMinus(double amount) {
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    // Non-negative amounts also keep the leading space. Example: 12 gives " $12.00".
    return (amount < 0 ? "-" : "") + " " + String.format(INVOICE_TOTAL_FORMAT, formatter.format(Math.abs(amount)));
  }

  /**
   * Keeps the URLSpan's click behaviour and turns the underline off after the superclass has set
   * the paint.
   */
  private static class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
      super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
    }
  }

  /**
   * Replaces the text of the TextView with an identical Spannable whose links have no underlines
   *
   * @param target The TextView that is going to be operated on. All of it's links will have
   *               underlines removed
   */
  public static void stripUnderlines(TextView target) {
    // Works on a copy of the text, so spans other than URLSpans are kept. Each link is replaced
    // over the same start and end range.
    Spannable s = new SpannableString(target.getText());
    URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

    for (URLSpan span : spans) {
      int start = s.getSpanStart(span);
      int end = s.getSpanEnd(span);
      s.removeSpan(span);
      // getURL is read from the old span before the variable is reassigned.
      span = new URLSpanNoUnderline(span.getURL());
      s.setSpan(span, start, end, 0);
    }
    target.setText(s);
  }

  public static String buildFeedbackEmailMessage(Context context) {
    // The entity id is used only when logged in, because requireSpInfo is called only on that
    // branch.
    String spid = SpInfoManager.Companion.getInstance().isLoggedIn() ? String.valueOf(SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId()) : "[Unknown]";

    // The body starts with a blank line and ends with an empty line. Each label comes from a
    // string resource.
    return "\n"
        + context.getText(R.string.feedback_email_version) + " " + EnvUtils.getVersionName(context) + "\n"
        + context.getText(R.string.feedback_email_device) + " " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
        + context.getText(R.string.feedback_email_os) + " " + Build.VERSION.RELEASE + "\n"
        + context.getText(R.string.feedback_email_carrier) + " " + EnvUtils.getCarrier(context) + "\n"
        + context.getText(R.string.feedback_spid) + " " + spid + "\n\n";
  }


  public static LatLng determineServiceRequestLatLng(SameDayServiceLeadDetails serviceRequest) {

    // Precise coordinates are used only when both are non-zero, so a point with exactly 0 latitude
    // or longitude falls back to the geocode. The method returns null when neither source is
    // available.
    if (serviceRequest.getPreciseLatitude() != 0 && serviceRequest.getPreciseLongitude() != 0) {
      return new LatLng(serviceRequest.getPreciseLatitude(), serviceRequest.getPreciseLongitude());
    } else if (serviceRequest.getConsumerGeoCode() != null) {
      return new LatLng(serviceRequest.getConsumerGeoCode().getLatitude(),
          serviceRequest.getConsumerGeoCode().getLongitude());
    } else {
      return null;
    }
  }

  /**
   * Null parts count as empty. The separator is added only when both parts are non-empty, and the
   * result is trimmed. Example: ("Denver", "CO", ", ") gives "Denver, CO", and (null, "CO", ", ")
   * gives "CO".
   */
  public static String safeCombine(String stringOne, String stringTwo, String sep) {

    if(stringOne == null) {
      stringOne = "";
    }

    if(stringTwo == null) {
      stringTwo = "";
    }

    StringBuilder stringBuilder = new StringBuilder(stringOne);
    if (stringBuilder.length() > 0 && stringTwo.length() > 0) {
      stringBuilder
          .append(sep); // Appends only if we already have "stringOne" content and we're about to add "stringTwo"
    }
    stringBuilder.append(stringTwo);

    return stringBuilder.toString().trim();
  }

  public static String safeAddress(SpLead lead){
    // The lead must not be null.
    return safeAddress(lead.getConsumerCity(), lead.getConsumerState(), lead.getConsumerPostalCode());
  }

  public static String safeAddress(String city, String state, String postalCode) {

    // Example: ("Denver", "CO", "80202") gives "Denver, CO 80202". With no city or state the
    // result is " 80202", because the space from the format string is not trimmed.
    if (!StringUtils.isEmpty(postalCode)) {
      return String.format("%s %s", safeCombine(city, state, ", "), postalCode);
    } else {
      return safeCombine(city, state, ", ");
    }
  }
}
