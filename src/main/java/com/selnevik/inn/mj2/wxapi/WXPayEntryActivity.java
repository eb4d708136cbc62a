/*
 * Handles payment results from the IWXAPI SDK while showing the pay_result layout. onCreate and
 * onNewIntent pass the current intent to api.handleIntent, which leads to onResp. Only pay
 * responses reach the Lua callback held in AppActivity._luaFunctionId, which is released after one
 * call, and every response closes both WXPayActivity.instance and this activity.
 */
package com.selnevik.inn.mj2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnevik.inn.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.WXPayActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "";
	
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	System.out.println(TAG);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        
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
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		
		// errCode and errStr are joined with no separator; for example, errCode 0 with a null
		// errStr gives "0null".
		final String result = String.valueOf(resp.errCode) + resp.errStr;
		System.out.println("" + resp.errCode);
		System.out.println("" + resp.errStr);
		
		// 5: pay response
		if(resp.getType() == 5){
	        // Queued for the GL thread, so onResp continues to the finish calls without waiting.
	        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
	            public void run() {
	        		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, result);
	            	Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);
	            }
	        });
		}
		
		// Non-pay responses also reach this point and close both activities without calling Lua;
		// the static instance must be set by then.
		WXPayActivity.instance.finish();
        finish();
	}
}
