/*
 * Sets up process-wide services when the Android application starts, then loads the cached
 * singleton beans. onCreate stores the static instance first, then configures the OkGo HTTP
 * client, Bugly crash reporting, JPush (only if enabled), BLE, dialog image loading through Glide
 * and the helper libraries. It finishes with initInstanceBean. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package com.dorvavio.smartbike;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.dorvavio.smartbike.bean.instance.AppOnceSettingBean;
import com.dorvavio.smartbike.bean.instance.AppSettingBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.model.BluethDao;
import com.dorvavio.smartbike.mvp.model.DiskCacheDao;
import com.tencent.bugly.crashreport.CrashReport;
import com.xq.androidfaster.AndroidFaster;
import com.xq.androidfaster_map.FasterMap;
import com.xq.androidfaster_pay.FasterPay;
import com.xq.customfaster.CustomFaster;
import com.xq.fasterdialog.FasterDialogInterface;
import com.xq.fasterdialog.base.DialogImageLoder;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * 单例，页面使用
     */
    protected static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call so that code those calls trigger can already reach the
        // Application through getApp().
        app = this;

        initOkGo();
        initBugly();
        initJPush();
        initBle();

        FasterDialogInterface.init(this, new DialogImageLoder() {
            @Override
            public void loadImage(Context context, ImageView imageView, String picPath, Object... objects) {
                Glide.with(context).load(picPath).into(imageView);
            }
        });
        AndroidFaster.init(this, getPackageName() + ".fileProvider");

        CustomFaster.init();
        FasterPay.init();
        FasterMap.init();

        initInstanceBean();
    }

    /**
     * Public and static, so it can be called again to reload. TradeinfoBean and UserinfoBean take
     * whatever the disk cache returns, with no fallback. AppSettingBean gets a fresh instance when
     * the cache gives null. AppOnceSettingBean is never read from the cache, so it is reset on
     * every call.
     */
    public static void initInstanceBean() {
        // 读取缓存数据或创建实例对象
        TradeinfoBean.setInstance(DiskCacheDao.getInstance().loadData(TradeinfoBean.class));
        UserinfoBean.setInstance(DiskCacheDao.getInstance().loadData(UserinfoBean.class));
        AppSettingBean.setInstance(DiskCacheDao.getInstance().loadData(AppSettingBean.class));
        if (AppSettingBean.getInstance() == null) {
            AppSettingBean.setInstance(new AppSettingBean());
        }
        AppOnceSettingBean.setInstance(new AppOnceSettingBean());
    }

    private void initBle() {
        // 蓝牙
        BleManager.getInstance().init(this);
        // Reconnects up to 3 times, 5000 ms apart. Writes are split into 20-byte chunks.
        // Connecting times out after 10 s and other operations after 5 s.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
        // Scans only for devices that advertise the single service UUID defined in BluethDao.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{BluethDao.SampleGattAttributes.serverUUID}) // 扫描时 搜索的服务
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void initJPush() {
        // Push is initialized only when the merchant configuration enables it; otherwise JPush is
        // never started.
        if (BaseMerchant.getSomeoneMerchantBean().isUseJpush()) {
            JPushInterface.init(this);         // 初始化 JPush
        }
    }

    private void initBugly() {
        // The app id is read from a string resource, and the last argument turns off Bugly debug
        // mode.
        CrashReport.initCrashReport(getApplicationContext(), getResources().getString(R.string.buglyId), false);
    }

    private void initOkGo() {
        // {begin 请求网络框架}
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads, writes and connects all use the same 60-second limit.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // Cookies are kept in a database-backed store, so they persist across app restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        // Logs full request and response bodies at INFO level under the tag "http".
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // Responses are never cached (NO_CACHE, cache time -1), and a failed request is retried up
        // to 3 times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);
    }

    /**
     * 初始兼容低版本
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files are loadable before any init
        // code touches them.
        MultiDex.install(base);
    }

    public static App getApp() {
        return app;
    }
}
