/*
 * Bundles the friend and system message results into one client response; each inner result keeps
 * its own list and totalCount, so a caller reads the two counts separately, and either inner
 * result stays null until set.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

public class CUserMessageListResult extends CBaseResult {


    private static final long            serialVersionUID = 5380825319331305117L;

    private CUserFriendMessageListResult friendMessageResult;
    private CUserSystemMessageListResult systemMessageResult;
    
    public CUserFriendMessageListResult getFriendMessageResult() {
        return friendMessageResult;
    }
    public void setFriendMessageResult(CUserFriendMessageListResult friendMessageResult) {
        this.friendMessageResult = friendMessageResult;
    }
    public CUserSystemMessageListResult getSystemMessageResult() {
        return systemMessageResult;
    }
    public void setSystemMessageResult(CUserSystemMessageListResult systemMessageResult) {
        this.systemMessageResult = systemMessageResult;
    }
}
