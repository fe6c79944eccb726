/*
 * Binds a list layout whose root view is itself the PageRefreshLayout, so rootView and
 * refreshLayout hold the same object. bind looks up only the recyclerView child. If it is missing,
 * bind throws a NullPointerException naming that id. Both inflate forms inflate without attaching,
 * add the root to the parent when asked, and then bind the layout root. BaseListActivity and
 * BaseListFragment reach the two fields through their getters.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.pelsafen.base.R;

/**
 * Binding for R.layout.layout_base_list: a paging refresh layout around one list, the page of
 * BaseListActivity and BaseListFragment.
 */
public final class LayoutBaseListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed under the name the list pages use.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  private LayoutBaseListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached. BaseActivity adds the root to its content frame.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_list, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is used as the refresh layout without any id lookup. A root of another type throws
    // a ClassCastException.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;
    return new LayoutBaseListBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
