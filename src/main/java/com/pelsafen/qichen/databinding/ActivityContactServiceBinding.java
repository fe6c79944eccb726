/*
 * Binds the activity_contact_service layout. The inflate overloads create the view tree and pass
 * its root to bind, which resolves the phone and tv_contact_online_service TextViews and wraps
 * them together with the LinearLayout root.
 */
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

public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvContactOnlineService;

  private ActivityContactServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView tvContactOnlineService) {
    this.rootView = rootView;
    this.phone = phone;
    this.tvContactOnlineService = tvContactOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the view joins the parent through addView and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit path. For example, if phone is absent,
    // id still equals R.id.phone and the message ends with its resource name in the
    // package:type/entry form, such as com.pelsafen.qichen:id/phone.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_contact_online_service;
      TextView tvContactOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOnlineService == null) {
        break missingId;
      }

      // If this point is reached, both lookups returned non-null views, which is what lets the
      // fields be declared @NonNull.
      return new ActivityContactServiceBinding((LinearLayout) rootView, phone,
          tvContactOnlineService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
