/*
 * Adapts the channel's WsdkManger SDK to the IChannel interface the game calls. The listeners are
 * set only in init, so login, logout, account switch, payment and exit results are turned into
 * game events only after init has run. Each listener converts an SDK result into a call on the
 * shared InitEvent, UserLoginEvent, UserLogoutEvent, PayCreateEvent or ExitEvent singletons, using
 * 0 for success and 1 for failure. Login, logout, exit and role reporting are posted to the UI
 * thread through runOnMain, while pay builds its order on the caller's thread. Activity lifecycle
 * calls are forwarded to the SDK, and the Application hooks only log.
 */
package com.meldatec.apiadapter.shangjinlieren;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.meldatec.apiadapter.IChannel;
import com.meldatec.baselibrary.constant.LoginContants;
import com.meldatec.baselibrary.entity.GamePropsInfo;
import com.meldatec.baselibrary.entity.RolesInfo;
import com.meldatec.baselibrary.entity.SdkInitResult;
import com.meldatec.baselibrary.entity.SdkPayResult;
import com.meldatec.baselibrary.event.ISdkCallback;
import com.meldatec.baselibrary.http.entity.PayCreateEntity;
import com.meldatec.baselibrary.interfaceevent.ExitEvent;
import com.meldatec.baselibrary.interfaceevent.InitEvent;
import com.meldatec.baselibrary.interfaceevent.PayCreateEvent;
import com.meldatec.baselibrary.interfaceevent.UserLoginEvent;
import com.meldatec.baselibrary.interfaceevent.UserLogoutEvent;
import com.meldatec.baselibrary.util.MyLog;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道的sdk接口适配类
 */

public class ChannelSdkProxy implements IChannel {

    private static final String TAG = "dyna_MCHSdkProxy";
    private Activity mActivity;


    /**
     * 渠道的application方法
     */
    @Override
    public void initApplication(Application application) {

        // This hook, onTerminate, attachBaseContext and the Application form of
        // onConfigurationChanged only log, so the SDK gets no Application-level callbacks from
        // this class.
        MyLog.i(TAG, "mCHApplication");

    }


    @Override
    public void onTerminate(Application application) {

        MyLog.i(TAG, "mChOnTerminate");
    }

    @Override
    public void attachBaseContext(Application application) {

        MyLog.i(TAG, "attachBaseContext");

    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

        MyLog.i(TAG, "mChOnConfigurationChanged");
    }



    /**
     * Each listener is registered on WsdkManger before its init and onCreate are called at the
     * end, so a result raised during init already has a listener to reach.
     */
    @Override
    public void init(final Activity activity) {
        // sdk初始化：注册渠道方的各个回调，然后初始化渠道sdk

        MyLog.i(TAG, "init");
        mActivity = activity;

        /******************************************** 初始化 ********************************/
        WsdkManger.getInstance(activity).setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                SdkInitResult initResult = new SdkInitResult();
                // Error code 0 with a message is the success result for InitEvent; the failure
                // branch below sends code 1.
                initResult.setErrorCode(0);
                initResult.setErrorMesage("初始化成功");
                InitEvent.getInstance().returnInitResult(initResult);

                MyLog.d(TAG,"initonSuccess");
            }

            @Override
            public void onFailed() {
                SdkInitResult initResult = new SdkInitResult();
                initResult.setErrorCode(1);
                initResult.setErrorMesage("初始化失败");
                InitEvent.getInstance().returnInitResult(initResult);

                MyLog.d(TAG,"initonFailed");
            }
        });

        /******************************************** 登陆 ********************************/

        WsdkManger.getInstance(activity).setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                try {
                    // The channel user name is used as the channel uid, and the same value is also
                    // sent again as login_extend.
                    String channelUserId = userInfo.getUsername();
                    String channelToken = userInfo.getToken();
                    String channelTimestamp = userInfo.getLogin_time();
                    MyLog.e(TAG, "登陆成功 ::AppConfig  uid=" + channelUserId);
                    // With code 0, UserLoginEvent.startLogin receives a map keyed channel_uid,
                    // token, logintime and login_extend.
                    Map<String, String> startGame = new HashMap<String, String>();
                    startGame.put("channel_uid", channelUserId);
                    startGame.put("token", channelToken);
                    startGame.put("logintime", channelTimestamp);
                    startGame.put("login_extend", channelUserId);

                    //必须保存渠道uid在本地
                    LoginContants.getInstance().setChannelUserId(channelUserId);
                    // The uid is saved in LoginContants before the login event is raised, not
                    // after.
                    UserLoginEvent.getInstance().startLogin(0, startGame);
                } catch (Exception e) {
                    // Any exception while reading userInfo or raising the event is only printed,
                    // and the game then gets no login result at all, neither success nor failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                MyLog.e(TAG, "登陆失败 code=  msg=" + msg);
                Map<String, String> startGame = new HashMap<String, String>();
                // Failure passes code 1 with an empty map rather than null; the SDK message only
                // goes to the log.
                UserLoginEvent.getInstance().startLogin(1, startGame);
            }
        });

        /******************************************** 登出 ********************************/
        WsdkManger.getInstance(activity).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                MyLog.e(TAG, "注销onSuccess");
                // The logout result reaches UserLogoutEvent as 0 here and as 1 in onFailed.
                UserLogoutEvent.getInstance().returnLoginResult(0);
            }

            @Override
            public void onFailed() {
                MyLog.e(TAG, "注销onFailed");
                UserLogoutEvent.getInstance().returnLoginResult(1);
            }
        });

        /******************************************** 切换账号 ********************************/
        WsdkManger.getInstance(activity).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MyLog.e(TAG, "切换账号onSuccess");
                // A successful account switch is reported as a logout with code 0, so the game
                // runs its logout handling. The new userInfo is not used, and a failed switch
                // sends no event.
                UserLogoutEvent.getInstance().returnLoginResult(0);
            }

            @Override
            public void onFailed() {
                MyLog.e(TAG, "切换账号onFailed");
            }
        });

        /******************************************** 支付 ********************************/
        WsdkManger.getInstance(activity).setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String orderId) {
                double price = 0;
                SdkPayResult payResult = new SdkPayResult();
                MyLog.i(TAG, "sdk支付回调：支付成功");
                payResult.setErrorCode(0);
                payResult.setErrorMesage("支付成功");
                // The success result always carries account "0.0", because price is never changed.
                // The order id is not passed on.
                payResult.setAccount("" + price);
                PayCreateEvent.getInstance().payCallBack(payResult);
            }

            @Override
            public void onCancel(String orderId) {
                // Cancel and failure both send code 1 to PayCreateEvent, told apart only by their
                // message; the order id is only logged.
                MyLog.d(TAG, "onPayCancel  OrderID is " + orderId);
                SdkPayResult payResult = new SdkPayResult();
                payResult.setErrorCode(1);
                payResult.setErrorMesage("取消支付");
                PayCreateEvent.getInstance().payCallBack(payResult);

            }

            @Override
            public void onFailed(String orderId) {
                MyLog.d(TAG, "onPayFailed code is  Order is " + orderId);
                SdkPayResult payResult = new SdkPayResult();
                payResult.setErrorCode(1);
                payResult.setErrorMesage("取消失败");
                PayCreateEvent.getInstance().payCallBack(payResult);
            }
        });

        /******************************************** 退出 ********************************/
        WsdkManger.getInstance(activity).setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                MyLog.d(TAG, "onExit  onSuccess ");
                // The exit result reaches ExitEvent as 0 or 1, after exit() has shown the SDK's
                // exit dialog.
                ExitEvent.getInstance().returnExitResult(0);
            }

            @Override
            public void onFailed() {
                MyLog.d(TAG, "onExit  onFailed ");
                ExitEvent.getInstance().returnExitResult(1);
            }
        });

        // SDK startup comes last: init, then onCreate, both with the activity passed to this
        // method.
        WsdkManger.getInstance(activity).init(activity);
        WsdkManger.getInstance(activity).onCreate(activity);
    }

    /**
     * 在主线程中执行有回调方法的成员方法
     *
     * @param activity
     * @param sdkCallback
     */
    private void runOnMain(Activity activity, final ISdkCallback sdkCallback) {
        // With an activity the callback is posted to its UI thread and runOnMain returns before it
        // runs; with null it runs at once on the caller's thread.
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdkCallback.run();
                }
            });
        } else {
            sdkCallback.run();
        }
    }


    /**
     * 第三方登录方法
     */
    @Override
    public void login(Activity activity) {
        MyLog.e(TAG, "login");

        // This only starts the SDK login; the outcome comes back through the login listener set in
        // init.
        runOnMain(activity, new ISdkCallback() {
            @Override
            public void run() {
                WsdkManger.getInstance(activity).login(activity);
            }
        });
    }

    /**
     * 第三方登出方法
     */
    @Override
    public void logout(Activity activity) {
        MyLog.i(TAG, "logout");
        runOnMain(activity, new ISdkCallback() {
            @Override
            public void run() {
                // The logout outcome comes back through the logout listener set in init, as 0 or
                // 1.
                WsdkManger.getInstance(activity).LoginOut(activity);
            }
        });
    }

    /**
     * 退出游戏
     */
    @Override
    public void exit(Activity activity) {
        MyLog.i(TAG, "exit");
        runOnMain(activity, new ISdkCallback() {
            @Override
            public void run() {
                // The exit dialog is the SDK's own; the player's choice comes back through the
                // exit listener set in init.
                WsdkManger.getInstance(activity).showExitDialod(activity);
            }
        });
    }

    /**
     * 第三方支付方法
     */
    @Override
    public void pay(Activity activity, PayCreateEntity payCreateEntity, GamePropsInfo gamePropsInfo) {
        // Any exception while building or sending the order is printed and reaches the game as a
        // failed payment. This runs on the caller's thread, unlike login, logout and exit.
        try {
            // The extras value comes from the server order when one exists. Otherwise a game order
            // id "A1" with extend "x" gives "A1_xgsdk_x", and if either is empty the game order id
            // is used alone.
            String extrasParams;
            if (payCreateEntity != null) {
                // The order number is sent as the extras parameter below. The actual price goes
                // into cost.
                extrasParams = payCreateEntity.getOrderNo();  // cpOrderId
            } else {
                // gamePropsInfo is read even when payCreateEntity is present, from the price
                // onward, so a null gamePropsInfo always ends in the catch below as a failed
                // payment.
                if (!TextUtils.isEmpty(gamePropsInfo.getGameOrderId()) && !TextUtils.isEmpty(gamePropsInfo.getExtend())) {
                    extrasParams = gamePropsInfo.getGameOrderId() + "_xgsdk_" + gamePropsInfo.getExtend();
                } else {
                    extrasParams = gamePropsInfo.getGameOrderId();
                }
            }

            // The cast comes before the division, so fractions survive: a props price of 199 gives
            // 1.99 and 600 gives 6.0.
            float cost = (float) gamePropsInfo.getPropsPrice() / 100;// 物品价格

            PayInfor payInfor = new PayInfor();
            payInfor.setAmount(cost);
            payInfor.setServerId(gamePropsInfo.getServerId());
            payInfor.setRoleId(gamePropsInfo.getRoleId());
            payInfor.setGoodsID(gamePropsInfo.getPropsId());
            payInfor.setGoodsName(gamePropsInfo.getPropsName());
            // The CP order id makes the same choice as the extras value, the server order number
            // when present and else the game order id, but never carries the extend suffix.
            payInfor.setCpOrderID(payCreateEntity != null ? payCreateEntity.getOrderNo() : gamePropsInfo.getGameOrderId());
            payInfor.setCount(gamePropsInfo.getCount());
            payInfor.setGoodsdesc(gamePropsInfo.getPropsDesc());
            payInfor.setExtrasParams(extrasParams);
            payInfor.setServerName(gamePropsInfo.getServerName());
            payInfor.setRoleName(gamePropsInfo.getRoleName());
            payInfor.setUserLevel(gamePropsInfo.getRoleLevel());
            payInfor.setVipLevel(gamePropsInfo.getRoleVipLevel());
            payInfor.setGameRoleBalance(gamePropsInfo.getRoleBalance());
            payInfor.setPartyName(gamePropsInfo.getPartyName());

            // Only the request is sent here; success, cancel or failure comes back through the pay
            // listener set in init.
            WsdkManger.getInstance(activity).pay(activity, payInfor);
        } catch (Exception e) {
            e.printStackTrace();
            // This local failure uses code 1, the same code as the listener's cancel and failure
            // cases, so the game can tell them apart only by the message.
            SdkPayResult payResult = new SdkPayResult();
            payResult.setErrorCode(1);
            payResult.setErrorMesage("支付失败");
            PayCreateEvent.getInstance().payCallBack(payResult);
        }
    }

    /**
     * 第三方游戏角色信息上报方法
     */
    @Override
    public void submitRoleInfo(Activity activity, final RolesInfo gameRoleInfo) {
        MyLog.i(TAG, "submitRoleInfo");

        // When an activity is given, building and sending the RoleInfo is posted to the UI thread,
        // so the completion log below can print before setRoleInfo runs.
        runOnMain(activity, new ISdkCallback() {
            @Override
            public void run() {
                RoleInfo roleInfo = new RoleInfo();

                // Zone id and name become the SDK's server id and name; level comes from getLeval
                // and role power from getRoleCombat.
                roleInfo.setServerId(gameRoleInfo.getZoneId());
                roleInfo.setServerName(gameRoleInfo.getZoneName());
                roleInfo.setRoleName(gameRoleInfo.getRoleName());
                roleInfo.setRoleId(gameRoleInfo.getRoleId());
                roleInfo.setRoleLevel(gameRoleInfo.getLeval());
                roleInfo.setRoleCreateTime(gameRoleInfo.getRoleCreateTime());
                roleInfo.setProfession(gameRoleInfo.getProfession());
                roleInfo.setProfessionId(gameRoleInfo.getProfessionId());
                roleInfo.setGameRoleGender(gameRoleInfo.getRoleGender());
                roleInfo.setGameRolePower(gameRoleInfo.getRoleCombat());
                roleInfo.setVipLevel(gameRoleInfo.getVipLevel());
                roleInfo.setGameRoleBalance(gameRoleInfo.getBalance());
                // The party name is always sent as an empty string, while the party id and party
                // role fields are copied from gameRoleInfo.
                roleInfo.setPartyName("");
                roleInfo.setPartyId(gameRoleInfo.getPartyId());
                roleInfo.setPartyRoleName(gameRoleInfo.getPartyRoleName());
                roleInfo.setPartyRoleId(gameRoleInfo.getPartyRoleId());
                roleInfo.setFriendlist(gameRoleInfo.getFriendList());
                WsdkManger.getInstance(activity).setRoleInfo(roleInfo);
            }
        });




        MyLog.i(TAG, "上传角色执行完毕:");
    }

    /**
     * 请求游戏实名认证信息上报
     */
    @Override
    public void queryRealname(Activity activity) {
        // Only logs; no real-name request reaches the SDK.
        MyLog.i(TAG, "queryRealname:");
    }


    // 渠道SDK 生命周期方法

    @Override
    public void onResume(Activity activity) {
        // onResume, onPause, onStop, onDestroy, onStart and onRestart each forward to the
        // WsdkManger method of the same name with the activity.
        MyLog.i(TAG, "onResume");
        WsdkManger.getInstance(activity).onResume(activity);

    }

    @Override
    public void onPause(Activity activity) {
        MyLog.i(TAG, "onPause");
        WsdkManger.getInstance(activity).onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        MyLog.i(TAG, "onStop");
        WsdkManger.getInstance(activity).onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        MyLog.i(TAG, "onDestroy");
        WsdkManger.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        MyLog.i(TAG, "onStart");
        WsdkManger.getInstance(activity).onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        MyLog.i(TAG, "onRestart");
        WsdkManger.getInstance(activity).onRestart(activity);
    }

    @Override
    public void handleIntent(Activity activity, Intent intent) {
        // The intent is not passed to the SDK; this hook and onBackPressed only log.
        MyLog.i(TAG, "handleIntent");

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MyLog.i(TAG, "onActivityResult");
        // Request code, result code and data go to the SDK unchanged; the activity is only passed
        // to getInstance.
        WsdkManger.getInstance(activity).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed(Activity activity) {
        MyLog.i(TAG, "onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        MyLog.i(TAG, "onConfigurationChanged-activity");
        // The new configuration is forwarded without the activity, which again only goes to
        // getInstance.
        WsdkManger.getInstance(activity).onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        MyLog.i(TAG, "onRequestPermissionsResult");
        // Permission results go to the SDK as received, with the request code and both arrays
        // unchanged.
        WsdkManger.getInstance(activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
