/*
 * Constant request addresses over HTTPS on port 10001, using the same root-level paths and member
 * names as the test set. Three values, regist1, verifyRegistCode and forgetpwd, use port 11000
 * instead, so those requests reach a different port than everything else in this set. AccountInfo
 * is a bare name, not a URL.
 */
package com.example.achc.achcywapptest.utils;

/**
 * 接口地址
 * */

public interface Services_InterfaceZS {
    /**
     * HTTPS on 10001; the test set uses HTTP on 11000 for the same path.
     */
    public final static String login = "https://app.service.example:10001/mLogin";
    public final static String updateVersion = "https://app.service.example:10001/QueryVersion";
    public final static String AccountInfo = "AccountInfo"; //在shareperference中
    public final static String queryTruckDetail = "https://app.service.example:10001/QueryTruckDetail";
    public final static String modifyTruck = "https://app.service.example:10001/modifyTruck";
    public final static String bdcar = "https://app.service.example:10001/addTruck";
    public final static String deleteCar = "https://app.service.example:10001/DeleteTruck";
    public final static String queryCar = "https://app.service.example:10001/QueryTruck";
    public final static String queryPeople = "https://app.service.example:10001/QueryPhone";
    public final static String bdpeople = "https://app.service.example:10001/addPhone";
    public final static String deletePeople = "https://app.service.example:10001/DeletePhone";
    public final static String getCustomer = "https://app.service.example:10001/getCustomer";
    public final static String updateCustomer = "https://app.service.example:10001/modifycustomer";
    public final static String wtcxtj = "https://app.service.example:10001/query";
    public final static String wtcxzt = "https://app.service.example:10001/queryother";
    /**
     * The Queryedithistory path matches the test set rather than the production one.
     */
    public final static String queryMessage = "https://app.service.example:10001/Queryedithistory";
    public final static String scwt = "https://app.service.example:10001/sap/ZSD_CREATE_BILL"; //手机sd生成委托单
    public final static String cjwt = "https://app.service.example:10001/notes/notescreate"; //acn生成纸质委托单
    public final static String getOrder = "https://app.service.example:10001/sap/ZWTSD_GET_KUNNR_ORDERS"; // 获取客户订单
    public final static String getOrderDesc = "https://app.service.example:10001/sap/ZWTSD_GET_ORDERS_KUNNR"; // 获取订单详情
    public final static String updateFlag = "https://app.service.example:10001/updatehistory";
    public final static String deleteEntrustdec = "https://app.service.example:10001/notes/DeleteEntrustdec";
    /**
     * Port 11000, while its neighbours use 10001; the scheme is still HTTPS.
     */
    public final static String regist1 = "https://app.service.example:11000/regist";
    public final static String getCustom = "https://app.service.example:10001/sap/ZWTSD_GET_CUSTOMER_CREDIT"; //根据客户编码获取客户信息
    /**
     * Same 11000 port as regist1, unlike getYzm1 below, which stays on 10001.
     */
    public final static String verifyRegistCode = "https://app.service.example:11000/verifyRegistCode";
    public final static String getYzm1 = "https://app.service.example:10001/verifyChangeNameCode";
    public final static String changepwd = "https://app.service.example:10001/modifypassword";
    /**
     * forgetpwd is on 11000, whereas changepwd just above is on 10001.
     */
    public final static String forgetpwd = "https://app.service.example:11000/forgetPass";
    public final static String wtmx = "https://app.service.example:10001/queryfrmno";

}
