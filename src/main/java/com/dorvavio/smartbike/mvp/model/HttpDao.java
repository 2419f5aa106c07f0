/*
 * Wraps the bike-share HTTP API with one method per endpoint. Each method fills an HttpParams with
 * its form fields and passes it, with a caller-supplied callback, to basePostRequest or
 * baseGetRequest. Those two cancel any pending request tagged with the same URL, attach the signed
 * common headers and run the request through OkGo. The nested callbacks store results: trade info
 * and user info become the in-memory instance and are saved to disk. A successful lock report
 * triggers a fresh user-info fetch, so the cached user reflects the new state.
 */
package com.dorvavio.smartbike.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.bean.httpbean.BaseHttpHeaderBean;
import com.dorvavio.smartbike.bean.httpbean.CommonStateBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.util.callback.httpcallback.AbsCallback;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.util.tools.AppUtils;
import com.xq.androidfaster.util.tools.DeviceUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: http 访问 dao
 */

public class HttpDao {
    /**
     * Page size sent with every paged list request (rechargelist, ridelist); it is public and
     * non-final, so changing it affects all later paged calls.
     */
    public static int pagesize = 10;
    /**
     * Eager singleton built when the class loads; the constructor reads App.getApp(), so the
     * application object must exist before HttpDao is first touched.
     */
    private static HttpDao dao = new HttpDao();
    private Context context;

    private HttpDao() {
        context = App.getApp();
    }

    public static HttpDao getInstance() {
        return dao;
    }


    //开锁配置信息
    public void bluestatus(String lockid, String lockcmd, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("lockid", lockid);
        param.put("lockcmd", lockcmd);
        basePostRequest("https://api.bikeshare.example/share/api_and/bluestatus", param, callback);
    }

    public void bluereport(String lockid, String stateid, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("lockid", lockid);
        param.put("stateid", stateid);
        basePostRequest("https://api.bikeshare.example/share/api_and/bluereport", param, callback);
    }

    public void bluetooth(String keyCode, String lat, String lon, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("key_code", keyCode);
        param.put("lat", lat);
        param.put("lon", lon);

        basePostRequest("https://api.bikeshare.example/share/api_and/bluetooth", param, callback);
    }

    public void returnbike(String lat, String lon, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("lat", lat);
        param.put("lon", lon);
        basePostRequest("https://api.bikeshare.example/share/api_and/returnbike", param, callback);
    }

    /**
     * 骑行获取保证金和初始费用信息的接口
     */
    public void rechargeinfo(AbsCallback callback) {
        HttpParams param = new HttpParams();
        baseGetRequest("https://api.bikeshare.example/share/api_and/rechargeinfo", param, callback);
    }

    public void share(AbsCallback callback) {
        HttpParams param = new HttpParams();
        baseGetRequest("https://api.bikeshare.example/share/api_and/share", param, callback);
    }

    /***
     * 骑行状态接口
     *
     */
    public void ridestate(AbsCallback callback) {
        HttpParams param = new HttpParams();
        baseGetRequest("https://api.bikeshare.example/share/api_and/ridestate", param, callback);
    }

    /***
     * 开始骑行接口
     */
    public void ride(String keyCode, String lat, String lon, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("key_code", keyCode);
        param.put("lat", lat);
        param.put("lon", lon);

        basePostRequest("https://api.bikeshare.example/share/api_and/ride", param, callback);
    }

    /***
     * 退押金
     */
    public void refund(AbsCallback callback) {
        HttpParams param = new HttpParams();
        basePostRequest("https://api.bikeshare.example/share/api_and/refund", param, callback);
    }

    /**
     * Reports a fault: the photo and coordinates are optional and are left out entirely when
     * absent. The request is sent as multipart so the image can travel as a file part.
     */
    public void wronginfo(String wrong_id, String bike_code, String wrong_info, File file, String lat, String lon, AbsCallback callback) {

        HttpParams param = new HttpParams();
        param.put("wrong_id", wrong_id);
        param.put("bike_code", bike_code);
        param.put("wrong_info", wrong_info);
        if (file != null) {
            param.put("wrong_img", file);
        }
        // TextUtils.isEmpty treats both null and "" as absent, so neither sends an empty lat or
        // lon field.
        if (!TextUtils.isEmpty(lat)) {
            param.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lon)) {
            param.put("lon", lon);
        }
        basePostRequest("https://api.bikeshare.example/share/api_and/wronginfo", param, true, callback);
    }

    /**
     * 修改用户信息
     *
     * @param nickname
     * @param sex
     * @param birthday
     * @param callback
     */
    public void changedetail(String nickname, String sex, String birthday, AbsCallback callback) {
        // Sends only the non-empty fields, so passing a nickname with null sex and birthday
        // updates just the nickname; with all three empty the POST carries no body fields.
        HttpParams param = new HttpParams();
        if (!TextUtils.isEmpty(nickname)) {
            param.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(sex)) {
            param.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            param.put("birthday", birthday);
        }
        basePostRequest("https://api.bikeshare.example/share/api_and/changedetail", param, callback);
    }

    public void userico(File file, AbsCallback callback) {

        HttpParams param = new HttpParams();
        param.put("userico", file);
        // Multipart is required here because the body carries a File.
        basePostRequest("https://api.bikeshare.example/share/api_and/userico", param, true, callback);
    }

    /***
     * 获取用户充值列表
     */
    public void rechargelist(String currentPage, AbsCallback callback) {
        // currentPage is sent as text alongside the shared pagesize; for example, "2" with
        // pagesize 10 asks the server for items 11 to 20, assuming pages count from 1.
        HttpParams param = new HttpParams();
        param.put("currentpage", currentPage);
        param.put("pagesize", pagesize);
        baseGetRequest("https://api.bikeshare.example/share/api_and/rechargelist", param, callback);
    }

    public void ridelist(String currentPage, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("currentpage", currentPage);
        param.put("pagesize", pagesize);
        baseGetRequest("https://api.bikeshare.example/share/api_and/ridelist", param, callback);
    }

    /**
     * 上传授权信息
     *
     * @param author_name 授权人姓名
     * @param author_id   授权人身份证号
     * @param callback
     */
    public void postAuthorize(String author_name, String author_id, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("author_name", author_name);
        param.put("author_id", author_id);
        basePostRequest("https://api.bikeshare.example/share/api_and/authorize", param, callback);
    }

    public void getUserInfo(AbsCallback callback) {
        HttpParams param = new HttpParams();
        baseGetRequest("https://api.bikeshare.example/share/api_and/userinfo", param, callback);
    }

    /**
     * 充值
     *
     * @param paysrc    支付方式
     * @param total_fee 充值金额
     */

    public void recharge(String paysrc, String total_fee, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("paysrc", paysrc);
        param.put("total_fee", total_fee);
        basePostRequest("https://api.bikeshare.example/share/api_and/recharge", param, callback);
    }


    /**
     * 押金支付
     *
     * @param paysrc
     * @param type
     * @param callback
     */
    public void deposit(String paysrc, String type, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("paysrc", paysrc);
        param.put("type", type);
        basePostRequest("https://api.bikeshare.example/share/api_and/deposit", param, callback);
    }

    /***
     *地图的范围查找
     */
    public void bikeMap(double topleft_lon, double topleft_lat, double bottomright_lon, double bottomright_lat, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("topleft_lon", topleft_lon);
        param.put("topleft_lat", topleft_lat);
        param.put("bottomright_lon", bottomright_lon);
        param.put("bottomright_lat", bottomright_lat);
        basePostRequest("https://api.bikeshare.example/share/api_and/bikemap", param, callback);
    }

    public void validate(AbsCallback callback) {
        HttpParams param = new HttpParams();
        baseGetRequest("https://api.bikeshare.example/share/api_and/validate", param, callback);
    }


    /**
     * 获取验证码接口
     */
    public void sendsms(String phone, String imgid, String imgcode, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("phone", phone);
        param.put("imgid", imgid);
        param.put("imgcode", imgcode);
        basePostRequest("https://api.bikeshare.example/share/api_and/sendsms", param, callback);
    }

    /**
     * 登陆
     *
     * @param phone
     * @param order_id
     * @param code
     * @param from_uid
     * @param callback
     */
    public void login(String phone, String order_id, String code, String from_uid, AbsCallback callback) {
        HttpParams param = new HttpParams();
        param.put("phone", phone);
        param.put("order_id", order_id);
        param.put("code", code);
        param.put("from_uid", from_uid);
        // Besides phone and code, login sends the app version, device model and a pseudo-unique
        // device id so the server can tie the session to this install.
        param.put("version", AppUtils.getAppVersionName());//版本号
        param.put("device_type", DeviceUtils.getModel());//设备类型
        param.put("uuid", DeviceUtils.getPsuedoUniqueID());//设备唯一标识码

        basePostRequest("https://api.bikeshare.example/share/api_and/login", param, callback);

    }


    /**
     * 获取配置信息
     *
     * @param callback
     */
    public void getTradeInfo(AbsCallback callback) {
        HttpParams param = new HttpParams();
        // The app version goes with the request so the returned configuration can depend on it.
        param.put("version", AppUtils.getAppVersionName());//版本号
        baseGetRequest("https://api.bikeshare.example/share/api_and/tradeinfo", param, callback);
    }

    /**
     * http下载文件
     */
    public void downLoad(String downUrl, FileCallback callback) {
        // Downloads go through baseGetRequest, so the download URL becomes the cancel tag and the
        // signed headers are sent to it too. A second download of the same URL cancels the first.
        HttpParams param = new HttpParams();
        baseGetRequest(downUrl, param, callback);
    }

    //--------------------------------------------------------------------------------------------
    //配置信息 存储
    public static class BaseTradeinfoCallback extends BaseCallback<TradeinfoBean> {

        /**
         * Passes the bean class so the base callback knows which type to parse the response into.
         */
        public BaseTradeinfoCallback() {
            super(TradeinfoBean.class);
        }

        @Override
        public void operateSuccess(TradeinfoBean bean) {
            // Sets the in-memory instance first, then persists it so the configuration can be
            // restored from disk later.
            TradeinfoBean.setInstance(bean);
            DiskCacheDao.getInstance().saveData(bean);
        }
    }

    //用户信息 存储
    public static class BaseUserInfoCallback extends BaseCallback<UserinfoBean> {

        /**
         * Token captured in onStart before the request runs; it stays null when no user or no
         * token is cached.
         */
        private String laseToken = null;

        public BaseUserInfoCallback() {
            super(UserinfoBean.class);
        }

        @Override
        public void onStart(Request<UserinfoBean, ? extends Request> request) {
            super.onStart(request);

            // Reads the token of the current cached user before the response replaces that
            // instance.
            if (UserinfoBean.getInstance() != null && !TextUtils.isEmpty(UserinfoBean.getInstance().getData().getToken())) {
                laseToken = UserinfoBean.getInstance().getData().getToken();
            }
        }

        @Override
        public void operateSuccess(UserinfoBean bean) {
            // Overwrites whatever token the response carries with the one captured at start, so a
            // refresh never changes the session token. If none was captured, the response's own
            // token is kept.
            if (!TextUtils.isEmpty(laseToken)) {
                bean.getData().setToken(laseToken);
            }
            // Replaces the instance, saves it, and only then posts UserInfoChangedEvent, so
            // subscribers reading UserinfoBean.getInstance() see the new data.
            UserinfoBean.setInstance(bean);
            DiskCacheDao.getInstance().saveData(bean);

            //发送eventBus
            EventBus.getDefault().post(new UserInfoChangedEvent());
        }
    }


    public static class BlueReportCallback extends BaseCallback<CommonStateBean> {
        public BlueReportCallback() {
            super(CommonStateBean.class);
        }

        @Override
        public void operateSuccess(CommonStateBean bean) {
            // After the server accepts a lock report, user info is fetched again;
            // BaseUserInfoCallback then replaces the cached user and posts the change event.
            getInstance().getUserInfo(new BaseUserInfoCallback());
        }
    }

    //------------------------------------------------------------------------------------------------------------------

    //http post 请求基础方法
    public void basePostRequest(String url, HttpParams params, com.lzy.okgo.callback.AbsCallback callback) {
        // Defaults to a plain form body; only file uploads pass true.
        basePostRequest(url, params, false, callback);
    }

    public void basePostRequest(String url, HttpParams params, boolean isMultipart, com.lzy.okgo.callback.AbsCallback callback) {
        // The URL doubles as the tag, so any pending request to the same endpoint is cancelled
        // first. For example, two quick ride calls leave only the second alive, even with
        // different parameters.
        OkGo.getInstance().cancelTag(url);
        // Headers are built anew for each call, so every request gets the signature produced by
        // getBaseHttpHeaders at that moment.
        OkGo.post(url).params(params).headers(getBaseHttpHeaders()).tag(url).isMultipart(isMultipart).execute(callback);
    }

    //http get 请求基础方法
    public void baseGetRequest(String url, HttpParams params, com.lzy.okgo.callback.AbsCallback callback) {
        // Same cancel-by-URL rule as for POST, so repeated list or state queries to one endpoint
        // keep only the latest.
        OkGo.getInstance().cancelTag(url);
        OkGo.get(url).params(params).headers(getBaseHttpHeaders()).tag(url).execute(callback);
    }

    //请求通用头部数据
    private HttpHeaders getBaseHttpHeaders() {

        // updateInstance refreshes the shared header bean on each request, so every request
        // carries the timestamp and sign produced at that moment.
        BaseHttpHeaderBean bean = BaseHttpHeaderBean.updateInstance();//更新

        HttpHeaders headers = new HttpHeaders();
        // Concatenating with "" turns each value into its string form, because HttpHeaders takes
        // text values.
        headers.put("ownerid", BaseMerchant.getSomeoneMerchantBean().getOwnerId() + "");
        headers.put("userid", bean.getUser_id() + "");
        headers.put("timestamp", bean.getTimestamp() + "");
        headers.put("sign", bean.getSign());

        return headers;
    }
}
