/*
 * Purchase request that repeats the book_id, entrance and special_id of the book request and adds
 * section_ids, all sent with the inherited baseInfo.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseParam;

public class CBuyBookParam extends CBaseParam {
	private static final long serialVersionUID = 7243105405801850100L;
	private int book_id;
    private int entrance;
    private int special_id;
    /**
     * One string covers all the sections; this class applies no separator or format, so the caller
     * must build it.
     */
    private String section_ids;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getEntrance() {
        return entrance;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

	public int getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(int special_id) {
		this.special_id = special_id;
	}

	public String getSection_ids() {
		return section_ids;
	}

	public void setSection_ids(String section_ids) {
		this.section_ids = section_ids;
	}

}
