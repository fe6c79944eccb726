/*
 * Gives typed access to the views of the activity_video_sign layout, found once so callers need
 * not look them up again. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each required id beneath that root in a fixed order, then either builds the binding or
 * throws, naming the first id it could not find. getRoot hands back the top view for the caller to
 * show.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;
import com.pelsafen.qichen.widget.VideoSingView;

/**
 * The constructor is private and called only from bind, so each public field has been checked
 * non-null before an instance exists.
 */
public final class ActivityVideoSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout playView;

  @NonNull
  public final PreviewView previewView;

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
  public final ImageView videoBtn;

  @NonNull
  public final VideoSingView videoSignView;

  private ActivityVideoSignBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout playView, @NonNull PreviewView previewView,
      @NonNull TextView progressTime, @NonNull RelativeLayout progressView,
      @NonNull TextView recordingTime, @NonNull TextView reread, @NonNull ScrollView scrollView,
      @NonNull SeekBar seekBar, @NonNull ImageView selectMusic, @NonNull TextView sure,
      @NonNull TextView totalTime, @NonNull ImageView videoBtn,
      @NonNull VideoSingView videoSignView) {
    this.rootView = rootView;
    this.content = content;
    this.playView = playView;
    this.previewView = previewView;
    this.progressTime = progressTime;
    this.progressView = progressView;
    this.recordingTime = recordingTime;
    this.reread = reread;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.selectMusic = selectMusic;
    this.sure = sure;
    this.totalTime = totalTime;
    this.videoBtn = videoBtn;
    this.videoSignView = videoSignView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams, so whoever places
    // the view, for example through setContentView, decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // LayoutParams and root is the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_video_sign, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // which the code after the block reports.
    missingId: {
      id = R.id.content;
      // The lookup returns whatever type this variable has, so a view with this id that is not a
      // TextView makes the assignment throw ClassCastException instead of the missing-id error.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.play_view;
      RelativeLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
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

      id = R.id.video_btn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // Checked last, so with both sure and video_sign_View absent the message names sure, the
      // earlier one.
      id = R.id.video_sign_View;
      VideoSingView videoSignView = ViewBindings.findChildViewById(rootView, id);
      if (videoSignView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ActivityVideoSignBinding((LinearLayout) rootView, content, playView, previewView,
          progressTime, progressView, recordingTime, reread, scrollView, seekBar, selectMusic,
          sure, totalTime, videoBtn, videoSignView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. one
    // ending in id/seek_bar when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
