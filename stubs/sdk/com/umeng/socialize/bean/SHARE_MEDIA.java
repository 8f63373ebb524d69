// Stand-in for Umeng's share SDK; sends nothing.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	RENREN, SMS, DOUBAN, WEIXIN, WEIXIN_CIRCLE, SINA, QZONE, TENCENT, EMAIL
}
