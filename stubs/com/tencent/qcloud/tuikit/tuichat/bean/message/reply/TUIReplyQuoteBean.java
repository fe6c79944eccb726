// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

/** How a message looks when quoted in a reply; this stand-in has no replies, so it is only a type. */
public class TUIReplyQuoteBean {
}
