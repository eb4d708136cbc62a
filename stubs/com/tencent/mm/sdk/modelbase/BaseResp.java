// Stand-in for the WeChat SDK (no registry we reach serves it), written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
