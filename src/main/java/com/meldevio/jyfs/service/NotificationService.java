/*
 * Subclasses the push message service to receive new tokens and incoming messages; neither
 * callback uses its argument.
 */
package com.meldevio.jyfs.service;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class NotificationService extends HmsMessageService {
    public NotificationService() {
    }

    //返回token
    @Override
    public void onNewToken(String token){  }

    //得到华为消息
    @Override
    public void onMessageReceived(RemoteMessage message) {

    }
}
