package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelsafen.qichen.R;
import com.pelsafen.qichen.widget.JZVideoPlaybackView;

/**
 * Use the {@link ActivityVideoPlaybackBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityVideoPlaybackBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so this type must follow the layout's top-level
     * tag.
     */
    private final ConstraintLayout rootView;

    public final JZVideoPlaybackView jzvd;

    public final Guideline line;

    public final SlidingTabLayout tabLayout;

    public final ViewPager viewPager;

    private ActivityVideoPlaybackBinding(ConstraintLayout rootView, JZVideoPlaybackView jzvd,
            Guideline line, SlidingTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.jzvd = jzvd;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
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
    public static ActivityVideoPlaybackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so root is the layout view, then added to a non-null parent
        // if requested.
        View root = inflater.inflate(R.layout.activity_video_playback, parent, false);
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
    public static ActivityVideoPlaybackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityVideoPlaybackBinding bind(View rootView) {
        // Holds the ID of the current lookup so a failure can be reported by name.
        int id;
        // The first null in the order jzvd, line, tab_layout, viewPager ends the block, and only
        // that ID is reported.
        missingId: {
            id = R.id.jzvd;
            JZVideoPlaybackView jzvd = ViewBindings.findChildViewById(rootView, id);
            if (jzvd == null) {
                break missingId;
            }

            // The Guideline is required too. Removing it from the layout makes bind throw even
            // though it draws nothing.
            id = R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All four views were found. A root that is not a ConstraintLayout fails here with
            // ClassCastException.
            return new ActivityVideoPlaybackBinding((ConstraintLayout) rootView, jzvd, line,
                    tabLayout, viewPager);
        }
        // Reached only through a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
