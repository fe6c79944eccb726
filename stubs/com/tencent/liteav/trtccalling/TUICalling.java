// Stand-in for TUICalling's entry interface (com.tencent.liteav.trtccalling.TUICalling): only the members this app calls.
package com.tencent.liteav.trtccalling;

public interface TUICalling {
    enum Type { AUDIO, VIDEO }

    enum Role { CALL, CALLED }

    void call(String[] userIDs, Type type);
}
