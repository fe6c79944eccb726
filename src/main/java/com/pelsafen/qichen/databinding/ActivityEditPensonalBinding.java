/*
 * Builds the binding for activity_edit_pensonal by resolving seven child views from one
 * LinearLayout root: the account and vip_time TextViews, the ShapeableImageView header, the
 * nickname EditText and the update_header, update_nickname and vip_view LinearLayouts. inflate
 * creates the tree and delegates to bind. bind checks every ID in a fixed order and either returns
 * a fully populated binding or throws on the first view it cannot find. The root stays private
 * behind getRoot, while the children are public final fields.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * The constructor is private, so instances come only from bind, and a held binding always has all
 * seven child fields set.
 */
public final class ActivityEditPensonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final LinearLayout updateHeader;

  @NonNull
  public final LinearLayout updateNickname;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final LinearLayout vipView;

  private ActivityEditPensonalBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull ShapeableImageView header, @NonNull EditText nicknameEt,
      @NonNull LinearLayout updateHeader, @NonNull LinearLayout updateNickname,
      @NonNull TextView vipTime, @NonNull LinearLayout vipView) {
    this.rootView = rootView;
    this.account = account;
    this.header = header;
    this.nicknameEt = nicknameEt;
    this.updateHeader = updateHeader;
    this.updateNickname = updateNickname;
    this.vipTime = vipTime;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPensonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPensonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView separately keeps attachment under
    // this method's control; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pensonal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPensonalBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides which ID is reported when several views are missing. With both
    // account and vip_view absent, the exception names account because it is looked up first.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.header;
      // findChildViewById is generic, so the declared type only takes effect on assignment. A view
      // with this ID but of another class ends in ClassCastException instead of the missing-view
      // message.
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.update_header;
      LinearLayout updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.update_nickname;
      LinearLayout updateNickname = ViewBindings.findChildViewById(rootView, id);
      if (updateNickname == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vip_view;
      LinearLayout vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      return new ActivityEditPensonalBinding((LinearLayout) rootView, account, header, nicknameEt,
          updateHeader, updateNickname, vipTime, vipView);
    }
    // The message carries the resource name instead of the raw integer ID, so it shows which
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
