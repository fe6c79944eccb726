/*
 * Binds the views of the activity_voice_sign layout to typed fields, found once at bind time. Both
 * inflate overloads create the layout and hand its root to bind. bind looks up each id in a fixed
 * order, building the binding when all are present and otherwise throwing with the first absent
 * id's resource name. getRoot returns the LinearLayout top view for the caller to display.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Only bind can create an instance, because the constructor is private, so no field here is null
 * once a binding exists.
 */
public final class ActivityVoiceSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout playView;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final TextView reread;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView selectMusic;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView voiceBtn;

  private ActivityVoiceSignBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout playView, @NonNull TextView progressTime,
      @NonNull RelativeLayout progressView, @NonNull TextView recordingTime,
      @NonNull TextView reread, @NonNull ScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull ImageView selectMusic, @NonNull TextView sure, @NonNull TextView totalTime,
      @NonNull ImageView voiceBtn) {
    this.rootView = rootView;
    this.content = content;
    this.playView = playView;
    this.progressTime = progressTime;
    this.progressView = progressView;
    this.recordingTime = recordingTime;
    this.reread = reread;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.selectMusic = selectMusic;
    this.sure = sure;
    this.totalTime = totalTime;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from a parent, and the
    // caller decides where and how it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is the layout's root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_voice_sign, parent, false);
    // attachToParent with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each branch that breaks out leaves id set to the lookup that failed; only a complete run
    // reaches the return inside the block.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.play_view;
      RelativeLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recording_time;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.reread;
      TextView reread = ViewBindings.findChildViewById(rootView, id);
      if (reread == null) {
        break missingId;
      }

      // Lookups match on id alone; if the view with this id is not a ScrollView, the assignment
      // fails with ClassCastException instead.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.select_music;
      ImageView selectMusic = ViewBindings.findChildViewById(rootView, id);
      if (selectMusic == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout and throws ClassCastException
      // otherwise, after all lookups have passed.
      return new ActivityVoiceSignBinding((LinearLayout) rootView, content, playView, progressTime,
          progressView, recordingTime, reread, scrollView, seekBar, selectMusic, sure, totalTime,
          voiceBtn);
    }
    // For instance, a layout lacking voice_btn but having each earlier view gives a name ending in
    // id/voice_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
