/*
 * Gives typed access to the single TextView of item_select_time and creates bindings for that
 * layout. Every inflate and bind overload ends in one of two calls on ViewDataBinding:
 * inflateInternal, or bind with the layout id. The shorter overloads only add the default
 * component that DataBindingUtil holds.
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
 * Abstract base for item_select_time. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemSelectTimeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; the Impl fills it from slot 0 of the mapped
   * views, which is the layout root.
   */
  @NonNull
  public final TextView content;

  /**
   * Only subclasses call this, passing views already taken out of the mapped array;
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl shown
   * passes zero.
   */
  protected ItemSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, but the
    // binding still wraps the inflated item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSelectTimeBinding>inflateInternal(inflater, R.layout.item_select_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes without a parent
    // to resolve against.
    return ViewDataBinding.<ItemSelectTimeBinding>inflateInternal(inflater, R.layout.item_select_time, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSelectTimeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as one held by a ViewHolder, without inflating
    // it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_select_time, which maps to this class.
    return (ItemSelectTimeBinding)bind(bindingComponent, view, R.layout.item_select_time);
  }
}
