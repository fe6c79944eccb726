// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
