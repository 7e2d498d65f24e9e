// Stand-in for Huawei JOS (com.huawei.hms.jos): game/app service init, which needs nothing here.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {

    public Task<Void> init(AppParams appParams) {
        return Task.fromResult(null);
    }
}
