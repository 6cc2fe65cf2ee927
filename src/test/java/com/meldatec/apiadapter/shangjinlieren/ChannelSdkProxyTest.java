/*
 * Unit tests for the shangjinlieren adapter, checked through the framework's result singletons and
 * the channel SDK's recorded state. setUp clears every singleton by reflection, creates an
 * activity and a fresh adapter, runs init, takes the SDK instance and clears the logs. As a
 * result, each test starts from a successful init with no signed-in user. answer, signIn and pay
 * drive the SDK's dialogs and drain the main looper, so the results can be read directly
 * afterwards.
 */
package com.meldatec.apiadapter.shangjinlieren;

import android.app.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;

import com.meldatec.apiadapter.IChannel;
import com.meldatec.apiadapter.channel.ChannelApplication;
import com.meldatec.baselibrary.constant.LoginContants;
import com.meldatec.baselibrary.entity.*;
import com.meldatec.baselibrary.http.entity.PayCreateEntity;
import com.meldatec.baselibrary.interfaceevent.*;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.Map;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkProxyTest {

    private Activity activity;
    private IChannel channel;
    /**
     * This is the SDK singleton the adapter registered its listeners on. Tests read its payInfor,
     * roleInfo and paid fields and call switchUser on it directly.
     */
    private WsdkManger sdk;

    /**
     * The order matters. Singletons are cleared before init so init registers on a new SDK
     * instance, and logs are cleared last so a test counts only the logs from its own calls.
     */
    @Before
    public void setUp() throws Exception {
        // The framework's and the channel's singletons outlive a test: each test starts with none.
        for (Class<?> c : new Class<?>[] {InitEvent.class, UserLoginEvent.class, UserLogoutEvent.class,
                PayCreateEvent.class, ExitEvent.class, LoginContants.class, WsdkManger.class}) {
            // Each listed class must declare a static field named "instance", or getDeclaredField
            // throws and every test fails in setUp. Passing null as the target is allowed because
            // the field is static.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = (IChannel) Class.forName("com.meldatec.apiadapter.shangjinlieren.ChannelSdkProxy").newInstance();
        channel.init(activity);
        sdk = WsdkManger.getInstance(activity);
        ShadowLog.clear();
    }

    /**
     * The button listener is delivered through the main looper, so idle() is what makes the
     * callback run before the caller reads any result.
     */
    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(String account) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit)).setText(account);
        answer(BUTTON_POSITIVE);
    }

    /**
     * Pays 650 for order ORD-1, answers the dialog with the given button, and returns the pay
     * result as "code message". An example is "0 支付成功".
     */
    private String pay(int button) {
        PayCreateEntity order = new PayCreateEntity();
        order.orderNo = "ORD-1";
        GamePropsInfo goods = new GamePropsInfo();
        goods.propsPrice = 650;
        goods.propsName = "金币";
        channel.pay(activity, order, goods);
        answer(button);
        SdkPayResult result = PayCreateEvent.getInstance().result;
        return result.errorCode + " " + result.errorMesage;
    }

    @Test
    public void appStartsAsChannelApplication() {
        assertEquals(ChannelApplication.class, RuntimeEnvironment.getApplication().getClass());
    }

    @Test
    public void initAnswersSuccessWithAnActivityAndFailureWithout() {
        // setUp already called init with a real activity, so this first result is the success one.
        SdkInitResult result = InitEvent.getInstance().result;
        assertEquals("0 初始化成功", result.errorCode + " " + result.errorMesage);
        channel.init(null);
        result = InitEvent.getInstance().result;
        assertEquals("1 初始化失败", result.errorCode + " " + result.errorMesage);
    }

    @Test
    public void loginFailsOnAnEmptyAccountAndKeepsTheUidOfAGoodOne() {
        channel.login(activity);
        // A blank name is trimmed to empty and must fail with code 1 and empty params. The uid
        // stays null because setUp cleared LoginContants.
        signIn(" ");
        assertEquals((Integer) 1, UserLoginEvent.getInstance().code);
        assertTrue(UserLoginEvent.getInstance().params.isEmpty());
        assertNull(LoginContants.getInstance().channelUserId);
        channel.login(activity);
        signIn("player1");
        Map<String, String> params = UserLoginEvent.getInstance().params;
        assertEquals((Integer) 0, UserLoginEvent.getInstance().code);
        assertEquals("player1", LoginContants.getInstance().channelUserId);
        // The account name is expected both as channel_uid and as login_extend. The token and
        // login time come from the SDK and are only checked to be non-empty.
        assertEquals("player1 player1", params.get("channel_uid") + " " + params.get("login_extend"));
        assertFalse(params.get("token").isEmpty() || params.get("logintime").isEmpty());
    }

    @Test
    public void logoutAndSwitchAnswerSuccessOnlyWhenSignedIn() {
        sdk.switchUser(activity);
        // A cancelled switch must not reach UserLogoutEvent at all, so its code is still null
        // rather than 1.
        answer(BUTTON_NEGATIVE);
        assertNull(UserLogoutEvent.getInstance().code);
        channel.logout(activity);
        assertEquals((Integer) 1, UserLogoutEvent.getInstance().code);
        sdk.switchUser(activity);
        signIn("player2");
        // A successful switch is reported to the game as a logout with code 0. The second logout
        // then succeeds because the switch left a user signed in.
        assertEquals((Integer) 0, UserLogoutEvent.getInstance().code);
        channel.logout(activity);
        assertEquals((Integer) 0, UserLogoutEvent.getInstance().code);
    }

    @Test
    public void payHandsTheOrderToTheChannelAndItsAnswerBack() {
        // paid is still false, so a confirmed payment fails with "1 取消失败".
        assertEquals("1 取消失败", pay(BUTTON_POSITIVE));
        PayInfor payInfor = sdk.payInfor;
        // A propsPrice of 650 is expected to arrive as the float amount 6.5, which is a hundredth
        // of the price.
        assertEquals(6.5f, payInfor.get("amount"));
        assertEquals("ORD-1 ORD-1 金币", payInfor.get("cpOrderID") + " " + payInfor.get("extrasParams") + " " + payInfor.get("goodsName"));
        assertEquals("1 取消支付", pay(BUTTON_NEGATIVE));
        // paid is the SDK's switch that makes a confirmed payment succeed.
        sdk.paid = true;
        assertEquals("0 支付成功", pay(BUTTON_POSITIVE));
    }

    @Test
    public void payWithoutAnOrderSendsTheGameOrderId() {
        GamePropsInfo goods = new GamePropsInfo();
        goods.gameOrderId = "G-1";
        goods.extend = "e";
        channel.pay(activity, null, goods);
        // Without an order, the game order id is used as cpOrderID, and extrasParams is built as
        // gameOrderId + "_xgsdk_" + extend, here "G-1_xgsdk_e". The dialog is never answered
        // because only payInfor is checked.
        assertEquals("G-1 G-1_xgsdk_e", sdk.payInfor.get("cpOrderID") + " " + sdk.payInfor.get("extrasParams"));
    }

    @Test
    public void roleReachesTheChannelWithPartyNameEmpty() {
        RolesInfo role = new RolesInfo();
        role.zoneId = "s1";
        role.leval = "30";
        role.partyId = "p7";
        channel.submitRoleInfo(activity, role);
        RoleInfo roleInfo = sdk.roleInfo;
        // zoneId maps to serverId and leval to roleLevel. partyName must be an empty string, which
        // is the trailing space in the expected text, and not null.
        assertEquals("s1 30 p7 ", roleInfo.get("serverId") + " " + roleInfo.get("roleLevel") + " " + roleInfo.get("partyId") + " " + roleInfo.get("partyName"));
    }

    @Test
    public void exitAnswersConfirmAndCancel() {
        channel.exit(activity);
        answer(BUTTON_NEGATIVE);
        assertEquals((Integer) 1, ExitEvent.getInstance().code);
        channel.exit(activity);
        answer(BUTTON_POSITIVE);
        assertEquals((Integer) 0, ExitEvent.getInstance().code);
    }

    @Test
    public void lifecycleReachesTheChannelUnchangedAndTheHooksOnlyLog() {
        Application app = RuntimeEnvironment.getApplication();
        channel.initApplication(app);
        channel.attachBaseContext(app);
        channel.onConfigurationChanged(app, new Configuration());
        channel.onTerminate(app);
        channel.queryRealname(activity);
        channel.handleIntent(activity, new Intent());
        channel.onBackPressed(activity);
        Intent data = new Intent("done");
        Configuration config = new Configuration();
        channel.onStart(activity);
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onRestart(activity);
        channel.onDestroy(activity);
        channel.onActivityResult(activity, 7, Activity.RESULT_OK, data);
        channel.onConfigurationChanged(activity, config);
        channel.onRequestPermissionsResult(activity, 9, new String[] {"p"}, new int[] {0});
        StringBuilder got = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WsdkManger")) got.append(item.msg).append('\n');
        // Only the activity-level calls are expected to reach the SDK, each once and in call
        // order. The resultCode -1 is the value of Activity.RESULT_OK, and %1$s, %2$s and %3$s
        // stand for the activity, the intent and the configuration as they print.
        assertEquals(String.format("onStart %1$s\nonResume %1$s\nonPause %1$s\nonStop %1$s\nonRestart %1$s\nonDestroy %1$s\n"
                + "onActivityResult 7 -1 %2$s\nonConfigurationChanged %3$s\nonRequestPermissionsResult 9 [p] [0]\n",
                activity, data, config), got.toString());
        // Sixteen is one log per adapter call made above: seven hooks and extra calls, six
        // lifecycle calls and three forwarded results.
        assertEquals(16, ShadowLog.getLogsForTag("dyna_MCHSdkProxy").size());
    }
}
