/*
 * Constant request addresses, mostly plain HTTP on the same host and port 11000 as the test set,
 * with two exceptions. login and queryMessage point at a numeric private-range address on port
 * 8080. It carries every name of the test set plus createOrder, oblig, ddNo and oblignew, which
 * the other sets lack. AccountInfo is a bare name, not a URL.
 */
package com.example.achc.achcywapptest.utils;

/**
 * 定义接口
 * */

public interface Services_Interfacebackup {
    /**
     * Unlike the rest of this set, login targets a numeric private-range host on port 8080, so
     * signing in goes to a different server address than most calls.
     */
    public final static String login = "http://10.19.8.127:8080/mLogin";
    /**
     * From here the values use the app host on 11000 again, like the test set.
     */
    public final static String updateVersion = "http://app.service.example:11000/QueryVersion";
    public final static String AccountInfo = "AccountInfo"; //在shareperference中
    public final static String queryTruckDetail = "http://app.service.example:11000/QueryTruckDetail";
    public final static String modifyTruck = "http://app.service.example:11000/modifyTruck";
    public final static String bdcar = "http://app.service.example:11000/addTruck";
    public final static String deleteCar = "http://app.service.example:11000/DeleteTruck";
    public final static String queryCar = "http://app.service.example:11000/QueryTruck";
    public final static String queryPeople = "http://app.service.example:11000/QueryPhone";
    public final static String bdpeople = "http://app.service.example:11000/addPhone";
    public final static String deletePeople = "http://app.service.example:11000/DeletePhone";
    public final static String getCustomer = "http://app.service.example:11000/getCustomer";
    public final static String updateCustomer = "http://app.service.example:11000/modifycustomer";
    public final static String wtcxtj = "http://app.service.example:11000/query";
    public final static String wtcxzt = "http://app.service.example:11000/queryother";
    /**
     * queryMessage shares that numeric host and port with login.
     */
    public final static String queryMessage = "http://10.19.8.127:8080/Queryedithistory";
    /**
     * createOrder and scwt hold the identical URL, so either name sends the same request.
     */
    public final static String createOrder = "http://app.service.example:11000/sap/ZSD_CREATE_BILL"; //手机sd生成委托单
    public final static String scwt = "http://app.service.example:11000/sap/ZSD_CREATE_BILL";
    public final static String cjwt = "http://app.service.example:11000/notes/notescreate"; //acn生成纸质委托单
    public final static String getOrder = "http://app.service.example:11000/sap/ZWTSD_GET_KUNNR_ORDERS"; // 获取客户订单
    public final static String getOrderDesc = "http://app.service.example:11000/sap/ZWTSD_GET_ORDERS_KUNNR"; // 获取订单详情
    public final static String updateFlag = "http://app.service.example:11000/updatehistory";
    public final static String deleteEntrustdec = "http://app.service.example:11000/notes/DeleteEntrustdec";
    public final static String regist1 = "http://app.service.example:11000/regist";
    public final static String getCustom = "http://app.service.example:11000/sap/ZWTSD_GET_CUSTOMER_CREDIT"; //根据客户编码获取客户信息
    public final static String verifyRegistCode = "http://app.service.example:11000/verifyRegistCode";
    public final static String getYzm1 = "http://app.service.example:11000/verifyChangeNameCode";
    /**
     * oblig calls ZBAPI_GET_CUSTOMER_CREDIT, while oblignew below calls ZWTSD_GET_CUSTOMER_CREDIT,
     * the same path as getCustom.
     */
    public final static String oblig = "http://app.service.example:11000/sap/ZBAPI_GET_CUSTOMER_CREDIT"; // 可用授信额度
    public final static String wtmx = "http://app.service.example:11000/queryfrmno";
    /**
     * ddNo holds the same URL as getOrderDesc.
     */
    public final static String ddNo = "http://app.service.example:11000/sap/ZWTSD_GET_ORDERS_KUNNR"; // 获取订单

    public final static String oblignew = "http://app.service.example:11000/sap/ZWTSD_GET_CUSTOMER_CREDIT"; //新可用授信额度
    public final static String changepwd = "http://app.service.example:11000/modifypassword"; //修改密码
    public final static String forgetpwd = "http://app.service.example:11000/forgetPass"; //忘记密码

}
