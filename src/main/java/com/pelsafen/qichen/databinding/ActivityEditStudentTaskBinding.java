/*
 * Binds activity_edit_student_task, exposing fourteen children of a LinearLayout root: eleven
 * TextViews, a ShapeableImageView header, the RelativeLayout offline_book_view and the FrameLayout
 * select_offline_book_view. The inflate overloads create the tree and call bind. bind resolves
 * every ID in turn and either builds the binding with all of them or throws for the first one that
 * is absent. Callers reach the root through getRoot and the children through public final fields.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Because the constructor is private and bind returns only after every lookup succeeds, each
 * public field of an instance refers to a view found in the layout.
 */
public final class ActivityEditStudentTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBook;

  @NonNull
  public final TextView deleteVideo;

  @NonNull
  public final TextView deleteVoice;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView historyTask;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView offlineBookTime;

  @NonNull
  public final TextView offlineBookTitle;

  @NonNull
  public final RelativeLayout offlineBookView;

  @NonNull
  public final FrameLayout selectOfflineBookView;

  @NonNull
  public final TextView selectStudent;

  @NonNull
  public final TextView videoSign;

  @NonNull
  public final TextView voiceSign;

  /**
   * Eleven of these parameters share the TextView type, so swapping two of them in the call from
   * bind would still compile but wire a field to the wrong view. The parameter order has to match
   * the argument order in bind.
   */
  private ActivityEditStudentTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteBook, @NonNull TextView deleteVideo, @NonNull TextView deleteVoice,
      @NonNull ShapeableImageView header, @NonNull TextView historyTask, @NonNull TextView level,
      @NonNull TextView nickname, @NonNull TextView offlineBookTime,
      @NonNull TextView offlineBookTitle, @NonNull RelativeLayout offlineBookView,
      @NonNull FrameLayout selectOfflineBookView, @NonNull TextView selectStudent,
      @NonNull TextView videoSign, @NonNull TextView voiceSign) {
    this.rootView = rootView;
    this.deleteBook = deleteBook;
    this.deleteVideo = deleteVideo;
    this.deleteVoice = deleteVoice;
    this.header = header;
    this.historyTask = historyTask;
    this.level = level;
    this.nickname = nickname;
    this.offlineBookTime = offlineBookTime;
    this.offlineBookTitle = offlineBookTitle;
    this.offlineBookView = offlineBookView;
    this.selectOfflineBookView = selectOfflineBookView;
    this.selectStudent = selectStudent;
    this.videoSign = videoSign;
    this.voiceSign = voiceSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStudentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStudentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout parameters during inflation; it
    // receives the view through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_student_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStudentTaskBinding bind(@NonNull View rootView) {
    int id;
    // Reassigning id before each lookup is what lets the code after the block report the failed
    // ID. If offline_book_title is missing, every earlier lookup has passed and id equals
    // R.id.offline_book_title when the break runs.
    missingId: {
      // Lookups run in alphabetical order of the ID names, from delete_book to voice_sign, which
      // is also the field and constructor order.
      id = R.id.delete_book;
      TextView deleteBook = ViewBindings.findChildViewById(rootView, id);
      if (deleteBook == null) {
        break missingId;
      }

      id = R.id.delete_video;
      TextView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.delete_voice;
      TextView deleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (deleteVoice == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.history_task;
      TextView historyTask = ViewBindings.findChildViewById(rootView, id);
      if (historyTask == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.offline_book_time;
      TextView offlineBookTime = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookTime == null) {
        break missingId;
      }

      id = R.id.offline_book_title;
      TextView offlineBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookTitle == null) {
        break missingId;
      }

      id = R.id.offline_book_view;
      // The two container lookups depend on the layout's element types as well: a view with this
      // ID that is not a RelativeLayout, or for the next ID not a FrameLayout, fails with
      // ClassCastException on assignment.
      RelativeLayout offlineBookView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookView == null) {
        break missingId;
      }

      id = R.id.select_offline_book_view;
      FrameLayout selectOfflineBookView = ViewBindings.findChildViewById(rootView, id);
      if (selectOfflineBookView == null) {
        break missingId;
      }

      id = R.id.select_student;
      TextView selectStudent = ViewBindings.findChildViewById(rootView, id);
      if (selectStudent == null) {
        break missingId;
      }

      id = R.id.video_sign;
      TextView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      id = R.id.voice_sign;
      TextView voiceSign = ViewBindings.findChildViewById(rootView, id);
      if (voiceSign == null) {
        break missingId;
      }

      // The root must be declared as a LinearLayout in the layout, or this cast throws
      // ClassCastException after all fourteen lookups have passed.
      return new ActivityEditStudentTaskBinding((LinearLayout) rootView, deleteBook, deleteVideo,
          deleteVoice, header, historyTask, level, nickname, offlineBookTime, offlineBookTitle,
          offlineBookView, selectOfflineBookView, selectStudent, videoSign, voiceSign);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
