/*
 * Returns a user's buy-log entries to the client as a list, with an int totalCount that is set on
 * its own and need not match the list's size.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserBuyLogResult extends CBaseResult {


    private static final long  serialVersionUID = -4557388314810392059L;

    private List<CUserBuyLogVO> userBuyLogList;
    /**
     * Reads 0 when never set.
     */
    private int                 totalCount;


    public List<CUserBuyLogVO> getUserBuyLogList() {
        return userBuyLogList;
    }

    public void setUserBuyLogList(List<CUserBuyLogVO> userBuyLogList) {
        this.userBuyLogList = userBuyLogList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
