/*
 * Base for per-operator configuration. Each subclass matches one application package, and
 * getSomeoneMerchantBean picks the subclass whose package name equals the running app's. The
 * shared defaults read the owner id, company, WX key and toolbar colours from resources. Email and
 * phone prefer the values in the shared TradeinfoBean and fall back to resources when those are
 * empty. The CHECKTYPE constants are the results of the check methods that subclasses implement.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;
import android.text.TextUtils;

import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 每次打渠道包的时候都需要查看所有定制的地方，以便正确显示
 */
public abstract class BaseMerchant implements MerchantBehavior {

    /**
     * Codes returned by the scan and verification checks. The pass value differs between them: 1
     * for scan and 2 for verification. ADMIN, IDCARD and DEPOSIT name the first requirement still
     * unmet.
     */
    public static final int CHECKTYPE_SCANPASS = 1;//全部通过
    public static final int CHECKTYPE_VERIFICATEPASS = 2;
    public static final int CHECKTYPE_ADMIN = 3;
    public static final int CHECKTYPE_IDCARD = 4;
    public static final int CHECKTYPE_DEPOSIT = 5;
    public static final int CHECKTYPE_BALANCE = 6;

    /**
     * @return 获取当前应用对应的merchantbean
     */
    public static BaseMerchant getSomeoneMerchantBean() {
        return getSomeoneMerchantBean(App.getApp());
    }

    /**
     * Builds a new list of all known merchants and returns the first whose package name matches
     * context.getPackageName(), ignoring case. For example, "com.CNPC.smartbike" matches
     * CNPCMerchant. It returns null when nothing matches, and each call creates fresh instances.
     */
    public static BaseMerchant getSomeoneMerchantBean(Context context) {

        for (BaseMerchant mMerchant : getMerchanInstanceList(context)) {
            if (mMerchant.getPackName().equalsIgnoreCase(context.getPackageName())) {
                return mMerchant;
            }
        }

        return null;
    }

    /**
     * @return 商家列表
     */
    private static List<BaseMerchant> getMerchanInstanceList() {
        return getMerchanInstanceList(App.getApp());
    }

    /**
     * The lookup stops at the first match, so this order decides the winner if two merchants ever
     * share a package name.
     */
    private static List<BaseMerchant> getMerchanInstanceList(Context context) {
        List list = new LinkedList();
        list.add(new DorvavioMerchant(context));
        list.add(new SHMerchant(context));
        list.add(new ShengdiMerchant(context));
        list.add(new EQiMerchant(context));
        list.add(new XingdongMerchant(context));
        list.add(new UChengMerchant(context));
        list.add(new JufengMerchant(context));
        list.add(new YuyiheMerchant(context));
        list.add(new AiqixingMerchant(context));
        list.add(new TiezhuMerchant(context));
        list.add(new SuoerweiMerchant(context));
        list.add(new CNPCMerchant(context));
        return list;
    }


    protected Context context;

    public BaseMerchant(Context context) {
        this.context = context;
    }

    @Override
    public int getOwnerId() {
        return context.getResources().getInteger(R.integer.mine_ownerId);
    }

    @Override
    public String getCompany() {
        return context.getResources().getString(R.string.mine_company);
    }

    @Override
    public String getEmail() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // mine_email resource. TradeinfoBean must already hold data, because its getData() is read
        // without a check.
        return TextUtils.isEmpty(TradeinfoBean.getInstance().getData().getApp_email()) ? context.getResources().getString(R.string.mine_email) : TradeinfoBean.getInstance().getData().getApp_email();
    }

    @Override
    public String getPhone() {
        return TextUtils.isEmpty(TradeinfoBean.getInstance().getData().getApp_phone()) ? context.getResources().getString(R.string.mine_phone) : TradeinfoBean.getInstance().getData().getApp_phone();
    }

    @Override
    public String getWXKey() {
        return context.getResources().getString(R.string.mine_wxKey);
    }

    @Override
    public String formatWebUrl(String oriUrl) {
        // Replaces the first format specifier with the owner id. With owner id 12,
        // "...?ownerid=%d" becomes "...?ownerid=12", and a URL with no specifier comes back
        // unchanged.
        return String.format(oriUrl, getOwnerId());
    }

    @Override
    public int getMainToolbarBackgroundColor() {
        return context.getResources().getColor(R.color.colorWidely);
    }

    @Override
    public int getMainToolbarWidgetColor() {
        return context.getResources().getColor(R.color.text_normal);
    }

    @Override
    public boolean isMainLightStyle() {
        // CNPCMerchant overrides this to return false.
        return true;
    }

}
