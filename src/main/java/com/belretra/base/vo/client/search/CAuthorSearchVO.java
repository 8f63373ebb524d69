/*
 * Holds one author entry in search results: text fields for name, job, description, works, image,
 * catetory and feature, a tag list, a book list, and integer flags and counts. The accessors only
 * store and return values, so nothing here computes or checks one field against another.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CAbstractModel;
import com.belretra.base.vo.client.base.CBaseBookVO;

import java.util.List;

public class CAuthorSearchVO extends CAbstractModel {
	private static final long serialVersionUID = 6499593923003408012L;

	private int id;
	private String author_name;
	/**
	 * Kept as an int rather than a boolean, with no limit on its values; it reads 0 when unset, as
	 * is_ace does.
	 */
	private int isauthor;
	private String author_job;
	private String author_description;
	private List<String> tagList;
	/**
	 * Plain text kept apart from bookList; nothing keeps the two consistent.
	 */
	private String author_works;
	private String author_img;
	private String catetory;
	private String feature;
	private int is_ace;
	/**
	 * A stored count, not derived: if bookList holds 3 entries, book_num still reads whatever was
	 * last set, or 0.
	 */
	private int book_num;
	/**
	 * Plain int with no range check; this class neither computes it nor sorts by it.
	 */
	private int rank;
	private List<CBaseBookVO> bookList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public int getIsauthor() {
		return isauthor;
	}

	public void setIsauthor(int isauthor) {
		this.isauthor = isauthor;
	}

	public String getAuthor_job() {
		return author_job;
	}

	public void setAuthor_job(String author_job) {
		this.author_job = author_job;
	}

	public String getAuthor_description() {
		return author_description;
	}

	public void setAuthor_description(String author_description) {
		this.author_description = author_description;
	}

	public List<String> getTagList() {
		return tagList;
	}

	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}

	public String getAuthor_works() {
		return author_works;
	}

	public void setAuthor_works(String author_works) {
		this.author_works = author_works;
	}

	public String getAuthor_img() {
		return author_img;
	}

	public void setAuthor_img(String author_img) {
		this.author_img = author_img;
	}

	public String getCatetory() {
		return catetory;
	}

	public void setCatetory(String catetory) {
		this.catetory = catetory;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public int getIs_ace() {
		return is_ace;
	}

	public void setIs_ace(int is_ace) {
		this.is_ace = is_ace;
	}

	public int getBook_num() {
		return book_num;
	}

	public void setBook_num(int book_num) {
		this.book_num = book_num;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public List<CBaseBookVO> getBookList() {
		return bookList;
	}

	/**
	 * Stores the given reference as is, and it stays null until this setter is called.
	 */
	public void setBookList(List<CBaseBookVO> bookList) {
		this.bookList = bookList;
	}
}
