package com.meldevio.jyfs.entity.event;

/**
 * 退出登录
 */
public class LogoutEntity {
}
