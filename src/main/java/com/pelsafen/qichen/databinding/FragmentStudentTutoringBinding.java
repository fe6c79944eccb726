/*
 * Holds direct references to the views of the fragment_student_tutoring layout so callers reach
 * them without repeated findViewById calls. Both inflate methods inflate that layout and hand the
 * result to bind, which can also be called on a view inflated elsewhere. bind looks up each of the
 * nineteen child views by id in a fixed order and builds the holder only when all are present. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 * getRoot returns the outer LinearLayout passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Every field is final and set once from bind, so the holder never changes after construction and
 * a new instance is needed each time the layout is inflated again.
 */
public final class FragmentStudentTutoringBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the passed view to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView book;

  @NonNull
  public final TextView bookCancel;

  @NonNull
  public final TextView bookTime;

  @NonNull
  public final RelativeLayout bookTimeView;

  @NonNull
  public final ImageView callVideo;

  @NonNull
  public final ImageView callVoice;

  @NonNull
  public final TextView dailyReading;

  @NonNull
  public final ImageView offlineTraining;

  @NonNull
  public final TextView offlineTrainingAudit;

  @NonNull
  public final RelativeLayout offlineTrainingView;

  @NonNull
  public final ImageView promoteSharing;

  @NonNull
  public final TextView promoteSharingAudit;

  @NonNull
  public final TextView speechUpgrade;

  @NonNull
  public final ShapeableImageView teacherHeader;

  @NonNull
  public final TextView teacherLevel;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final LinearLayout tutorLayout;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView videoSign;

  /**
   * Private so instances come only from bind, which passes only views it has already checked to be
   * non-null.
   */
  private FragmentStudentTutoringBinding(@NonNull LinearLayout rootView, @NonNull TextView book,
      @NonNull TextView bookCancel, @NonNull TextView bookTime,
      @NonNull RelativeLayout bookTimeView, @NonNull ImageView callVideo,
      @NonNull ImageView callVoice, @NonNull TextView dailyReading,
      @NonNull ImageView offlineTraining, @NonNull TextView offlineTrainingAudit,
      @NonNull RelativeLayout offlineTrainingView, @NonNull ImageView promoteSharing,
      @NonNull TextView promoteSharingAudit, @NonNull TextView speechUpgrade,
      @NonNull ShapeableImageView teacherHeader, @NonNull TextView teacherLevel,
      @NonNull TextView teacherName, @NonNull LinearLayout tutorLayout,
      @NonNull TextView tvOfflineTime, @NonNull TextView videoSign) {
    this.rootView = rootView;
    this.book = book;
    this.bookCancel = bookCancel;
    this.bookTime = bookTime;
    this.bookTimeView = bookTimeView;
    this.callVideo = callVideo;
    this.callVoice = callVoice;
    this.dailyReading = dailyReading;
    this.offlineTraining = offlineTraining;
    this.offlineTrainingAudit = offlineTrainingAudit;
    this.offlineTrainingView = offlineTrainingView;
    this.promoteSharing = promoteSharing;
    this.promoteSharingAudit = promoteSharingAudit;
    this.speechUpgrade = speechUpgrade;
    this.teacherHeader = teacherHeader;
    this.teacherLevel = teacherLevel;
    this.teacherName = teacherName;
    this.tutorLayout = tutorLayout;
    this.tvOfflineTime = tvOfflineTime;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStudentTutoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a container is known; attachToParent true requires a non-null parent,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentStudentTutoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent yet leaves the view detached, so attaching happens once, explicitly, below.
    View root = inflater.inflate(R.layout.fragment_student_tutoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any expected id fails at inflation time.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the nineteen lookups run in field order,
   * and each search covers the views below rootView.
   */
  @NonNull
  public static FragmentStudentTutoringBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw, so reaching the constructor proves all views were found.
    missingId: {
      id = R.id.book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.book_cancel;
      TextView bookCancel = ViewBindings.findChildViewById(rootView, id);
      if (bookCancel == null) {
        break missingId;
      }

      id = R.id.book_time;
      TextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.book_time_view;
      RelativeLayout bookTimeView = ViewBindings.findChildViewById(rootView, id);
      if (bookTimeView == null) {
        break missingId;
      }

      id = R.id.call_video;
      ImageView callVideo = ViewBindings.findChildViewById(rootView, id);
      if (callVideo == null) {
        break missingId;
      }

      id = R.id.call_voice;
      ImageView callVoice = ViewBindings.findChildViewById(rootView, id);
      if (callVoice == null) {
        break missingId;
      }

      id = R.id.daily_reading;
      TextView dailyReading = ViewBindings.findChildViewById(rootView, id);
      if (dailyReading == null) {
        break missingId;
      }

      id = R.id.offline_training;
      ImageView offlineTraining = ViewBindings.findChildViewById(rootView, id);
      if (offlineTraining == null) {
        break missingId;
      }

      id = R.id.offline_training_audit;
      TextView offlineTrainingAudit = ViewBindings.findChildViewById(rootView, id);
      if (offlineTrainingAudit == null) {
        break missingId;
      }

      id = R.id.offline_training_view;
      RelativeLayout offlineTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTrainingView == null) {
        break missingId;
      }

      id = R.id.promote_sharing;
      ImageView promoteSharing = ViewBindings.findChildViewById(rootView, id);
      if (promoteSharing == null) {
        break missingId;
      }

      id = R.id.promote_sharing_audit;
      TextView promoteSharingAudit = ViewBindings.findChildViewById(rootView, id);
      if (promoteSharingAudit == null) {
        break missingId;
      }

      id = R.id.speech_upgrade;
      TextView speechUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (speechUpgrade == null) {
        break missingId;
      }

      id = R.id.teacher_header;
      ShapeableImageView teacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeader == null) {
        break missingId;
      }

      id = R.id.teacher_level;
      TextView teacherLevel = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevel == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tutor_layout;
      LinearLayout tutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorLayout == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.video_sign;
      TextView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      // The root type is not checked until here: a root of another type throws ClassCastException
      // only after every child lookup has succeeded.
      return new FragmentStudentTutoringBinding((LinearLayout) rootView, book, bookCancel, bookTime,
          bookTimeView, callVideo, callVoice, dailyReading, offlineTraining, offlineTrainingAudit,
          offlineTrainingView, promoteSharing, promoteSharingAudit, speechUpgrade, teacherHeader,
          teacherLevel, teacherName, tutorLayout, tvOfflineTime, videoSign);
    }
    // id still holds the last id tried, which is the one not found; for example, if book,
    // book_cancel and book_time are found but book_time_view is not, the message names
    // book_time_view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
