/*
 * Reply for a successful download that holds the same pair as CDownLoadParam, a DownloadArticleVO
 * list and its DownloadBookVO, on top of CBaseResult. Both fields start null, and the setters keep
 * the given references as they are.
 */
package com.dalvezo.client4594.book.vo;

import com.belretra.base.vo.client.base.CBaseResult;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;

import java.util.List;

/**
 * 
 * 下载成功返回信息
 * 
 */
public class CDownLoadResult extends CBaseResult {

    private static final long serialVersionUID = 1053204661330919577L;

    private List<DownloadArticleVO> downloadArticleList;

    private DownloadBookVO downloadBookVO;

    public List<DownloadArticleVO> getDownloadArticleList() {
        return downloadArticleList;
    }

    public void setDownloadArticleList(List<DownloadArticleVO> downloadArticleList) {
        this.downloadArticleList = downloadArticleList;
    }

    public DownloadBookVO getDownloadBookVO() {
        return downloadBookVO;
    }

    public void setDownloadBookVO(DownloadBookVO downloadBookVO) {
        this.downloadBookVO = downloadBookVO;
    }

}
