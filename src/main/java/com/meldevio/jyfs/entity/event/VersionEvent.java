package com.meldevio.jyfs.entity.event;

/**
 * 检测版本更新
 */
public class VersionEvent {
}
