/*
 * Empty Serializable base type that most client value objects here extend.
 */
package com.belretra.base.vo.client.base;

import java.io.Serializable;

public class CAbstractModel implements Serializable {
}
