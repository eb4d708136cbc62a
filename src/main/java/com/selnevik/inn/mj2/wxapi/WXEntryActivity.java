/*
 * Forwards results from the IWXAPI SDK to a Lua callback, then closes. onCreate and onNewIntent
 * pass the current intent to api.handleIntent with this activity as handler, which leads to onResp
 * or onReq. A SendAuth.Resp reaches Lua as a JSON string with errCode and code, and any other
 * response as the bare error code. The Lua function id is static state in AppActivity and is
 * released after one call.
 */
package com.selnevik.inn.mj2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "");


        api.handleIntent(getIntent(), this);
    }
    
	@Override 
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this one rather than the
		// launching intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
    
	@Override 
	public void onResp(BaseResp resp) {
		System.out.println("onResp 1...");
		if(resp.getType() == 1){
			System.out.println("onResp 2...");
		}
		
		if(resp.errCode != -4){
		}
		
		final String errCode = String.valueOf(resp.errCode);
        Log.d(TAG, "onShareFinish, errCode = " + resp.errCode);
        
        // The Runnable is queued for the Cocos2d-x GL thread, so onResp goes on to finish()
        // without waiting for Lua to be called.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
            	// This is an exact class match, so only SendAuth.Resp itself gets the JSON form;
            	// for example, errCode 0 gives {"errCode":"0","code":...}.
            	if(resp.getClass().equals(SendAuth.Resp.class)){
            		JSONObject info = new JSONObject();
            		try {
						info.put("errCode", errCode);
						SendAuth.Resp authResp = (SendAuth.Resp) resp;
            			if(authResp != null){
            				System.out.println("onResp 8..." + errCode);
               				info.put("code", authResp.code);
            			}
            			
            		} catch (JSONException e) {
            			e.printStackTrace();
            		}
            		
            		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, info.toString());
            	}else{
            		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, errCode);
            	}
            	// Releasing the function makes the callback one-shot, so the next response needs a
            	// newly set _luaFunctionId.
            	Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);
            }
        });
        finish();
		
	}

	@Override
	public void onReq(BaseReq req) {
	}
}
