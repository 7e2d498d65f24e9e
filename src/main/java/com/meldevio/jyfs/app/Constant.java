/*
 * Static values shared across the app: the API root, grade labels by id and the config fetched at
 * start.
 */
package com.meldevio.jyfs.app;

import com.meldevio.jyfs.entity.response.AppConfigEntity;

public class Constant {
    /**
     * 接口根地址，以 "/" 结尾；可用系统属性 jyfs.http_root 指定
     */
    public static String HTTP_ROOT = System.getProperty("jyfs.http_root", "http://localhost:18080/");

    /**
     * 下标为服务端的年级 id，0 表示未选择
     */
    public static String[] gradeNames = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};

    /**
     * 启动页请求到的配置，请求成功前为 null
     */
    public static AppConfigEntity configEntity;
}
