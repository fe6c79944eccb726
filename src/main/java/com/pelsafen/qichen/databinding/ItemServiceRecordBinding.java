/*
 * Exposes the content and time TextViews and the play ImageView of item_service_record, and
 * creates bindings for that layout. The shorter inflate and bind overloads add the default
 * component from DataBindingUtil and delegate to the deprecated ones. Those in turn call
 * inflateInternal, or the layout-id bind of ViewDataBinding, which returns the concrete subclass.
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

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_service_record. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemServiceRecordBinding extends ViewDataBinding {
  /**
   * Each of the three view fields is filled once by the subclass constructor from the mapped view
   * array and is never reassigned.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView time;

  /**
   * Parameter order here is content, play, time, and the Impl must pass its slots 1, 3 and 2 in
   * that order to match.
   */
  protected ItemServiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView play, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.play = play;
    this.time = time;
  }

  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the item view is added to root, but the binding
    // still wraps the item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemServiceRecordBinding>inflateInternal(inflater, R.layout.item_service_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes without a parent
    // to resolve against.
    return ViewDataBinding.<ItemServiceRecordBinding>inflateInternal(inflater, R.layout.item_service_record, null, false, bindingComponent);
  }

  @NonNull
  public static ItemServiceRecordBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, for example inside a ViewHolder
    // constructor.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemServiceRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_service_record, which maps to this class.
    return (ItemServiceRecordBinding)bind(bindingComponent, view, R.layout.item_service_record);
  }
}
