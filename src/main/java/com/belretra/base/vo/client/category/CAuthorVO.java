/*
 * Author value object with no fields beyond the serializable base.
 */
package com.belretra.base.vo.client.category;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CAuthorVO extends CAbstractModel {
}
