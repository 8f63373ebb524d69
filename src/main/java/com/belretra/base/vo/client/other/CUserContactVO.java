/*
 * User contact value object with no fields beyond its serializable base.
 */
package com.belretra.base.vo.client.other;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CUserContactVO extends CAbstractModel {
}
