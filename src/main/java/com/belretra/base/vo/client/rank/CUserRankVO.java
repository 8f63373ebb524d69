/*
 * User rank value object with no fields beyond its base.
 */
package com.belretra.base.vo.client.rank;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CUserRankVO extends CAbstractModel {
}
