/*
 * Returns two independent lists of the same interest tag entry type, the user's own tags and the
 * system's tags, with no count field; each list is null until its setter runs.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CUserInterestTagResult extends CBaseResult {

    private static final long  serialVersionUID = -1363473252010579308L;

    private List<CUserInterestTagVO> selfTagList;
    private List<CUserInterestTagVO> systemTagList;


    public List<CUserInterestTagVO> getSelfTagList() {
        return selfTagList;
    }

    public void setSelfTagList(List<CUserInterestTagVO> selfTagList) {
        this.selfTagList = selfTagList;
    }

    public List<CUserInterestTagVO> getSystemTagList() {
        return systemTagList;
    }

    public void setSystemTagList(List<CUserInterestTagVO> systemTagList) {
        this.systemTagList = systemTagList;
    }

}
