/*
 * Holds the header image, nickname text and btn text of layout item_teacher_speech_list and
 * creates instances through static factories. inflate reads the layout and bind wraps an existing
 * root. Both paths pass R.layout.item_teacher_speech_list to ViewDataBinding, which builds
 * ItemTeacherSpeechListBindingImpl. The overloads without a component fetch DataBindingUtil's
 * default component before delegating to the deprecated ones.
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
 * Abstract base for item_teacher_speech_list. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemTeacherSpeechListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView nickname;

  /**
   * The parameters come in field-name order, btn, header, nickname, which differs from their slot
   * order in ItemTeacherSpeechListBindingImpl; the root is not kept in this class.
   */
  protected ItemTeacherSpeechListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ShapeableImageView header, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.header = header;
    this.nickname = nickname;
  }

  /**
   * Passing a parent lets the root LinearLayout get the parent's layout params; pass false for
   * attachToRoot when the caller adds the view itself.
   */
  @NonNull
  public static ItemTeacherSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTeacherSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTeacherSpeechListBinding>inflateInternal(inflater, R.layout.item_teacher_speech_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Equivalent to inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static ItemTeacherSpeechListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTeacherSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTeacherSpeechListBinding>inflateInternal(inflater, R.layout.item_teacher_speech_list, null, false, bindingComponent);
  }

  /**
   * Creates a binding for a view tree already inflated from this layout.
   */
  @NonNull
  public static ItemTeacherSpeechListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTeacherSpeechListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_teacher_speech_list, which maps to this class.
    return (ItemTeacherSpeechListBinding)bind(bindingComponent, view, R.layout.item_teacher_speech_list);
  }
}
