/*
 * Mutable record of one section's download, shared between DownloadThread and its listener and
 * marked Serializable. fileSize and completeSize are byte counts that the thread rewrites as data
 * arrives. The other fields describe the section and are set and read only through the plain
 * accessors.
 */
package com.dalvezo.client4594.download.vo;

import java.io.Serializable;

public class DownloadArticleVO implements Serializable{
	private int book_id;
	private int section_id;
	private int section_index;
	/**
	 * Total bytes; DownloadThread sets it to the resume offset plus the content length of the
	 * response.
	 */
	private int fileSize;
	/**
	 * Bytes already on disk; it is the Range start for a resume and grows by each chunk written.
	 */
	private int completeSize;
	private int status;
	private int playlength;
	private String section_name;
	/**
	 * Stored encrypted; DownloadThread decrypts it before opening the connection and hashing it
	 * for the file name.
	 */
	private String download_url;
	private String mp3_name;
	private long ctime;

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public int getSection_id() {
		return section_id;
	}

	public void setSection_id(int section_id) {
		this.section_id = section_id;
	}

	public int getSection_index() {
		return section_index;
	}

	public void setSection_index(int section_index) {
		this.section_index = section_index;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPlaylength() {
		return playlength;
	}

	public void setPlaylength(int playlength) {
		this.playlength = playlength;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public String getMp3_name() {
		return mp3_name;
	}

	public void setMp3_name(String mp3_name) {
		this.mp3_name = mp3_name;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}
}
