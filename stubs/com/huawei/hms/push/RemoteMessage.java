// Stand-in for Huawei Push Kit (com.huawei.hms.push): a push message (the code reads nothing from it).
package com.huawei.hms.push;

public class RemoteMessage {
}
