// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore): only the members this app calls.
package com.tencent.qcloud.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/** A title bar: a back button that closes the activity, a middle title and a right group (text and icon). */
public class TitleBarLayout extends LinearLayout {
    private final TextView middleTitle;
    private final LinearLayout rightGroup;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        int height = SizeUtils.dp2px(48);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

        TextView leftIcon = new TextView(context);
        leftIcon.setText("<");
        leftIcon.setTextSize(18);
        leftIcon.setGravity(Gravity.CENTER);
        leftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(leftIcon, new LayoutParams(height, height));

        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setSingleLine();
        middleTitle.setTextColor(Color.BLACK);
        addView(middleTitle, new LayoutParams(0, height, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER);
        rightGroup.setMinimumWidth(height);
        rightTitle = new TextView(context);
        rightGroup.addView(rightTitle);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, new LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24)));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public View getRightGroup() {
        return rightGroup;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
