// Stand-in for Huawei IAP (com.huawei.hms.iap.entity): result without content.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
