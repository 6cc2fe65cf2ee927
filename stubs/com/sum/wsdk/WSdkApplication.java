// Stand-in for the channel SDK: the Application its games extend.
package com.sum.wsdk;

import android.app.Application;
import android.util.Log;

public class WSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WsdkManger.getInstance(this);
        Log.i("WSdkApplication", "onCreate: channel SDK set up for " + getClass().getName());
    }
}
