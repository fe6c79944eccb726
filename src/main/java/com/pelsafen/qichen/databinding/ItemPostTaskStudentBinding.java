/*
 * Declares the binding type for a layout exposing a ShapeableImageView as header and three
 * TextViews as level, nickname and send, plus the static ways to obtain it. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to deprecated twins.
 * Those twins inflate R.layout.item_post_task_student through inflateInternal or wrap an inflated
 * view through the base bind. The root view is not exposed; ItemPostTaskStudentBindingImpl holds
 * it privately.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Abstract base for item_post_task_student. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemPostTaskStudentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView send;

  /**
   * Views arrive in header, level, nickname, send order and are stored once in final fields, so a
   * binding never swaps them.
   */
  protected ItemPostTaskStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView header, TextView level, TextView nickname, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.level = level;
    this.nickname = nickname;
    this.send = send;
  }

  @NonNull
  public static ItemPostTaskStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPostTaskStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view joins root; with false a non-null root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemPostTaskStudentBinding>inflateInternal(inflater, R.layout.item_post_task_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPostTaskStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPostTaskStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<ItemPostTaskStudentBinding>inflateInternal(inflater, R.layout.item_post_task_student, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPostTaskStudentBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil holds, which is null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemPostTaskStudentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_post_task_student, which maps to this class.
    return (ItemPostTaskStudentBinding)bind(bindingComponent, view, R.layout.item_post_task_student);
  }
}
