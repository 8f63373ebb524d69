/*
 * Book value object with no fields beyond its serializable base.
 */
package com.belretra.base.vo.client.base;

public class CBaseBookVO extends CAbstractModel {
}
