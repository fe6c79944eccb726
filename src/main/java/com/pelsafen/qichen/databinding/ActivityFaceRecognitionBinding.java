/*
 * Binds activity_face_recognition, whose RelativeLayout root contains an ImageView header, a
 * CameraX PreviewView and a FrameLayout top_view. The inflate overloads build the tree and hand it
 * to bind, which resolves the three children in order and throws naming the first absent ID.
 * Callers get the PreviewView from previewView to show a camera preview and reach the other views
 * through the remaining public fields.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * getRoot narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
 * without a cast.
 */
public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout topView;

  private ActivityFaceRecognitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView header, @NonNull PreviewView previewView,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.header = header;
    this.previewView = previewView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided here and not by the inflater: the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels any failed lookup to the single throw after it, with id holding
    // the ID that was just searched.
    missingId: {
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The view declared in the layout under preview_view must be a PreviewView. A different
      // class with this ID gives ClassCastException, not the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This cast ties the binding to a RelativeLayout root; changing the layout's root element
      // type breaks here.
      return new ActivityFaceRecognitionBinding((RelativeLayout) rootView, header, previewView,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
