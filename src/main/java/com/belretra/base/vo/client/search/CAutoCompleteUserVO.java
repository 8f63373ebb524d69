/*
 * Autocomplete user entry with no fields beyond its serializable base.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CAutoCompleteUserVO extends CAbstractModel {
}
