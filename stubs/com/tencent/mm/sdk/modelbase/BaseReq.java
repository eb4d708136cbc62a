// Stand-in for the WeChat SDK (no registry we reach serves it), written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
