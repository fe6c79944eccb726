// Stand-in for TUICalling's ImageLoader (com.tencent.liteav.trtccalling.model.util): loads through Glide.
package com.tencent.liteav.trtccalling.model.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String url, int errorResId) {
        Glide.with(context).load(url).placeholder(errorResId).error(errorResId).into(imageView);
    }
}
