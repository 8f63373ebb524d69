/*
 * Server-side info object with no fields beyond its serializable base.
 */
package com.belretra.base.vo.server.base;

public class SBaseInfo extends SAbstractModel {
}
