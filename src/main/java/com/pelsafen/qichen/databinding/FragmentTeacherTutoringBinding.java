/*
 * Holds the refreshLayout, stu_list and title_view views of the fragment_teacher_tutoring layout
 * under a LinearLayout root. The inflate methods inflate that layout and pass the root to bind,
 * which finds the three children by id in that order. It throws a NullPointerException naming the
 * first id it cannot find.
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

import com.drake.brv.PageRefreshLayout;
import com.pelsafen.qichen.R;

public final class FragmentTeacherTutoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView stuList;

  @NonNull
  public final TextView titleView;

  private FragmentTeacherTutoringBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView stuList,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stuList = stuList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherTutoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTutoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_tutoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTutoringBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result breaks to the throw below with id left at the failing lookup, for example
    // R.id.stu_list when refreshLayout exists but stu_list does not.
    missingId: {
      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stu_list;
      RecyclerView stuList = ViewBindings.findChildViewById(rootView, id);
      if (stuList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException, after the
      // three lookups have run.
      return new FragmentTeacherTutoringBinding((LinearLayout) rootView, refreshLayout, stuList,
          titleView);
    }
    // getResourceName turns the absent id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
