/*
 * Binds the six TextViews of the activity_setting layout to fields. Both inflate overloads end in
 * bind, which looks them up under the root in declaration order and either builds the binding or
 * throws, naming the first one that is missing. The root must be a RelativeLayout.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvServiceTerms;

  @NonNull
  public final TextView userAgreement;

  /**
   * The constructor is private, so only bind builds instances, and only from views it has checked
   * are non-null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAccount, @NonNull TextView logout, @NonNull TextView privacyPolicy,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvServiceTerms,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.closeAccount = closeAccount;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvServiceTerms = tvServiceTerms;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached, with the parent used only for layout params, then attaches by hand
    // if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    // For example, if privacy_policy is absent, the three ids after it are never searched and id
    // stays R.id.privacy_policy.
    missingId: {
      id = R.id.close_account;
      TextView closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_service_terms;
      TextView tvServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerms == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // This runs only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, closeAccount, logout,
          privacyPolicy, tvCheckUpdate, tvServiceTerms, userAgreement);
    }
    // getResourceName turns the id into package:type/entry form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
