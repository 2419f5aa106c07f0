/*
 * Holds string constants for the server: HEAD is a base address ending in a slash, the bare words
 * are endpoint names, and each WEB_FORMAT_ constant is a page address template with one %d
 * placeholder for the owner id.
 */
package com.dorvavio.smartbike.util;

public class API {
    /**
     * Because HEAD ends with a slash and the names carry none, plain concatenation such as HEAD +
     * LOGIN gives the base followed directly by login.
     */
    public static final String HEAD="https://api.sharebike.example/share/api_and/";//头部
    public static final String LOGIN="login";//登录
    public static final String BIKEMAP="bikemap";//地图
    public static final String BLUETOOTH="bluetooth";//蓝牙锁车
    public static final String VALIDATE="validate";//开蓝牙锁


    public static final String SENDSMS="sendsms";//发送验证码

    public static final String BLUEREPORT="bluereport";//异常上报
    public static final String BLUESTATUS="bluestatus";//实际蓝牙开锁状态
    public static final String RETURNBIKE="returnbike";//还车
    public static final String RIDE="ride";//行程

    //充值
    public static final String RECHARGELIST="rechargelist";//充值方案列表
    public static final String RECHARGE="recharge";//充值
    public static final String REFUND="refund";

    public static final String USERINFO="userinfo";//用户信息
    public static final String TRADEINFO="tradeinfo";//明细
    public static final String CHANGEDETAIL="changedetail";//余额变动明细
    public static final String RECHARGEINFO="rechargeinfo";//充值记录
    public static final String RIDELIST ="ridelist";//骑行里程

    public static final String RIDESTATE="ridestate";//单车状态查询

    public static final String AUTHORIZE="authorize";//授权
    public static final String WRONGINFO="wronginfo";//故障详情
    public static final String SHARE="share";//分享内容
    public static final String USERICO="userico";//获取头像
    public static final String DEPOSIT="deposit";//获取押金标准

    /**
     * These are templates for String.format with an integer owner id; formatting
     * WEB_FORMAT_USERHELP with 7 ends the address in guide?ownerid=7, while a non-integer argument
     * makes format throw IllegalFormatConversionException.
     */
    public static final String WEB_FORMAT_CREDITPROTOCOL = "http://www.sharebike.example/share/app/credit?ownerid=%d";
    public static final String WEB_FORMAT_DEPOSITPROTOCOL = "http://www.sharebike.example/share/app/deposit?ownerid=%d";
    public static final String WEB_FORMAT_INVITINTRODUCE = "http://www.sharebike.example/share/app/invite?ownerid=%d";
    public static final String WEB_FORMAT_USERPROTOCOL = "http://www.sharebike.example/share/app/agreement?ownerid=%d";
    public static final String WEB_FORMAT_RECHARGEPROTOCOL = "http://www.sharebike.example/share/app/recharge?ownerid=%d";
    public static final String WEB_FORMAT_USERHELP = "http://www.sharebike.example/share/app/guide?ownerid=%d";
    /**
     * This one uses a different host from the others, so it is not interchangeable with
     * WEB_FORMAT_USERPROTOCOL despite sharing the agreement path.
     */
    public static final String WEB_FORMAT_AGREEMENT="http://bikeapp.example/share/app/agreement?ownerid=%d";
    public static final String WEB_FORMAT_BAOXIAN = "http://www.sharebike.example/doc/baoxian.html?ownerid=%d";

}
