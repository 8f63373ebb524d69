/*
 * Full detail record for one book: counts, pricing codes and text, status codes, tag and comment
 * lists, related book lists and nested audition and price scheme records, each exposed through a
 * plain getter and setter. No method derives one field from another. Pairs such as price_id and
 * priceSchemeVO, category_id and category_name, or comment_num and the size of commentList stay in
 * step only if whoever fills the object keeps them so. Int fields read 0 and object fields null
 * until set.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;
import com.belretra.base.vo.client.base.CBaseBookVO;

import java.util.List;

public class CBookInfoVO extends CAbstractModel {
	
	private static final long serialVersionUID = -2541990892066114247L;
	private int book_id; //书编号
	private String book_name; //书名
	private String book_author; //作者
	private String book_outline; //内容简介
	private String book_owner; //朗读者
	/**
	 * Held as text, so numeric use needs parsing, which throws NumberFormatException on any
	 * non-digit value.
	 */
	private String book_time; //书时长，秒
	/**
	 * Set separately from article_num and bookArticleVOList; nothing here checks that they agree.
	 */
	private int book_sectcount; //节目总数
	private int good_num; //点赞数
    private int play_num; //播放次数
    private int down_num; //累计下载次数
    private int is_favorite; //收藏次数
    private int r_rank;  //热门排行
    private int flag; //当前用户对喜欢标记
    /**
     * Holds only the id; the full scheme sits in priceSchemeVO and is not looked up from this
     * value.
     */
    private int price_id; //定价方案id
    /**
     * Holds only the id; the full scheme sits in auditionSchemeVO, which is set on its own.
     */
    private int audition_id; //试听方案id
    private String anchor;
    private String highlights; //本书亮点
    /**
     * Id paired with the language text below; the two are set separately.
     */
    private int lang; //语言id
    private String language; //语言
    /**
     * Any value other than 1 or 2, such as the default 0 of an unset field, matches neither state.
     */
    private int update_status; //是否完结 1未 2完结
    /**
     * No 4 is listed; book_status_str is set on its own and does not follow changes to this code.
     */
    private int book_status;//本书状态 1:在线收听 2:下载收听 3预约免费下载专送 5播讲中（暂无法试听）
    private String book_status_str;//本书状态展示文案
    /**
     * Stored as given, with no check on its form.
     */
    private String readlink;
    private int kudu_size;
    /**
     * Times are kept as raw strings, with no format checked here.
     */
    private String last_update_time;
    private String book_img; //图片地址
    private int category_id; //分类
    /**
     * Stored as given; no URL form is checked.
     */
    private String staticurl; //静态页面地址
    private String public_time;
    /**
     * Set separately from commentList, so it need not equal that list's size.
     */
    private int comment_num; //评论数
    /**
     * An unset field reads 0, which is the free-listening code, so a missing value looks free.
     */
    private int price_type; //付款类型，0:免费听 1:可单独购买 2:必须全款购买
    private int rebate;//是否有返现  1有返现 0没返现
    /**
     * Doubles are binary fractions, so sums of prices can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double full_price; //全本价格
    private double article_price; //节价格
    /**
     * An int, not a boolean, so callers compare it against a value rather than testing it as true
     * or false.
     */
    private int is_buy; //是否购买
    private String category_name; //类型名称
    private String last_update_article; //最后一档名称
    /**
     * Not derived from bookArticleVOList, so it can differ from that list's size.
     */
    private int article_num; //书总档数
    private int article_duration;
    /**
     * Each list getter returns the same list object its setter stored, so edits a caller makes to
     * it show through here; lists stay null until set.
     */
    private List<CBookArticleVO> bookArticleVOList; //目录列表
    private List<String> contentTagList; //听书宝典标签list
    private List<String> channelTagList; //频道标签
    private List<CCommentVO> commentList; //评论
    private List<CBaseBookVO> correlationBookList; //相关书籍
    private List<CBaseBookVO> listeningBookList; //最近听过
    /**
     * The nested scheme records stay null until set; no getter creates a default.
     */
    private CAuditionSchemeVO auditionSchemeVO;
    private CPriceSchemeVO priceSchemeVO;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    public String getBook_outline() {
        return book_outline;
    }

    public void setBook_outline(String book_outline) {
        this.book_outline = book_outline;
    }

    public String getBook_owner() {
        return book_owner;
    }

    public void setBook_owner(String book_owner) {
        this.book_owner = book_owner;
    }

    public String getBook_time() {
        return book_time;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public int getBook_sectcount() {
        return book_sectcount;
    }

    public void setBook_sectcount(int book_sectcount) {
        this.book_sectcount = book_sectcount;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    /**
     * Reads listen_num, which is declared below its accessors, as Java allows; it reads 0 until
     * set.
     */
    public int getListen_num() {
        return listen_num;
    }

    public void setListen_num(int listen_num) {
        this.listen_num = listen_num;
    }

    private int listen_num;

    public int getR_rank() {
        return r_rank;
    }

    public void setR_rank(int r_rank) {
        this.r_rank = r_rank;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public int getAudition_id() {
        return audition_id;
    }

    public void setAudition_id(int audition_id) {
        this.audition_id = audition_id;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

	public String getHighlights() {
		return highlights;
	}

	public void setHighlights(String highlights) {
		this.highlights = highlights;
	}

	public int getLang() {
		return lang;
	}

	public void setLang(int lang) {
		this.lang = lang;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	/**
	 * Returns the raw code; the display text must be read from getBook_status_str.
	 */
	public int getBook_status() {
		return book_status;
	}

	public void setBook_status(int book_status) {
		this.book_status = book_status;
	}

	public String getBook_status_str() {
		return book_status_str;
	}

	public void setBook_status_str(String book_status_str) {
		this.book_status_str = book_status_str;
	}

	public String getReadlink() {
		return readlink;
	}

	public void setReadlink(String readlink) {
		this.readlink = readlink;
	}

	public int getKudu_size() {
		return kudu_size;
	}

	public void setKudu_size(int kudu_size) {
		this.kudu_size = kudu_size;
	}

	public String getLast_update_time() {
		return last_update_time;
	}

	public void setLast_update_time(String last_update_time) {
		this.last_update_time = last_update_time;
	}

	public String getBook_img() {
		return book_img;
	}

	public void setBook_img(String book_img) {
		this.book_img = book_img;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getStaticurl() {
		return staticurl;
	}

	public void setStaticurl(String staticurl) {
		this.staticurl = staticurl;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public int getPrice_type() {
		return price_type;
	}

	public void setPrice_type(int price_type) {
		this.price_type = price_type;
	}

	public double getFull_price() {
		return full_price;
	}

	public void setFull_price(double full_price) {
		this.full_price = full_price;
	}

	/**
	 * Per-section price, kept apart from full_price; nothing here computes one from the other or
	 * from article_num.
	 */
	public double getArticle_price() {
		return article_price;
	}

	public void setArticle_price(double article_price) {
		this.article_price = article_price;
	}

	public int getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(int is_buy) {
		this.is_buy = is_buy;
	}
	
	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	
	public String getLast_update_article() {
		return last_update_article;
	}

	public void setLast_update_article(String last_update_article) {
		this.last_update_article = last_update_article;
	}
	
	public int getArticle_num() {
		return article_num;
	}

	public void setArticle_num(int article_num) {
		this.article_num = article_num;
	}

	public int getArticle_duration() {
		return article_duration;
	}

	public void setArticle_duration(int article_duration) {
		this.article_duration = article_duration;
	}

	public List<CBookArticleVO> getBookArticleVOList() {
		return bookArticleVOList;
	}

	public void setBookArticleVOList(List<CBookArticleVO> bookArticleVOList) {
		this.bookArticleVOList = bookArticleVOList;
	}

	public List<String> getContentTagList() {
		return contentTagList;
	}

	public void setContentTagList(List<String> contentTagList) {
		this.contentTagList = contentTagList;
	}

	public List<String> getChannelTagList() {
		return channelTagList;
	}

	public void setChannelTagList(List<String> channelTagList) {
		this.channelTagList = channelTagList;
	}

	public List<CCommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CCommentVO> commentList) {
		this.commentList = commentList;
	}

	public List<CBaseBookVO> getCorrelationBookList() {
		return correlationBookList;
	}

	public void setCorrelationBookList(List<CBaseBookVO> correlationBookList) {
		this.correlationBookList = correlationBookList;
	}

	public List<CBaseBookVO> getListeningBookList() {
		return listeningBookList;
	}

	public void setListeningBookList(List<CBaseBookVO> listeningBookList) {
		this.listeningBookList = listeningBookList;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public int getRebate() {
		return rebate;
	}

	public void setRebate(int rebate) {
		this.rebate = rebate;
	}

	public CAuditionSchemeVO getAuditionSchemeVO() {
		return auditionSchemeVO;
	}

	public void setAuditionSchemeVO(CAuditionSchemeVO auditionSchemeVO) {
		this.auditionSchemeVO = auditionSchemeVO;
	}

	public CPriceSchemeVO getPriceSchemeVO() {
		return priceSchemeVO;
	}

	public void setPriceSchemeVO(CPriceSchemeVO priceSchemeVO) {
		this.priceSchemeVO = priceSchemeVO;
	}

	/**
	 * Returns the raw code; callers compare it against 1 and 2 themselves.
	 */
	public int getUpdate_status() {
		return update_status;
	}

	public void setUpdate_status(int update_status) {
		this.update_status = update_status;
	}
	
}
