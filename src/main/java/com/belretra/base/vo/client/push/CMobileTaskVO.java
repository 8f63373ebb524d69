/*
 * Mobile task value object adding nothing to its serializable base.
 */
package com.belretra.base.vo.client.push;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CMobileTaskVO extends CAbstractModel {
}
