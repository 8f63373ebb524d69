/*
 * Describes one entry on a ranking index page. Each entry holds an int sort key, category id,
 * type, model, pank_type and u_type, a display name and image string, and two lists: CBaseBookVO
 * books and CUserRankVO users. Because it extends CBaseResult, an entry also carries whatever
 * fields that base class defines. Every member is a plain field with a getter and setter, and
 * nothing here orders entries by sort.
 */
package com.belretra.base.vo.client.rank;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * @Package com.belretra.base.vo.client.rank
 * @Description: 排行榜首页条目
 */
public class CRankIndexVO extends CBaseResult {

    /**
     * The same serialVersionUID value appears in CRankServerVO. It matters only for Java
     * serialization of this class.
     */
    private static final long serialVersionUID = 6600571240567463842L;

    /**
     * Unset int fields read 0, so an entry built without calling setSort has sort 0 and ties with
     * any other entry left unset.
     */
    private int sort;

    private int category_id;

    private int type;

    private int model;

    /**
     * bookList and userList are independent and both start null; nothing requires exactly one of
     * them to be set, so readers have to handle null in either.
     */
    private List<CBaseBookVO> bookList;

    private int pank_type;

    private List<CUserRankVO> userList;
    /**
     * 用户类型
     */
    private int u_type;

    /**
     * 排行榜名称
     **/
    private String rank_name;

    /**
     * 排行榜 img
     **/
    private String img;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public List<CBaseBookVO> getBookList() {
        return bookList;
    }

    public void setBookList(List<CBaseBookVO> bookList) {
        this.bookList = bookList;
    }

    public int getPank_type() {
        return pank_type;
    }

    public void setPank_type(int pank_type) {
        this.pank_type = pank_type;
    }

    public int getU_type() {
        return u_type;
    }

    public void setU_type(int u_type) {
        this.u_type = u_type;
    }

    public List<CUserRankVO> getUserList() {
        return userList;
    }

    public void setUserList(List<CUserRankVO> userList) {
        this.userList = userList;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
