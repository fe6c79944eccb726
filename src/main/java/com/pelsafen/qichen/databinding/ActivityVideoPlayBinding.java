package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;
import com.pelsafen.qichen.widget.JZVideoView;

/**
 * Use the {@link ActivityVideoPlayBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
    /**
     * bind casts to RelativeLayout, so the layout's top-level tag must stay a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final JZVideoView jzvd;

    private ActivityVideoPlayBinding(RelativeLayout rootView, JZVideoView jzvd) {
        this.rootView = rootView;
        this.jzvd = jzvd;
    }

    @Override
    public RelativeLayout getRoot() {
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
    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so root is the layout view itself. Adding below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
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
    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityVideoPlayBinding bind(View rootView) {
        // Only one required view, so the lookup uses R.id.jzvd directly with no labeled block or
        // tracked ID.
        JZVideoView jzvd = ViewBindings.findChildViewById(rootView, R.id.jzvd);
        if (jzvd == null) {
            // The resource name goes into the message, making a missing player view identifiable
            // in the crash.
            String missingId = rootView.getResources().getResourceName(R.id.jzvd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ActivityVideoPlayBinding((RelativeLayout) rootView, jzvd);
    }
}
