/*
 * Request base that carries one CBaseInfo for subclasses; it stays null until setBaseInfo is
 * called.
 */
package com.belretra.base.vo.client.base;

public class CBaseParam extends CAbstractModel {
	private static final long serialVersionUID = -5605732133633662851L;
	private CBaseInfo baseInfo;

    public CBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(CBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
