package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // the Lua function that waits for WeChat's reply (login, share or pay)
    public static int _luaFunctionId;

    private static AppActivity instance;
    private static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        api = WXAPIFactory.createWXAPI(this, "");
    }

    // called from Lua through the bridge
    public static void wxLogin(final int luaFunctionId) {
        _luaFunctionId = luaFunctionId;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    // called from Lua through the bridge
    public static void wxShare(final String text, final int luaFunctionId) {
        _luaFunctionId = luaFunctionId;
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        api.sendReq(req);
    }

    // called from Lua through the bridge with the order that the game's server made
    public static void wxPay(final String order, final int luaFunctionId) {
        _luaFunctionId = luaFunctionId;
        Intent intent = new Intent(instance, WXPayActivity.class);
        intent.putExtra(WXPayActivity.ORDER, order);
        instance.startActivity(intent);
    }
}
