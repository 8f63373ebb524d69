/*
 * Autocomplete book entry with no fields beyond its serializable base.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CAutoCompleteBookVO extends CAbstractModel {
}
