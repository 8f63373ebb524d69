/*
 * Comment value object with no fields beyond its serializable base.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CCommentVO extends CAbstractModel {
}
