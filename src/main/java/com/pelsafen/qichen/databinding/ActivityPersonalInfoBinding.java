/*
 * Binds the views of the activity_personal_info layout to typed fields, so callers do not repeat
 * id lookups. Both inflate overloads end in bind. bind looks up twelve ids under the root in a
 * fixed order, then either builds the binding or throws on the first id it cannot find. The root
 * must be a RelativeLayout, because bind casts it. Each field holds the same view object that sits
 * in the inflated tree, so a change made through a field shows on screen.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final TextView addIntroduction;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ImageView ivPersonalHomepageHead;

  @NonNull
  public final TextView level;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView userId;

  /**
   * The constructor is private, so bind is the only way to build a binding. bind passes only views
   * it has already checked for null, which is what keeps the NonNull marks on every field true.
   */
  private ActivityPersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View a, @NonNull TextView addIntroduction, @NonNull TextView editInfo,
      @NonNull ShapeableImageView header, @NonNull LinearLayout headerView,
      @NonNull TextView introduction, @NonNull ImageView ivPersonalHomepageHead,
      @NonNull TextView level, @NonNull RecyclerView list, @NonNull TextView nickname,
      @NonNull TextView signTitle, @NonNull TextView userId) {
    this.rootView = rootView;
    this.a = a;
    this.addIntroduction = addIntroduction;
    this.editInfo = editInfo;
    this.header = header;
    this.headerView = headerView;
    this.introduction = introduction;
    this.ivPersonalHomepageHead = ivPersonalHomepageHead;
    this.level = level;
    this.list = list;
    this.nickname = nickname;
    this.signTitle = signTitle;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates detached and then attaches by hand. A non-null parent still lets the
    // inflater build layout params for the root. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    // Lookups stop at the first null, so later ids are never searched. For example, if header is
    // absent, header_view through user_id are skipped and id stays R.id.header.
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.add_introduction;
      TextView addIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (addIntroduction == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.header;
      // findChildViewById returns whatever type the variable asks for. A view with this id that is
      // not a ShapeableImageView therefore fails here with a ClassCastException, not with a null.
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.iv_personal_homepage_head;
      ImageView ivPersonalHomepageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHomepageHead == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPersonalInfoBinding((RelativeLayout) rootView, a,
          addIntroduction, editInfo, header, headerView, introduction, ivPersonalHomepageHead,
          level, list, nickname, signTitle, userId);
    }
    // This turns the numeric id into its package:type/entry resource name, so the message names
    // the view. For example, a missing user_id gives a name ending in id/user_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
