/*
 * Holds system messages as a list plus a totalCount, and forms the system half of the combined
 * message result, which pairs one of these with a friend message result.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserSystemMessageListResult extends CBaseResult {


    private static final long serialVersionUID = 4376636673203679577L;

    private List<CUserSystemMessageVO> userSystemMessageList;
    /**
     * A primitive int, 0 when unset and independent of the list.
     */
    private int                        totalCount;


    public List<CUserSystemMessageVO> getUserSystemMessageList() {
        return userSystemMessageList;
    }

    public void setUserSystemMessageList(List<CUserSystemMessageVO> userSystemMessageList) {
        this.userSystemMessageList = userSystemMessageList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
