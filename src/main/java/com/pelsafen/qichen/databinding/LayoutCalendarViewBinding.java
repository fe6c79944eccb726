/*
 * Finds the six views of layout layout_calendar_view under a LinearLayout root and returns them as
 * one binding, using plain view lookups with no rebinding or observers. inflate reads the layout
 * with attachment deferred, optionally adds it to the parent, then calls bind. bind checks each
 * required id in turn and throws if any is absent.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Holds the month header and the day grid of R.layout.layout_calendar_view.
 */
public final class LayoutCalendarViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView lastYear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView nextYear;

  @NonNull
  public final TextView time;

  private LayoutCalendarViewBinding(@NonNull LinearLayout rootView, @NonNull TextView lastMonth,
      @NonNull TextView lastYear, @NonNull RecyclerView list, @NonNull TextView nextMonth,
      @NonNull TextView nextYear, @NonNull TextView time) {
    this.rootView = rootView;
    this.lastMonth = lastMonth;
    this.lastYear = lastYear;
    this.list = list;
    this.nextMonth = nextMonth;
    this.nextYear = nextYear;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing an id fails the same way whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarViewBinding bind(@NonNull View rootView) {
    // id names the first view not found when the block is left through a break.
    int id;
    // Each lookup below runs only if the previous one succeeded, so the first missing view in this
    // order is the one reported. For example, if next_month and time are both absent, the break at
    // the next_month check leaves id as R.id.next_month.
    missingId: {
      id = R.id.last_month;
      // findChildViewById searches below rootView, so a root that is not a ViewGroup yields null
      // and fails at this first check.
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.last_year;
      TextView lastYear = ViewBindings.findChildViewById(rootView, id);
      if (lastYear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.next_year;
      TextView nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new LayoutCalendarViewBinding((LinearLayout) rootView, lastMonth, lastYear, list,
          nextMonth, nextYear, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
