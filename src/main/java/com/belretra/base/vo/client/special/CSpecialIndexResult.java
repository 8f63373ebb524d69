/*
 * Response for a special index page: a list of focus pictures, whose type comes from the recommend
 * package, and a list of special-type entries. Both lists are stored and returned by reference and
 * are null until set.
 */
package com.belretra.base.vo.client.special;

import com.belretra.base.vo.client.base.CBaseResult;
import com.belretra.base.vo.client.recommend.CFocusPictureVO;

import java.util.List;

public class CSpecialIndexResult extends CBaseResult {
    /**
     * If instances are written with Java serialization, this value must stay fixed so that earlier
     * serialized forms still load.
     */
    private static final long serialVersionUID = 7975082376806612825L;

    private List<CFocusPictureVO> focusPictureList;

    private List<CSpecialTypeVO> specialTypeList;

    public List<CFocusPictureVO> getFocusPictureList() {
        return focusPictureList;
    }

    public void setFocusPictureList(List<CFocusPictureVO> focusPictureList) {
        this.focusPictureList = focusPictureList;
    }

    public List<CSpecialTypeVO> getSpecialTypeList() {
        return specialTypeList;
    }

    public void setSpecialTypeList(List<CSpecialTypeVO> specialTypeList) {
        this.specialTypeList = specialTypeList;
    }
}
