/*
 * At application start, configures Umeng analytics (logging on, pre-init and then full init for a
 * phone device, its own uncaught-exception capture off, automatic page collection) and creates the
 * shared SkinManager once, with PluginSettings supplying the skin paths.
 */
package com.jalvadex.tomato.weather;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.jalvadex.tomato.lib.BaseApp;

import app.skin.SkinManager;

public class MyApp extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        //日志开关
        UMConfigure.setLogEnabled(true);
        //预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng");
        // 正式初始化
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setCatchUncaughtExceptions(false);

        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PluginSettings pluginSettings = new PluginSettings();
        // 双重检查创建SkinManager单例
        if (SkinManager.instance == null) {
            // The lock is taken only while the instance is missing; the inner check stops a second
            // SkinManager from being built if two threads pass the outer check together.
            synchronized (SkinManager.class) {
                if (SkinManager.instance == null) {
                    SkinManager.instance = new SkinManager(this, pluginSettings);
                }
            }
        }
    }
}
