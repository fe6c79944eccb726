/*
 * Binds R.layout.fragment_mine: bind finds ten views below a root by id, each cast to its field's
 * type, and passes them with the root, cast to LinearLayout, to the private constructor. The
 * inflate overloads inflate the layout and then call bind. The lookups run in a fixed order and
 * the first one to come back null ends the work, so a binding either holds all ten views or is
 * never made.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Holds the views of R.layout.fragment_mine, the header and the entry rows of the mine page.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated root; getRoot hands out this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final ImageView ivBgMine;

  /**
   * Typed as ShapeableImageView, so the view with R.id.iv_head_mine must be that class or a
   * subclass, unlike ivBgMine, where any ImageView fits.
   */
  @NonNull
  public final ShapeableImageView ivHeadMine;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView tvAlreadyTask;

  @NonNull
  public final TextView tvBookingRecord;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNameMine;

  @NonNull
  public final TextView tvSpeechUpgrade;

  @NonNull
  public final TextView tvStudyRecord;

  /**
   * Only bind calls this, with every view already checked non-null; the fields are never
   * reassigned.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView customerService,
      @NonNull ImageView ivBgMine, @NonNull ShapeableImageView ivHeadMine,
      @NonNull TextView setting, @NonNull TextView tvAlreadyTask, @NonNull TextView tvBookingRecord,
      @NonNull TextView tvLevel, @NonNull TextView tvNameMine, @NonNull TextView tvSpeechUpgrade,
      @NonNull TextView tvStudyRecord) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.ivBgMine = ivBgMine;
    this.ivHeadMine = ivHeadMine;
    this.setting = setting;
    this.tvAlreadyTask = tvAlreadyTask;
    this.tvBookingRecord = tvBookingRecord;
    this.tvLevel = tvLevel;
    this.tvNameMine = tvNameMine;
    this.tvSpeechUpgrade = tvSpeechUpgrade;
    this.tvStudyRecord = tvStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id names the first view not found when the block is left through a break.
    int id;
    // Lookups go in id-name order from customer_service to tv_study_record; if both setting and
    // tv_level are missing, the break at setting fires first and the message names setting.
    missingId: {
      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.iv_bg_mine;
      // A ShapeableImageView under this id would also pass, as it extends ImageView.
      ImageView ivBgMine = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMine == null) {
        break missingId;
      }

      id = R.id.iv_head_mine;
      ShapeableImageView ivHeadMine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMine == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_already_task;
      TextView tvAlreadyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyTask == null) {
        break missingId;
      }

      id = R.id.tv_booking_record;
      TextView tvBookingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRecord == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name_mine;
      TextView tvNameMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMine == null) {
        break missingId;
      }

      id = R.id.tv_speech_upgrade;
      TextView tvSpeechUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_study_record;
      TextView tvStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, customerService, ivBgMine, ivHeadMine,
          setting, tvAlreadyTask, tvBookingRecord, tvLevel, tvNameMine, tvSpeechUpgrade,
          tvStudyRecord);
    }
    // id still holds the last value assigned, which is the one whose lookup failed; a missing
    // tv_level, for example, gives a name ending in :id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
