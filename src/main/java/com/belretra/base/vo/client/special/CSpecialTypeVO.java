/*
 * Special type value object adding nothing to its serializable base.
 */
package com.belretra.base.vo.client.special;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CSpecialTypeVO extends CAbstractModel {
}
