/*
 * Binds the eleven views of the activity_push_task layout to typed fields. Both inflate overloads
 * end in bind. bind checks each id under the root in declaration order and either builds the
 * binding or throws, naming the first view it cannot find. The root must be a LinearLayout. The
 * view types are fixed here, so the layout must keep those exact classes: for example, two
 * EditText inputs, plus a RelativeLayout and a FrameLayout around the offline book controls.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

public final class ActivityPushTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offlineBookEdit;

  @NonNull
  public final TextView offlineBookTime;

  @NonNull
  public final TextView offlineBookTitle;

  @NonNull
  public final RelativeLayout offlineBookView;

  @NonNull
  public final ImageView selectOfflineBook;

  @NonNull
  public final FrameLayout selectOfflineBookView;

  @NonNull
  public final TextView selectStudent;

  @NonNull
  public final ImageView selectVideoSign;

  @NonNull
  public final ImageView selectVoiceSign;

  @NonNull
  public final EditText videoSign;

  @NonNull
  public final EditText voiceSign;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views that were
   * found. That keeps every NonNull field filled.
   */
  private ActivityPushTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offlineBookEdit, @NonNull TextView offlineBookTime,
      @NonNull TextView offlineBookTitle, @NonNull RelativeLayout offlineBookView,
      @NonNull ImageView selectOfflineBook, @NonNull FrameLayout selectOfflineBookView,
      @NonNull TextView selectStudent, @NonNull ImageView selectVideoSign,
      @NonNull ImageView selectVoiceSign, @NonNull EditText videoSign, @NonNull EditText voiceSign) {
    this.rootView = rootView;
    this.offlineBookEdit = offlineBookEdit;
    this.offlineBookTime = offlineBookTime;
    this.offlineBookTitle = offlineBookTitle;
    this.offlineBookView = offlineBookView;
    this.selectOfflineBook = selectOfflineBook;
    this.selectOfflineBookView = selectOfflineBookView;
    this.selectStudent = selectStudent;
    this.selectVideoSign = selectVideoSign;
    this.selectVoiceSign = selectVoiceSign;
    this.videoSign = videoSign;
    this.voiceSign = voiceSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent is used only for layout params. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_push_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTaskBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    // Checks run in declaration order and end at the first miss. For example, if select_student is
    // absent, the four sign views after it are not searched and id stays R.id.select_student.
    missingId: {
      id = R.id.offline_book_edit;
      TextView offlineBookEdit = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookEdit == null) {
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
      // The type comes from the variable. If a view with this id is anything but a RelativeLayout,
      // the assignment throws ClassCastException instead of breaking out.
      RelativeLayout offlineBookView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookView == null) {
        break missingId;
      }

      id = R.id.select_offline_book;
      ImageView selectOfflineBook = ViewBindings.findChildViewById(rootView, id);
      if (selectOfflineBook == null) {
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

      id = R.id.select_video_sign;
      ImageView selectVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoSign == null) {
        break missingId;
      }

      id = R.id.select_voice_sign;
      ImageView selectVoiceSign = ViewBindings.findChildViewById(rootView, id);
      if (selectVoiceSign == null) {
        break missingId;
      }

      id = R.id.video_sign;
      // EditText is a subclass of TextView, so a plain TextView with this id fails the cast here,
      // even though a TextView field would have accepted it.
      EditText videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      id = R.id.voice_sign;
      EditText voiceSign = ViewBindings.findChildViewById(rootView, id);
      if (voiceSign == null) {
        break missingId;
      }

      // This runs only after all eleven views are found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPushTaskBinding((LinearLayout) rootView, offlineBookEdit, offlineBookTime,
          offlineBookTitle, offlineBookView, selectOfflineBook, selectOfflineBookView,
          selectStudent, selectVideoSign, selectVoiceSign, videoSign, voiceSign);
    }
    // The id is turned into its package:type/entry name, so the message names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
