package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Holds the views of R.layout.fragment_evaluation, with a nested binding for the included
 * evaluation layout.
 */
public final class FragmentEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEvaluationBinding evaluationLayout;

  @NonNull
  public final TextView time;

  private FragmentEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEvaluationBinding evaluationLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.evaluationLayout = evaluationLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationBinding bind(@NonNull View rootView) {
    // id names the first view not found when the block is left through a break.
    int id;
    missingId: {
      id = R.id.evaluation_layout;
      View evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }
      // The included layout's root carries this id; its children are bound by LayoutEvaluationBinding.
      LayoutEvaluationBinding binding_evaluationLayout = LayoutEvaluationBinding.bind(evaluationLayout);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new FragmentEvaluationBinding((LinearLayout) rootView, binding_evaluationLayout, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
