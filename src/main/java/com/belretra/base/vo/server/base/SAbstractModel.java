/*
 * Empty Serializable base type for the server-side value objects.
 */
package com.belretra.base.vo.server.base;

import java.io.Serializable;

public class SAbstractModel implements Serializable {
}
