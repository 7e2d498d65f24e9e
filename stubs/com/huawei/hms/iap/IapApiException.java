// Stand-in for Huawei IAP (com.huawei.hms.iap): an IAP call failed; the code is an OrderStatusCode.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;

public class IapApiException extends ApiException {

    public IapApiException(int statusCode) {
        super(statusCode);
    }
}
