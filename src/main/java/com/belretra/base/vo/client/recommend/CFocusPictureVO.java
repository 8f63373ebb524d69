/*
 * Focus picture value object with no fields beyond its base.
 */
package com.belretra.base.vo.client.recommend;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CFocusPictureVO extends CAbstractModel {
}
