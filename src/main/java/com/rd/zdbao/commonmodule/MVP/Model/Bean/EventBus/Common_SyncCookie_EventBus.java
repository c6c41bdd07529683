/*
 * Event payload carrying one flag, fixed at construction, that tells receivers whether the cookie
 * sync step succeeded.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 同步Cookie结果的EventBus（粘性事件）
 */
public class Common_SyncCookie_EventBus {
    private boolean syncCookie; // Cookie是否同步成功

    public Common_SyncCookie_EventBus(boolean syncCookie) {
        this.syncCookie = syncCookie;
    }

    public boolean isSyncCookie() {
        return syncCookie;
    }
}
