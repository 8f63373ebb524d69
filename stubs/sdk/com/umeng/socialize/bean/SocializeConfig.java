// Stand-in for Umeng's share SDK; sends nothing. Keeps the platforms the share list offers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

	public final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));

	public void setSsoHandler(SinaSsoHandler handler) {
	}

	public void removePlatform(SHARE_MEDIA... medias) {
		platforms.removeAll(Arrays.asList(medias));
	}

	public void setPlatformOrder(SHARE_MEDIA... medias) {
		for (int i = medias.length - 1; i >= 0; i--) {
			if (platforms.remove(medias[i])) {
				platforms.add(0, medias[i]);
			}
		}
	}
}
