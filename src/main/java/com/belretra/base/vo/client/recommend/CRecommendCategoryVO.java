/*
 * Holds one recommendation category for a client: an id and a name, plus three sections (choice
 * books, hot tags and new books), each with its own id, name and list. Every field is set and read
 * on its own, and nothing ties a section's id or name to the contents of its list.
 */
package com.belretra.base.vo.client.recommend;

import com.belretra.base.vo.client.base.CAbstractModel;
import com.belretra.base.vo.client.base.CBaseBookVO;

import java.util.List;

public class CRecommendCategoryVO extends CAbstractModel {
	private static final long serialVersionUID = -382576573572846943L;
	
	/**
	 * The int ids read 0 and the names and lists read null until set, so code reading a category
	 * must allow for sections that were never filled.
	 */
	private int id;
	private String name;
	private int choiceBookId;
	private String choiceBookName;
	private List<CBaseBookVO> choiceBookList;
	private int hotTagId;
	private String hotTagName;
	/**
	 * Tags are plain strings, while the two book sections hold book objects.
	 */
	private List<String> hotTagList;
	private int newBookId;
	private String newBookName;
	private List<CBaseBookVO> newBookList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getChoiceBookId() {
		return choiceBookId;
	}

	public void setChoiceBookId(int choiceBookId) {
		this.choiceBookId = choiceBookId;
	}

	public String getChoiceBookName() {
		return choiceBookName;
	}

	public void setChoiceBookName(String choiceBookName) {
		this.choiceBookName = choiceBookName;
	}

	public List<CBaseBookVO> getChoiceBookList() {
		return choiceBookList;
	}

	/**
	 * The caller's list reference is kept rather than copied, so later changes to that list show
	 * through this object.
	 */
	public void setChoiceBookList(List<CBaseBookVO> choiceBookList) {
		this.choiceBookList = choiceBookList;
	}

	public int getHotTagId() {
		return hotTagId;
	}

	public void setHotTagId(int hotTagId) {
		this.hotTagId = hotTagId;
	}

	public String getHotTagName() {
		return hotTagName;
	}

	public void setHotTagName(String hotTagName) {
		this.hotTagName = hotTagName;
	}

	public List<String> getHotTagList() {
		return hotTagList;
	}

	public void setHotTagList(List<String> hotTagList) {
		this.hotTagList = hotTagList;
	}

	public int getNewBookId() {
		return newBookId;
	}

	public void setNewBookId(int newBookId) {
		this.newBookId = newBookId;
	}

	public String getNewBookName() {
		return newBookName;
	}

	public void setNewBookName(String newBookName) {
		this.newBookName = newBookName;
	}

	public List<CBaseBookVO> getNewBookList() {
		return newBookList;
	}

	public void setNewBookList(List<CBaseBookVO> newBookList) {
		this.newBookList = newBookList;
	}
}
