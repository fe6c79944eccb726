/*
 * Declares the binding type for a layout exposing a ShapeableImageView as header, a RecyclerView
 * as labelList, a TextView as nickname and an ImageView as selected, with the static ways to
 * obtain it. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to deprecated twins. Those twins inflate R.layout.item_select_student through
 * inflateInternal or wrap an inflated view through the base bind. The root is not exposed;
 * ItemSelectStudentBindingImpl keeps it privately.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Abstract base for item_select_student. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemSelectStudentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView header;

  /**
   * This class only holds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView selected;

  /**
   * Parameter order is header, labelList, nickname, selected, which the subclass must follow
   * whatever its slot order.
   */
  protected ItemSelectStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView header, RecyclerView labelList, TextView nickname, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.labelList = labelList;
    this.nickname = nickname;
    this.selected = selected;
  }

  @NonNull
  public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the view to root; false lets a non-null root give only layout
    // parameters.
    return ViewDataBinding.<ItemSelectStudentBinding>inflateInternal(inflater, R.layout.item_select_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the view comes back detached.
    return ViewDataBinding.<ItemSelectStudentBinding>inflateInternal(inflater, R.layout.item_select_student, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSelectStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectStudentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_select_student, which maps to this class.
    return (ItemSelectStudentBinding)bind(bindingComponent, view, R.layout.item_select_student);
  }
}
