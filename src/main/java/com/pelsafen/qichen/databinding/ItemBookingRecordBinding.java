/*
 * Declares the typed view fields of the item_booking_record layout for the data binding library;
 * the concrete subclass ItemBookingRecordBindingImpl fills them from its mapped view array. Every
 * factory method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_booking_record, which resolve the binding for that layout id. The non-deprecated
 * overloads differ from the deprecated ones only by passing DataBindingUtil.getDefaultComponent()
 * as the binding component.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

public abstract class ItemBookingRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding; the layout's
   * implementation passes 0, since its onFieldChange never handles a field.
   */
  protected ItemBookingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnView, TextView cancel, ShapeableImageView header, LinearLayout headerView,
      TextView nickname, TextView sure, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.cancel = cancel;
    this.header = header;
    this.headerView = headerView;
    this.nickname = nickname;
    this.sure = sure;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemBookingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemBookingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemBookingRecordBinding>inflateInternal(inflater, R.layout.item_booking_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBookingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemBookingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemBookingRecordBinding>inflateInternal(inflater, R.layout.item_booking_record, null, false, bindingComponent);
  }

  @NonNull
  public static ItemBookingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemBookingRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so view has to be the root of an item_booking_record
    // layout.
    return (ItemBookingRecordBinding)bind(bindingComponent, view, R.layout.item_booking_record);
  }
}
