// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom-message registry: a custom message's JSON "businessID" (else its "type") names the
 * bean class it is parsed into and the holder class that shows it.
 */
public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> beanClasses = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> holderClasses = new HashMap<>();
    // view type = index + 1; view type 0 is the list's header
    private static final List<Class<? extends MessageBaseHolder>> viewTypes = new ArrayList<>();

    static {
        viewTypes.add(TextMessageHolder.class);
        addCustomMessageType(CallingMessageBean.BUSINESS_ID, CallingMessageBean.class, TextMessageHolder.class);
    }

    public static void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                            Class<? extends MessageBaseHolder> holderClass) {
        beanClasses.put(businessID, beanClass);
        holderClasses.put(beanClass, holderClass);
        if (!viewTypes.contains(holderClass)) viewTypes.add(holderClass);
    }

    public static TUIMessageBean parseMessage(V2TIMMessage msg) {
        TUIMessageBean bean;
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            bean = new ImageMessageBean();
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<? extends TUIMessageBean> beanClass = beanClasses.get(businessID(msg.getCustomElem().getData()));
            try {
                bean = beanClass == null ? new TextMessageBean() : beanClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            bean = new TextMessageBean();
        }
        bean.setV2TIMMessage(msg);
        return bean;
    }

    private static String businessID(byte[] data) {
        try {
            JsonObject json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement id = json.has("businessID") ? json.get("businessID") : json.get("type");
            return id == null ? null : id.getAsString();
        } catch (RuntimeException e) {
            return null; // not a JSON object: shown as an unknown custom message
        }
    }

    public static int getViewType(Class<? extends TUIMessageBean> beanClass) {
        Class<? extends MessageBaseHolder> holderClass = holderClasses.get(beanClass);
        return (holderClass == null ? 0 : viewTypes.indexOf(holderClass)) + 1;
    }

    public static MessageBaseHolder createHolder(int viewType, View itemView) {
        try {
            return viewTypes.get(viewType - 1).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
