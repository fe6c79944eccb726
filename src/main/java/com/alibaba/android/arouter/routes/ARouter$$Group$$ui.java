/*
 * Fills the supplied map with the two ui routes, each tying a path to an activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsafen.qichen.ui.MainActivity;
import com.pelsafen.qichen.ui.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both carry group "ui", the key the root class files this loader under; a repeated key would
    // replace the prior entry.
    atlas.put("/ui/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/mainactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/ui/splashactivity", "ui", null, -1, -2147483648));
  }
}
