/*
 * Read-only description of one audio section of a book, filled by deserialization because it has
 * no setters.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CBookArticleVO extends CAbstractModel {
	private static final long serialVersionUID = -6202587013367457104L;
	private int id;
	private int bid;
	private int section_index;
	private int duration; //时长，秒
	private int buy_status;
	/**
	 * Held as a long, unlike the int fields, so sizes above the int range still fit.
	 */
	private long filesize;
	private String section_title;
	private String audio; //加密的音频地址

	public int getId() {
		return id;
	}

	public int getBid() {
		return bid;
	}

	public int getSection_index() {
		return section_index;
	}

	/**
	 * Seconds, so format it with UtilDateFormat.transformToTimeSECStr, not transformToTimeStr,
	 * which divides by 1000 first.
	 */
	public int getDuration() {
		return duration;
	}

	public int getBuy_status() {
		return buy_status;
	}

	public long getFilesize() {
		return filesize;
	}

	public String getSection_title() {
		return section_title;
	}

	public String getAudio() {
		return audio;
	}
}
