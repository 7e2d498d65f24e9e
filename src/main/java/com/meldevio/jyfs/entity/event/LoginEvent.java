package com.meldevio.jyfs.entity.event;

/**
 * 登录成功事件
 */
public class LoginEvent {
}
