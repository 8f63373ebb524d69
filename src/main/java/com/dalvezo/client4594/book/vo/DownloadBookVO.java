/*
 * Value object for one downloaded book. It holds the book's id, name, image URL and performer, its
 * downloaded articles, and counters for status, complete and incomplete counts, ctime and r_rank.
 * It declares both Parcelable and Serializable, but only Serializable can carry its fields, since
 * writeToParcel writes nothing.
 */
package com.dalvezo.client4594.book.vo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;

import java.io.Serializable;
import java.util.List;

/**
 * Lint's ParcelCreator check is silenced because the class declares no CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class DownloadBookVO implements Parcelable, Serializable {
    private int book_id;
    private String book_name;
    private String book_imageurl;
    private String performer;
    private List<DownloadArticleVO> articleList;

    private int status;
    /**
     * completenum and uncompletenum are stored as given; nothing here keeps them in step with
     * articleList.
     */
    private int completenum;
    private int uncompletenum;
    private long ctime;

    private int r_rank;

    public List<DownloadArticleVO> getArticleList() {
        return articleList;
    }

    /**
     * The list reference is stored as is, so later changes to the caller's list show up here.
     */
    public void setArticleList(List<DownloadArticleVO> articleList) {
        this.articleList = articleList;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_imageurl() {
        return book_imageurl;
    }

    public void setBook_imageurl(String book_imageurl) {
        this.book_imageurl = book_imageurl;
    }

    public String getPerformer() {
        return performer;
    }

    public void setPerformer(String performer) {
        this.performer = performer;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    @Override
    public int describeContents() {
        // Zero flags no file descriptors in the flattened form.
        return 0;
    }

    /** Nothing is written; the object is not meant to travel through a Parcel. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCompletenum() {
        return completenum;
    }

    public void setCompletenum(int completenum) {
        this.completenum = completenum;
    }

    public int getUncompletenum() {
        return uncompletenum;
    }

    public void setUncompletenum(int uncompletenum) {
        this.uncompletenum = uncompletenum;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * @return the r_rank
     */
    public int getR_rank() {
        return r_rank;
    }

    /**
     * @param r_rank
     *            the r_rank to set
     */
    public void setR_rank(int r_rank) {
        this.r_rank = r_rank;
    }

}
