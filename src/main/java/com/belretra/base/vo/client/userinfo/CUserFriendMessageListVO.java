/*
 * Friend message list value object with no fields beyond its base.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CUserFriendMessageListVO extends CAbstractModel {
}
