/*
 * Holds typed references to the views of the activity_voice_playback layout, including an included
 * sub-layout wrapped in its own LayoutEvaluationBinding. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each id in order and either constructs the binding or
 * throws, naming the first absent id. The nested binding is built in the middle of that sequence,
 * so its own checks run before the later views here are looked up.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;
import com.pelsafen.qichen.widget.JZVoicePlaybackView;

public final class ActivityVoicePlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callType;

  @NonNull
  public final TextView duration;

  /**
   * Holds the LayoutEvaluationBinding built for the included layout rather than the bare view
   * found by its id.
   */
  @NonNull
  public final LayoutEvaluationBinding evaluationLayout;

  @NonNull
  public final JZVoicePlaybackView jzvd;

  @NonNull
  public final ImageView lastBtn;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  private ActivityVoicePlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callType, @NonNull TextView duration,
      @NonNull LayoutEvaluationBinding evaluationLayout, @NonNull JZVoicePlaybackView jzvd,
      @NonNull ImageView lastBtn, @NonNull ImageView nextBtn, @NonNull ImageView playBtn,
      @NonNull TextView progressTime, @NonNull SeekBar seekBar, @NonNull TextView time) {
    this.rootView = rootView;
    this.callType = callType;
    this.duration = duration;
    this.evaluationLayout = evaluationLayout;
    this.jzvd = jzvd;
    this.lastBtn = lastBtn;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.progressTime = progressTime;
    this.seekBar = seekBar;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching is done by addView below so that
    // root stays this layout's top view.
    View root = inflater.inflate(R.layout.activity_voice_playback, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePlaybackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.call_type;
      TextView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.evaluation_layout;
      // Looked up as a plain View because it only serves as the root handed to
      // LayoutEvaluationBinding.bind.
      View evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly, skipping the
      // missing-id message below, and jzvd onward are then never checked.
      LayoutEvaluationBinding binding_evaluationLayout = LayoutEvaluationBinding.bind(evaluationLayout);

      id = R.id.jzvd;
      JZVoicePlaybackView jzvd = ViewBindings.findChildViewById(rootView, id);
      if (jzvd == null) {
        break missingId;
      }

      id = R.id.last_btn;
      ImageView lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This is the last lookup, so if time and seek_bar are both absent, seek_bar is the one
      // reported.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityVoicePlaybackBinding((LinearLayout) rootView, callType, duration,
          binding_evaluationLayout, jzvd, lastBtn, nextBtn, playBtn, progressTime, seekBar, time);
    }
    // id still holds the failed lookup, so getResourceName yields a name like package:id/call_type
    // when call_type is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
