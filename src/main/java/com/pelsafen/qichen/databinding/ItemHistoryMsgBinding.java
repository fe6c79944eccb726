/*
 * Declares the binding type for a layout with one TextView, exposed as content, and the static
 * ways to obtain it. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated twin. Those twins call inflateInternal with
 * R.layout.item_history_msg to inflate a fresh view, or the base bind to wrap a view already
 * inflated. The concrete subclass provides the view through the protected constructor.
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

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_history_msg. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemHistoryMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * ItemHistoryMsgBindingImpl passes 0 for the local field count, as it observes no fields.
   */
  protected ItemHistoryMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new view is added to root; when false, a non-null root still
    // supplies its layout parameters.
    return ViewDataBinding.<ItemHistoryMsgBinding>inflateInternal(inflater, R.layout.item_history_msg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemHistoryMsgBinding>inflateInternal(inflater, R.layout.item_history_msg, null, false, bindingComponent);
  }

  @NonNull
  public static ItemHistoryMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemHistoryMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_history_msg, which maps to this class.
    return (ItemHistoryMsgBinding)bind(bindingComponent, view, R.layout.item_history_msg);
  }
}
