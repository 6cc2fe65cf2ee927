/*
 * Application class that adds nothing to WSdkApplication's own onCreate startup.
 */
package com.meldatec.apiadapter.channel;

import com.sum.wsdk.WSdkApplication;

public class ChannelApplication  extends WSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
