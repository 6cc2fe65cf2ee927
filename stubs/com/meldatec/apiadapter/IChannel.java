// Stand-in for the aggregator framework: the interface it loads channel adapters by.
package com.meldatec.apiadapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.meldatec.baselibrary.entity.GamePropsInfo;
import com.meldatec.baselibrary.entity.RolesInfo;
import com.meldatec.baselibrary.http.entity.PayCreateEntity;

public interface IChannel {
    void initApplication(Application application);
    void onTerminate(Application application);
    void attachBaseContext(Application application);
    void onConfigurationChanged(Application application, Configuration newConfig);
    void init(Activity activity);
    void login(Activity activity);
    void logout(Activity activity);
    void exit(Activity activity);
    void pay(Activity activity, PayCreateEntity payCreateEntity, GamePropsInfo gamePropsInfo);
    void submitRoleInfo(Activity activity, RolesInfo gameRoleInfo);
    void queryRealname(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onStart(Activity activity);
    void onRestart(Activity activity);
    void handleIntent(Activity activity, Intent intent);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onBackPressed(Activity activity);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
