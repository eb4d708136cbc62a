package com.selnevik.inn.mj4.wxapi;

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
		
		final String num = String.valueOf(resp.errCode);
        Log.d(TAG, "onShareFinish, errCode = " + resp.errCode);
        
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
            	if(resp.getClass().equals(SendAuth.Resp.class)){
            		JSONObject tempJsonNum = new JSONObject();
            		try {
						tempJsonNum.put("errCode", num);
						SendAuth.Resp respRight = (SendAuth.Resp) resp;
            			if(respRight != null){
            				System.out.println("onResp 8..." + num);
               				tempJsonNum.put("code", respRight.code);
            			}
            			
            		} catch (JSONException e) {
            			e.printStackTrace();
            		}
            		
            		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, tempJsonNum.toString());
            	}else{
            		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, num);
            	}
            	Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);
            }
        });
        finish();
		
	}

	@Override
	public void onReq(BaseReq req) {
	}
}
