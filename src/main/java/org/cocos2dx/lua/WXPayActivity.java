/*
 * Builds a WeChat Pay request from the JSON order in the launching intent and sends it while the
 * screen is created. The static instance holds the latest created screen. An order that cannot be
 * parsed, or that lacks a key, sends nothing and finishes the screen.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

// Sends the order to WeChat Pay; WXPayEntryActivity closes it when the pay reply comes.
public class WXPayActivity extends Activity {

    public static final String ORDER = "order";

    public static WXPayActivity instance;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        api = WXAPIFactory.createWXAPI(this, "");
        try {
            // getString throws on a missing key and turns a JSON number into text, so a numeric
            // timestamp 1765900000 is sent as "1765900000".
            JSONObject order = new JSONObject(getIntent().getStringExtra(ORDER));
            PayReq req = new PayReq();
            req.appId = order.getString("appid");
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.packageValue = order.getString("package");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.sign = order.getString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }
}
