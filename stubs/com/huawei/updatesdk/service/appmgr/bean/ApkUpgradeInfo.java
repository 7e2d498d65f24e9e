// Stand-in for Huawei AppGallery update SDK (com.huawei.updatesdk.service.appmgr.bean): an available
// upgrade (the stand-in never reports one).
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
