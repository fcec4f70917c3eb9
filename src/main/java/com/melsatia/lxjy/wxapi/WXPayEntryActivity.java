/*
 * Receives WeChat payment results. onCreate builds the SDK handle and registers the app, and both
 * the launching intent and any later intent go through handleIntent. onResp then shows a toast
 * based on the error code and, on success, posts a WxPaySuccess event on the default EventBus.
 */
package com.melsatia.lxjy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melsatia.zxxx.bean.WxPaySuccess;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    	@Override
	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
    		api = WXAPIFactory.createWXAPI(this, null);

		/* SDK接口在使用前，需要通过调用自己应用 APP ID的方法IWXAPI.registerApp来将应用注册到微信 */
    		api.registerApp("YOUR_WECHAT_APP_ID");
    		api.handleIntent(getIntent(), this);
	}

    	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent keeps getIntent() in step with the intent that was just
		// delivered to the running instance.
		setIntent(intent);
        	api.handleIntent(intent, this);
 	}

    	@Override
	public void onReq(BaseReq req) {
	}

	/**
	* 处理支付结果回调
	*/
	@Override
	public void onResp(BaseResp resp) {
		// An error code of 0 is success, -1 is failure, and any other code is treated as a cancel.
		// The screen closes on success and on cancel, but not on failure.
		if(resp.errCode == 0){
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

			EventBus.getDefault().post(new WxPaySuccess());
			finish();
		} else if(resp.errCode == -1){
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();

			finish();
		}
	}
}
