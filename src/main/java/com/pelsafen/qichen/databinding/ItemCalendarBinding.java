/*
 * Declares the content, contentBg and item view fields of the item_calendar layout for the data
 * binding library; ItemCalendarBindingImpl fills them. The factory overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_calendar. The
 * overloads without a bindingComponent parameter pass DataBindingUtil.getDefaultComponent().
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsafen.qichen.R;

public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentBg;

  /**
   * item is the layout's root FrameLayout; the implementation takes it from slot 0 of the bindings
   * array.
   */
  @NonNull
  public final FrameLayout item;

  /**
   * Receives views the implementation has already cast; the fields are final, so a binding keeps
   * the same views for its lifetime.
   */
  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView contentBg, FrameLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentBg = contentBg;
    this.item = item;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets its layout params apply, and attachToRoot decides whether the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so no layout params from a container are applied.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only for a view that is the root of an item_calendar layout.
    return (ItemCalendarBinding)bind(bindingComponent, view, R.layout.item_calendar);
  }
}
