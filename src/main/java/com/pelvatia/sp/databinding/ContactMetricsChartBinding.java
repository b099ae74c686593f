/*
 * Collects the eight ID'd views of a contact metrics chart: a PieChart from the chart library,
 * legend texts for calls, deals and quotes, a tooltip icon, and title, category and total count
 * texts. inflate adds the layout into a required parent and binds against that parent. bind
 * resolves the views one at a time in the order shown and throws on the first one that is absent.
 * Callers then write to the public final fields directly.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ContactMetricsChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView callsLegendText;

  @NonNull
  public final ImageView callsLegendTooltip;

  @NonNull
  public final TextView category;

  @NonNull
  public final PieChart contactsChart;

  @NonNull
  public final TextView dealsLegendText;

  @NonNull
  public final TextView quotesLegendText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCount;

  private ContactMetricsChartBinding(@NonNull View rootView, @NonNull TextView callsLegendText, @NonNull ImageView callsLegendTooltip, @NonNull TextView category, @NonNull PieChart contactsChart, @NonNull TextView dealsLegendText, @NonNull TextView quotesLegendText, @NonNull TextView title, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.callsLegendText = callsLegendText;
    this.callsLegendTooltip = callsLegendTooltip;
    this.category = category;
    this.contactsChart = contactsChart;
    this.dealsLegendText = dealsLegendText;
    this.quotesLegendText = quotesLegendText;
    this.title = title;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMetricsChartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // requireNonNull gives the same "parent" NullPointerException as the explicit checks in the
    // dialog bindings, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.contact_metrics_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactMetricsChartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return, once all eight views are found, or by a
    // break whose id tells which lookup failed.
    missingId: {
      id = R.id.calls_legend_text;
      TextView callsLegendText = ViewBindings.findChildViewById(rootView, id);
      if (callsLegendText == null) {
        break missingId;
      }

      id = R.id.calls_legend_tooltip;
      ImageView callsLegendTooltip = ViewBindings.findChildViewById(rootView, id);
      if (callsLegendTooltip == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.contacts_chart;
      // The found view is cast to PieChart here; a layout that puts another view type under
      // contacts_chart gives a ClassCastException rather than the missing-ID message.
      PieChart contactsChart = ViewBindings.findChildViewById(rootView, id);
      if (contactsChart == null) {
        break missingId;
      }

      id = R.id.deals_legend_text;
      TextView dealsLegendText = ViewBindings.findChildViewById(rootView, id);
      if (dealsLegendText == null) {
        break missingId;
      }

      id = R.id.quotes_legend_text;
      TextView quotesLegendText = ViewBindings.findChildViewById(rootView, id);
      if (quotesLegendText == null) {
        break missingId;
      }

      // Because bind searches the whole parent passed to inflate, the first view with the title ID
      // found in that search is taken, even if it belongs to another child of the parent.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new ContactMetricsChartBinding(rootView, callsLegendText, callsLegendTooltip, category, contactsChart, dealsLegendText, quotesLegendText, title, totalCount);
    }
    // id still holds the failed lookup's ID here, so the message names, for example, total_count
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
