/*
 * Holds friend messages as a list with a separate totalCount, and serves as the friend half of the
 * combined message result, which keeps one of these beside a system message result.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserFriendMessageListResult extends CBaseResult {


    private static final long     serialVersionUID = 6668309299810611432L;

    private List<CUserFriendMessageListVO> userFriendMessageList;
    /**
     * Starts at 0; nothing here ties it to the list's size.
     */
    private int                            totalCount;


    public List<CUserFriendMessageListVO> getUserFriendMessageList() {
        return userFriendMessageList;
    }

    public void setUserFriendMessageList(List<CUserFriendMessageListVO> userFriendMessageList) {
        this.userFriendMessageList = userFriendMessageList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
