/*
 * Drives AppActivity's three WeChat calls as the Lua side would, then starts each flavour's
 * callback screen with the extras the WeChat app would send and checks what reaches Lua. Both
 * sides are seen only through android.util.Log: requests under the tag IWXAPI, Lua calls under
 * Cocos2dxLuaJavaBridge. Every test starts from the app's launcher activity, and each reply screen
 * is expected to finish itself after answering.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Plays the Lua side's calls on AppActivity and the WeChat app's replies, in every flavour.
@RunWith(RobolectricTestRunner.class)
public class WeChatJobsTest {

    private static final String[] FLAVOURS = {"mj2", "mj3", "mj4", "mj8"};
    private static final String ORDER = "{\"appid\":\"wxapp\",\"partnerid\":\"1900\",\"prepayid\":\"wx20\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n0nce\",\"timestamp\":1765900000,\"sign\":\"5A1B\"}";

    private AppActivity app;

    /**
     * Starts the activity the manifest marks as launcher, and the cast fails unless it is
     * AppActivity. Clearing the log keeps startup messages out of the first assertion.
     */
    @Before
    public void startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        app = (AppActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLog.clear();
    }

    @Test
    public void loginReplyReachesLua() throws Exception {
        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));

        AppActivity.wxLogin(7);
        assertEquals(Arrays.asList("sendReq 1 { scope=snsapi_userinfo state=wechat_login }"), logs("IWXAPI"));

        for (String flavour : FLAVOURS) {
            // A successful login reply reaches id 7 as JSON with errCode as a string plus the
            // code, and then the id is released. One wxLogin serves all four flavours because the
            // id stays in the static field.
            Activity screen = reply(flavour, "WXEntryActivity", 1, 0, null, "code-" + flavour);
            assertEquals(Arrays.asList("callLuaFunctionWithString 7 {\"errCode\":\"0\",\"code\":\"code-" + flavour + "\"}",
                    "releaseLuaFunction 7"), logs("Cocos2dxLuaJavaBridge"));
            assertTrue(screen.isFinishing());
        }

        // A cancelled reply with no code gives JSON without a code key.
        reply("mj2", "WXEntryActivity", 1, -4, null, null);
        assertEquals(Arrays.asList("callLuaFunctionWithString 7 {\"errCode\":\"-4\"}", "releaseLuaFunction 7"),
                logs("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void shareReplyReachesLua() throws Exception {
        AppActivity.wxShare("come and play", 8);
        assertEquals(Arrays.asList("sendReq 2 { message={ mediaObject={ text=come and play } description=come and play } }"),
                logs("IWXAPI"));

        for (String flavour : FLAVOURS) {
            // Share replies pass only the error code as plain text, 0 here and -2 for the cancel
            // below.
            Activity screen = reply(flavour, "WXEntryActivity", 2, 0, null, null);
            assertEquals(Arrays.asList("callLuaFunctionWithString 8 0", "releaseLuaFunction 8"), logs("Cocos2dxLuaJavaBridge"));
            assertTrue(screen.isFinishing());
        }

        reply("mj4", "WXEntryActivity", 2, -2, null, null);
        assertEquals(Arrays.asList("callLuaFunctionWithString 8 -2", "releaseLuaFunction 8"), logs("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void payReplyReachesLua() throws Exception {
        for (String flavour : FLAVOURS) {
            // wxPay is called again each round since it only starts the pay screen, and the intent
            // it started is then run by hand.
            AppActivity.wxPay(ORDER, 9);
            WXPayActivity pay = startPayScreen();
            assertSame(pay, WXPayActivity.instance);
            String sent = logs("IWXAPI").get(0);
            // Each field of the order must appear in the logged PayReq, the numeric timestamp
            // included.
            for (String field : new String[] {"sendReq 5 {", "appId=wxapp", "partnerId=1900", "prepayId=wx20",
                    "packageValue=Sign=WXPay", "nonceStr=n0nce", "timeStamp=1765900000", "sign=5A1B"}) {
                assertTrue(sent, sent.contains(field));
            }

            Activity screen = reply(flavour, "WXPayEntryActivity", 5, 0, "paid", null);
            assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
            // The pay result is errCode and errStr joined with no separator: 0 and "paid" give
            // "0paid".
            assertEquals(Arrays.asList("callLuaFunctionWithString 9 0paid", "releaseLuaFunction 9"), logs("Cocos2dxLuaJavaBridge"));
            assertTrue(screen.isFinishing());
            assertTrue(pay.isFinishing());
        }
    }

    @Test
    public void payReplyOfAnotherTypeOrOrderNotJsonReachesNoLua() throws Exception {
        AppActivity.wxPay(ORDER, 10);
        WXPayActivity pay = startPayScreen();
        // A type 1 reply arriving at the pay callback reaches no Lua function yet still closes
        // both screens.
        Activity screen = reply("mj3", "WXPayEntryActivity", 1, 0, null, "code");
        assertEquals(new ArrayList<String>(), logs("Cocos2dxLuaJavaBridge"));
        assertTrue(screen.isFinishing());
        assertTrue(pay.isFinishing());

        AppActivity.wxPay("not json", 11);
        // Clears anything logged so far, so the check below sees only what the pay screen logs for
        // an order that is not JSON.
        ShadowLog.clear();
        pay = startPayScreen();
        assertEquals(new ArrayList<String>(), logs("IWXAPI"));
        assertTrue(pay.isFinishing());
    }

    private WXPayActivity startPayScreen() {
        // getNextStartedActivity takes the intent AppActivity passed to startActivity, and setup
        // runs onCreate, which parses and sends the order.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayActivity.class, started).setup().get();
    }

    // starts the flavour's callback screen as the WeChat app does with its reply
    private static Activity reply(String flavour, String screen, int type, int errCode, String errStr, String code)
            throws ClassNotFoundException {
        Class<? extends Activity> screenClass =
                Class.forName("com.selnevik.inn." + flavour + ".wxapi." + screen).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("type", type).putExtra("errCode", errCode).putExtra("errStr", errStr).putExtra("code", code);
        return Robolectric.buildActivity(screenClass, intent).setup().get();
    }

    // the messages logged under the tag since the last call
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        // ShadowLog.clear drops the messages of every tag, so reading one tag also empties the
        // other, and the order of logs calls matters.
        ShadowLog.clear();
        return messages;
    }
}
