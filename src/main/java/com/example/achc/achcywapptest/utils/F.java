/*
 * Process-wide mutable statics that screens read and write to pass login, version, push, customer,
 * car and pickup data between each other. The fields have no synchronization and hold whatever the
 * last writer set. For example, HomeFragment sets clickpage just before opening
 * CustomJcListActivity, and CreditTest sets khdh before building the detail screen.
 */
package com.example.achc.achcywapptest.utils;

/**
 * 描述:全局静态变量，用于在页面之间传递数据
 */
public class F {

    //登录信息
    public static String phone = "";
    public static String token = "";
    public static String usernname = "";
    public static String email = "";
    public static String Checkmessage = "";
    public static String colour = "";

    //版本更新
    public static int clientVersion = 0;
    public static int serverVersion = 0;
    public static int versiondiff = 0;
    public static boolean force = false;
    public static String updateAppapkUrl = "";
    public static String updateAppContent = "";
    public static String ywyTel = "";

    //首页推送数据
    public static String pushKkd = "";
    public static String pushZrfh = "";
    public static String pushYkwt = "";
    public static String pushByfh = "";

    //页面标记
    public static int clickpage = 0;
    public static String tag = "";
    public static String radiobutton = "";

    //客户
    public static String khname = "";
    public static String khdh = "";
    public static String curkhname = "";
    public static String querykhdh = "";
    public static String yesfh = "";
    public static String kkdye = "";
    public static String ykwtye = "";
    public static String yddd = "";
    public static String ddNo = "";
    public static String custid = "";
    public static String custname = "";
    public static String pernrname = "";

    //预计到货地点
    public static String expectedplace = "";
    public static String expectedplaceid = "";

    //车辆
    public static int bdcar = 0;
    public static int inpageid = 0;
    /**
     * carid and peopleid start at -1, while the other int fields start at 0.
     */
    public static int carid = -1;
    public static String carname = "";
    public static String carno = "";

    //提货人
    public static int bdpeople = 0;
    public static int peopleid = -1;
    public static String peoplename = "";
    public static String peopleno = "";
}
