/*
 * Request parameter for a download that carries one DownloadBookVO together with its
 * DownloadArticleVO list, on top of what CBaseParam holds. Both fields start null, and the setters
 * store the given references without copying.
 */
package com.dalvezo.client4594.book.vo;

import com.belretra.base.vo.client.base.CBaseParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;

import java.util.List;

public class CDownLoadParam extends CBaseParam {

    private static final long serialVersionUID = 485948832488632673L;

    private DownloadBookVO downloadBookVO;

    private List<DownloadArticleVO> downloadArticleList;

    public DownloadBookVO getDownloadBookVO() {
        return downloadBookVO;
    }

    public void setDownloadBookVO(DownloadBookVO downloadBookVO) {
        this.downloadBookVO = downloadBookVO;
    }

    public List<DownloadArticleVO> getDownloadArticleList() {
        return downloadArticleList;
    }

    public void setDownloadArticleList(List<DownloadArticleVO> downloadArticleList) {
        this.downloadArticleList = downloadArticleList;
    }

}
