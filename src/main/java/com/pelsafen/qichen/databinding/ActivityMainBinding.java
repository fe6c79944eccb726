/*
 * Binds activity_main, resolving the AppTabBar appTab and the FrameLayout container beneath a
 * RelativeLayout root. The inflate overloads create the view tree and delegate to bind, which
 * returns a binding only when both views are present and otherwise throws naming the one not
 * found.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;
import com.pelsafen.qichen.widget.AppTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTabBar appTab;

  @NonNull
  public final FrameLayout container;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppTabBar appTab,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appTab = appTab;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is written in camel case as appTab, so the layout must declare exactly that name;
      // the lookup also needs the view to be an AppTabBar or the assignment throws
      // ClassCastException.
      id = R.id.appTab;
      AppTabBar appTab = ViewBindings.findChildViewById(rootView, id);
      if (appTab == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the binding always holds a non-null tab bar and
      // container.
      return new ActivityMainBinding((RelativeLayout) rootView, appTab, container);
    }
    // id still holds the ID that failed when control reaches here, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
