/*
 * Binds activity_login by resolving the agree_btn and tv_login TextViews, the ed_account_id and
 * ed_account_password EditTexts, and the logo ImageView under a RelativeLayout root. The inflate
 * overloads create the tree and delegate to bind. bind checks every ID in turn and either returns
 * the complete binding or throws naming the first ID not found. Callers use getRoot as the screen
 * content and the public fields to read input and attach listeners.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * The private constructor means bind is the only factory, so every field of an instance is
 * non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final EditText edAccountId;

  @NonNull
  public final EditText edAccountPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvLogin;

  /**
   * edAccountId and edAccountPassword share the EditText type, so exchanging them in the call from
   * bind would compile yet bind each field to the other view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeBtn,
      @NonNull EditText edAccountId, @NonNull EditText edAccountPassword, @NonNull ImageView logo,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.edAccountId = edAccountId;
    this.edAccountPassword = edAccountPassword;
    this.logo = logo;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps attachment optional. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the missing view for the
    // error message after the block.
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.ed_account_id;
      EditText edAccountId = ViewBindings.findChildViewById(rootView, id);
      if (edAccountId == null) {
        break missingId;
      }

      id = R.id.ed_account_password;
      // The two EditText lookups follow each other, and if only the password field is absent, the
      // error names ed_account_password because ed_account_id already passed.
      EditText edAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (edAccountPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreeBtn, edAccountId,
          edAccountPassword, logo, tvLogin);
    }
    // getResourceName maps the failed integer ID to its resource name so the exception points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
