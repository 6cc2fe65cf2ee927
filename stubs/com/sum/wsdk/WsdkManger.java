// Stand-in for the channel's sign-in and billing SDK: it answers what the player does in its dialogs.
package com.sum.wsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.Arrays;
import java.util.UUID;

import static android.content.DialogInterface.BUTTON_POSITIVE;

public class WsdkManger {

    private static final String TAG = "WsdkManger";
    private static WsdkManger instance;

    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private PayLinstener payLinstener;
    private ExitLinstener exitLinstener;
    private UserInfo user;
    public PayInfor payInfor;
    public RoleInfo roleInfo;
    public boolean paid;

    public interface InitLinstener { void onSuccess(); void onFailed(); }
    public interface LoginLinstener { void onSuccess(UserInfo userInfo); void onFailed(String msg); }
    public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
    public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
    public interface PayLinstener { void onSuccess(String orderId); void onCancel(String orderId); void onFailed(String orderId); }
    public interface ExitLinstener { void onSuccess(); void onFailed(); }

    public static WsdkManger getInstance(Context context) {
        if (instance == null) instance = new WsdkManger();
        return instance;
    }

    public void setInitLinstener(InitLinstener l) { initLinstener = l; }
    public void setLoginLinstener(LoginLinstener l) { loginLinstener = l; }
    public void setLoginOutLinstener(LoginOutLinstener l) { loginOutLinstener = l; }
    public void setSwitchUserLinstener(SwitchUserLinstener l) { switchUserLinstener = l; }
    public void setPayLinstener(PayLinstener l) { payLinstener = l; }
    public void setExitLinstener(ExitLinstener l) { exitLinstener = l; }

    public void init(Activity activity) {
        Log.i(TAG, "init " + activity);
        if (activity != null) initLinstener.onSuccess(); else initLinstener.onFailed();
    }

    public void login(Activity activity) { askAccount(activity, false); }

    public void switchUser(Activity activity) { askAccount(activity, true); }

    private void askAccount(Activity activity, final boolean switching) {
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        show(activity, switching ? "切换账号" : "登录", account, "登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = account.getText().toString().trim();
                boolean ok = which == BUTTON_POSITIVE;
                if (ok && !name.isEmpty()) {
                    user = new UserInfo();
                    user.username = name;
                    user.token = UUID.randomUUID().toString();
                    user.login_time = String.valueOf(System.currentTimeMillis() / 1000);
                    if (switching) switchUserLinstener.onSuccess(user); else loginLinstener.onSuccess(user);
                } else if (switching) {
                    switchUserLinstener.onFailed();
                } else {
                    loginLinstener.onFailed(ok ? "账号为空" : "取消登录");
                }
            }
        });
    }

    public void LoginOut(Activity activity) {
        Log.i(TAG, "LoginOut");
        if (user == null) {
            loginOutLinstener.onFailed();
        } else {
            user = null;
            loginOutLinstener.onSuccess();
        }
    }

    public void showExitDialod(Activity activity) {
        show(activity, "退出游戏?", null, "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == BUTTON_POSITIVE) exitLinstener.onSuccess(); else exitLinstener.onFailed();
            }
        });
    }

    public void pay(Activity activity, final PayInfor payInfor) {
        this.payInfor = payInfor;
        Log.i(TAG, "pay " + payInfor);
        show(activity, payInfor.get("goodsName") + "  " + payInfor.get("amount"), null, "支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderId = (String) payInfor.get("cpOrderID");
                if (which != BUTTON_POSITIVE) payLinstener.onCancel(orderId);
                else if (paid) payLinstener.onSuccess(orderId);
                else payLinstener.onFailed(orderId);
            }
        });
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
        Log.i(TAG, "setRoleInfo " + roleInfo);
    }

    private static void show(Activity activity, String title, EditText field, String ok, DialogInterface.OnClickListener l) {
        new AlertDialog.Builder(activity).setTitle(title).setView(field).setCancelable(false)
                .setPositiveButton(ok, l).setNegativeButton("取消", l).show();
    }

    // The lifecycle calls only log what they get.
    public void onCreate(Activity activity) { Log.i(TAG, "onCreate " + activity); }
    public void onStart(Activity activity) { Log.i(TAG, "onStart " + activity); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume " + activity); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause " + activity); }
    public void onStop(Activity activity) { Log.i(TAG, "onStop " + activity); }
    public void onRestart(Activity activity) { Log.i(TAG, "onRestart " + activity); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy " + activity); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data); }
    public void onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "onConfigurationChanged " + newConfig); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
