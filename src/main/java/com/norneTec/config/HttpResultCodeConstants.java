/*
 * Holds HTTP result codes and messages as public static String fields that are not final, so any
 * code can reassign them at runtime.
 */
package com.norneTec.config;

public class HttpResultCodeConstants {

    /**
     * token错误
     */
    public static String TOKEN_ERROR = "ERR-9907";

    public static String SUCCESS = "ERR-2000";

    /**
     * json解析失败
     */
    public static String JOSN_ERROR = "-2";

    /**
     * 网络异常
     */
    public static String  NET_ERROR = "-1";



    /**
     * 结果成功
     */
    public static String RESULT_SUCCESS ="1" ;

    /**
     * 服务器异常
     */
    public static String SERVER_ERR ="服务器异常";


    /**
     * 网络异常
     */
    public static String NET_ERR ="网络异常";

}
