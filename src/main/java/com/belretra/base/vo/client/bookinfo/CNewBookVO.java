/*
 * New-book value object adding nothing to its serializable base.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CNewBookVO extends CAbstractModel {
}
