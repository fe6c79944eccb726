// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
