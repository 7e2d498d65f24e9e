package com.meldevio.jyfs.entity.event;

/**
 * 继续学习事件
 */
public class GoPlayEvent {
}
