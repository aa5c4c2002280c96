/*
 * Compile-time string constants that callers use as request addresses. All but one are HTTPS URLs
 * on the same host and port under a common /wtdapi path, with SAP-named calls under /wtdapi/sap
 * and a few under /wtdapi/notes. Java inlines these constants into the classes that read them, so
 * edits here take effect only once those classes are recompiled. Many of the same names recur in
 * the sibling constant interfaces, where they point at other hosts, ports or paths.
 */
package com.example.achc.achcywapptest.utils;

/**
 * 定义生产环境接口
 * */

public interface Services_Interface {
    public final static String login = "https://bs.service.example:38830/wtdapi/mLogin";
    public final static String updateVersion = "https://bs.service.example:38830/wtdapi/QueryVersion";
    /**
     * Holds a bare name with no scheme or host, unlike every other value in this interface.
     */
    public final static String AccountInfo = "AccountInfo"; //在shareperference中
    public final static String queryTruckDetail = "https://bs.service.example:38830/wtdapi/QueryTruckDetail";
    public final static String modifyTruck = "https://bs.service.example:38830/wtdapi/modifyTruck";
    public final static String bdcar = "https://bs.service.example:38830/wtdapi/addTruck";
    public final static String deleteCar = "https://bs.service.example:38830/wtdapi/DeleteTruck";
    public final static String queryCar = "https://bs.service.example:38830/wtdapi/QueryTruck";
    public final static String queryPeople = "https://bs.service.example:38830/wtdapi/QueryPhone";
    public final static String bdpeople = "https://bs.service.example:38830/wtdapi/addPhone";
    public final static String deletePeople = "https://bs.service.example:38830/wtdapi/DeletePhone";
    public final static String getCustomer = "https://bs.service.example:38830/wtdapi/getCustomer";
    public final static String updateCustomer = "https://bs.service.example:38830/wtdapi/modifycustomer";
    /**
     * wtcxtj and wtcxzt map to the generic query and queryother paths directly under /wtdapi.
     */
    public final static String wtcxtj = "https://bs.service.example:38830/wtdapi/query";
    public final static String wtcxzt = "https://bs.service.example:38830/wtdapi/queryother";
    /**
     * Here the path is Queryedithistoryfrmno, while the test and ZS sets use Queryedithistory
     * under the same name.
     */
    public final static String queryMessage = "https://bs.service.example:38830/wtdapi/Queryedithistoryfrmno";
    /**
     * scwt goes through the sap prefix while cjwt goes through notes, so the two are served by
     * different path groups.
     */
    public final static String scwt = "https://bs.service.example:38830/wtdapi/sap/ZSD_CREATE_BILL"; //手机sd生成委托单
    public final static String cjwt = "https://bs.service.example:38830/wtdapi/notes/notescreate"; //acn生成纸质委托单
    public final static String getOrder = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_KUNNR_ORDERS"; // 获取客户订单
    public final static String getOrderDesc = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_ORDERS_KUNNR"; // 获取订单详情
    public final static String updateFlag = "https://bs.service.example:38830/wtdapi/updatehistory";
    public final static String deleteEntrustdec = "https://bs.service.example:38830/wtdapi/notes/DeleteEntrustdec";
    /**
     * regist1, verifyRegistCode and getYzm1 are three separate paths; getYzm1 maps to
     * verifyChangeNameCode.
     */
    public final static String regist1 = "https://bs.service.example:38830/wtdapi/regist";
    public final static String getCustom = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_CUSTOMER_CREDIT"; //根据客户编码获取客户信息
    public final static String verifyRegistCode = "https://bs.service.example:38830/wtdapi/verifyRegistCode";
    public final static String getYzm1 = "https://bs.service.example:38830/wtdapi/verifyChangeNameCode";
    public final static String queryddno = "https://bs.service.example:38830/wtdapi/queryddno"; //查询该集团下的所以下单账号和下单账号名称的数据
    public final static String queryyddd = "https://bs.service.example:38830/wtdapi/queryyddd";  //新增一条下单账号和名称和集团id
    public final static String queryuser = "https://bs.service.example:38830/wtdapi/queryuser"; //查询集团账号下面的所有用户
    /**
     * domain equals the prefix repeated in the other URLs, but none of them is built from it, so
     * moving the service means editing each line.
     */
    public final static String domain = "https://bs.service.example:38830/wtdapi";
    public final static String changepwd = "https://bs.service.example:38830/wtdapi/modifypassword";
    public final static String forgetpwd = "https://bs.service.example:38830/wtdapi/forgetPass";
    public final static String checkpassword = "https://bs.service.example:38830/wtdapi/checkpassword";
    public final static String upload = "https://bs.service.example:38830/wtdapi/upload";
    /**
     * Its path root is /hydapi/file rather than /wtdapi, the only value here outside that prefix.
     */
    public final static String downloadDomain = "https://bs.service.example:38830/hydapi/file"; //右上角有效短信路径
    public final static String queryHyd = "https://bs.service.example:38830/wtdapi/queryhyd"; //获取当前用户有效短信数量的集合
    public final static String queryLatestHyd = "https://bs.service.example:38830/wtdapi/querylatesthyd"; //获取当前有效短信数量
    public final static String sendemailyewu = "https://bs.service.example:38830/wtdapi/sendemailyewu"; //发送邮箱业务人员
    public final static String setemail = "https://bs.service.example:38830/wtdapi/setemail";
    public final static String setnewarriveplace = "https://bs.service.example:38830/wtdapi/setnewarriveplace"; //设置start状态
    public final static String Changearriveplace = "https://bs.service.example:38830/wtdapi/Changearriveplace"; //设置到达地址状态
    public final static String queryarriveplace = "https://bs.service.example:38830/wtdapi/Queryarriveplace"; //获取常用到达地址接口
    public final static String deletearriveplace = "https://bs.service.example:38830/wtdapi/Deletearriveplace"; //logo为1是删除常用地址/为0恢复常用到达地址
    public final static String WLMXZ = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_KUNNR_WLMXZ"; //获取发货地址的接口

    public final static String getHomeTotal = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_KUNNR_CREDIT_FKIMG";
    public final static String getPayment = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_PAYMENT";

    public final static String getLikpDetail = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_LIKP_DETAIL"; //获取发货单详情
    public final static String getLikpTotal = "https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_LIKP_TOTAL"; //获取发货单总额
    /**
     * ACCOUNT maps to querydzd and wtmx to queryfrmno. Both sit directly under /wtdapi, outside
     * the sap group.
     */
    public final static String ACCOUNT = "https://bs.service.example:38830/wtdapi/querydzd";
    public final static String wtmx = "https://bs.service.example:38830/wtdapi/queryfrmno";
}
