/*
 * Wraps the activity_evaluation layout. Its binding holds only the LinearLayout root because no
 * child views are looked up. inflate creates the tree, and bind only null-checks and casts the
 * root, so getRoot is the way to reach the layout's content.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsafen.qichen.R;

public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityEvaluationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose getRoot returns null. This check
    // rejects that up front with a NullPointerException labeled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEvaluationBinding((LinearLayout) rootView);
  }
}
