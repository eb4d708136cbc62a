// Stand-in for the WeChat SDK (no registry we reach serves it), written for this project.
// The WeChat app is not here: sendReq writes the request to android.util.Log under the tag
// IWXAPI and nothing answers it. A WeChat reply is an intent with the extras type (int),
// errCode (int), errStr and code; handleIntent turns it into the reply of that type.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.lang.reflect.Field;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Log.d("IWXAPI", "sendReq " + req.getType() + " " + fields(req));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp;
                switch (intent.getIntExtra("type", 0)) {
                    case 1:
                        SendAuth.Resp auth = new SendAuth.Resp();
                        auth.code = intent.getStringExtra("code");
                        resp = auth;
                        break;
                    case 2:
                        resp = new SendMessageToWX.Resp();
                        break;
                    case 5:
                        resp = new PayResp();
                        break;
                    default:
                        return false;
                }
                resp.errCode = intent.getIntExtra("errCode", -1);
                resp.errStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }
        };
    }

    // name=value of each public field, nested objects in braces
    private static String fields(Object object) {
        StringBuilder out = new StringBuilder("{");
        for (Field field : object.getClass().getFields()) {
            try {
                Object value = field.get(object);
                boolean plain = value == null || value instanceof String || value instanceof Number;
                out.append(' ').append(field.getName()).append('=').append(plain ? value : fields(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.append(" }").toString();
    }
}
