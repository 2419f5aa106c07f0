package com.dorvavio.smartbike.bean.merchant;

import java.util.List;

/**
 * 运营商基本设置配置
 * 1.拿到应用商家
 * 2.返回各个设置列表
 * 3.返回第三方sdk调用设置
 * 4.现在有一个问题，在所有需要修改的地方都得改
 */
public interface MerchantBehavior {

    /**
     * BaseMerchant substitutes this id into web links through formatWebUrl.
     */
    int getOwnerId();

    /**
     * @return 运营商公司全名
     */
    String getCompany();

    /**
     * BaseMerchant prefers the server value and falls back to a resource string when it is empty.
     */
    String getEmail();

    String getPhone();

    String getWXKey();

    /**
     * @param oriUrl
     * @return 格式化后的网页链接
     */
    String formatWebUrl(String oriUrl);

    int getMainToolbarBackgroundColor();

    int getMainToolbarWidgetColor();

    boolean isMainLightStyle();

    /**
     * @return 获取包名
     */
    String getPackName();

    /**
     * @return 是否验证通过
     */
    boolean isScanCheckedPass();

    /**
     * @return 获取验证类型
     */
    int getScanCheckedType();

    /**
     * @return 是否验证通过
     */
    boolean isVerificateCheckedPass();

    /**
     * @return 获取验证类型
     */
    int getVerificateCheckedType();

    /**
     * @return 钱包内的设置
     */
    List getWalletSettingList();

    /**
     * Items are SettingBean rows in the shown implementations. The raw List carries no element
     * type.
     */
    List getUserinfoSettingList();

    /**
     * @return 默认的充值列表
     */
    List getDefaultRechargeMoneyList();

    List getAboutSettingList();

    /**
     * @return 帮助文档列表数据
     */
    List getProblemList();

    /**
     * @return 是否使用jpush
     */
    boolean isUseJpush();

    /**
     * @return 是否使用微信支付
     */
    boolean isUseWXPay();

    /**
     * @return 是否使用支付宝支付
     */
    boolean isUseAliPay();

    /**
     * May return null. DorvavioMerchant returns null, and CNPCMerchant returns a contact notice.
     */
    String getRechargeDecrypt();

    /**
     * @return 押金说明
     */
    String getDepositDecrypt();

    /**
     * @return 邀请说明
     */
    String getInviteDecrypt();

}
