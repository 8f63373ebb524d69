/*
 * Returns a user's play history entries to the client as a list, with a totalCount the caller sets
 * independently of the list's length.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserPlayHistoryResult extends CBaseResult {

 
    private static final long  serialVersionUID = 730424192481154081L;
    private List<CUserPlayHistoryVO> userPlayHistoryList;
    /**
     * Left at 0 unless set, so it must not be taken as the list's size.
     */
    private int                      totalCount;


    public List<CUserPlayHistoryVO> getUserPlayHistoryList() {
        return userPlayHistoryList;
    }

    public void setUserPlayHistoryList(List<CUserPlayHistoryVO> userPlayHistoryList) {
        this.userPlayHistoryList = userPlayHistoryList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
