/*
 * Adds the one chat route to the supplied map, so its path resolves to the video call activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsafen.qichen.ui.chat.CallVideoActivity;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals while the stored path is lowercase, and group "chat" matches
    // the root's key.
    atlas.put("/chat/CallVideoActivity", RouteMeta.build(RouteType.ACTIVITY, CallVideoActivity.class, "/chat/callvideoactivity", "chat", null, -1, -2147483648));
  }
}
