/*
 * Exposes the content and time TextViews and the root LinearLayout, named item, of
 * item_student_speech, and creates bindings for that layout. The shorter inflate and bind
 * overloads add the default component from DataBindingUtil and delegate to the deprecated ones.
 * Those in turn call inflateInternal, or the layout-id bind of ViewDataBinding, which returns the
 * concrete subclass.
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

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_student_speech. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemStudentSpeechBinding extends ViewDataBinding {
  /**
   * Each of the three view fields is filled once by the subclass constructor from the mapped array
   * and is never reassigned.
   */
  @NonNull
  public final TextView content;

  /**
   * The layout root, slot 0 in the Impl, is exposed here as a public field rather than kept
   * privately.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView time;

  /**
   * The parameters run content, item, time, so the Impl passes slots 1, 0 and 2 in that order.
   */
  protected ItemStudentSpeechBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, LinearLayout item, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.item = item;
    this.time = time;
  }

  @NonNull
  public static ItemStudentSpeechBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemStudentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemStudentSpeechBinding>inflateInternal(inflater, R.layout.item_student_speech, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStudentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemStudentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes without a parent
    // to resolve against.
    return ViewDataBinding.<ItemStudentSpeechBinding>inflateInternal(inflater, R.layout.item_student_speech, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStudentSpeechBinding bind(@NonNull View view) {
    // Wraps an already inflated view without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemStudentSpeechBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_student_speech, which maps to this class.
    return (ItemStudentSpeechBinding)bind(bindingComponent, view, R.layout.item_student_speech);
  }
}
