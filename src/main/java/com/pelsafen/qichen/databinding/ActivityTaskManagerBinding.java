package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityTaskManagerBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityTaskManagerBinding implements ViewBinding {
    /**
     * Must match the layout's top-level view type, because bind casts the root to LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView list;

    public final TextView postTask;

    private ActivityTaskManagerBinding(LinearLayout rootView, RecyclerView list, TextView postTask) {
        this.rootView = rootView;
        this.list = list;
        this.postTask = postTask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance and optionally attaches to a parent view.
     * @param inflater The {@link LayoutInflater}.
     * @param parent The optional parent for the view.
     * @param attachToParent Indicates whether the the inflated
     * {@link View} should be immediately {@link ViewGroup#addView added} to the
     * parent.
     */
    public static ActivityTaskManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding manually keeps root pointing at the inflated view, not at
        // the parent.
        View root = inflater.inflate(R.layout.activity_task_manager, parent, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates an instance and attaches to a parent view with `attachToParent`
     * set to `false`.
     * @param inflater The {@link LayoutInflater}.
     */
    public static ActivityTaskManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityTaskManagerBinding bind(View rootView) {
        // Last ID tried. After a break it identifies the view whose lookup returned null.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.post_task;
            TextView postTask = ViewBindings.findChildViewById(rootView, id);
            if (postTask == null) {
                break missingId;
            }

            // Both views were found. A root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ActivityTaskManagerBinding((LinearLayout) rootView, list, postTask);
        }
        // Only a break reaches this, so the message names the first missing view, checking list
        // before postTask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
