/*
 * Task type value object with no fields beyond its base.
 */
package com.belretra.base.vo.client.task;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CTaskTypeVO extends CAbstractModel {
}
