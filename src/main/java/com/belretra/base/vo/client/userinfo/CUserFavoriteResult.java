/*
 * Returns a user's favorite entries to the client as a list, plus a totalCount that is stored
 * separately and is not derived from the list.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserFavoriteResult extends CBaseResult {

    private static final long  serialVersionUID = -1019627561037832320L;
    private List<CUserFavoriteVO> userFavoriteList;
    /**
     * A primitive int, so it reads 0 rather than null when unset.
     */
    private int                   totalCount;


    public List<CUserFavoriteVO> getUserFavoriteList() {
        return userFavoriteList;
    }

    public void setUserFavoriteList(List<CUserFavoriteVO> userFavoriteList) {
        this.userFavoriteList = userFavoriteList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
