package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Holds the score and the evaluation texts of R.layout.layout_evaluation, which is included by
 * other layouts.
 */
public final class LayoutEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decisionMaking;

  @NonNull
  public final TextView demand;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView specialCase;

  @NonNull
  public final TextView spendingPower;

  @NonNull
  public final TextView studentStatus;

  private LayoutEvaluationBinding(@NonNull LinearLayout rootView, @NonNull TextView decisionMaking,
      @NonNull TextView demand, @NonNull RatingBar rating, @NonNull TextView specialCase,
      @NonNull TextView spendingPower, @NonNull TextView studentStatus) {
    this.rootView = rootView;
    this.decisionMaking = decisionMaking;
    this.demand = demand;
    this.rating = rating;
    this.specialCase = specialCase;
    this.spendingPower = spendingPower;
    this.studentStatus = studentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluationBinding bind(@NonNull View rootView) {
    // id names the first view not found when the block is left through a break.
    int id;
    missingId: {
      id = R.id.decision_making;
      TextView decisionMaking = ViewBindings.findChildViewById(rootView, id);
      if (decisionMaking == null) {
        break missingId;
      }

      id = R.id.demand;
      TextView demand = ViewBindings.findChildViewById(rootView, id);
      if (demand == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.special_case;
      TextView specialCase = ViewBindings.findChildViewById(rootView, id);
      if (specialCase == null) {
        break missingId;
      }

      id = R.id.spending_power;
      TextView spendingPower = ViewBindings.findChildViewById(rootView, id);
      if (spendingPower == null) {
        break missingId;
      }

      id = R.id.student_status;
      TextView studentStatus = ViewBindings.findChildViewById(rootView, id);
      if (studentStatus == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new LayoutEvaluationBinding((LinearLayout) rootView, decisionMaking, demand, rating,
          specialCase, spendingPower, studentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
