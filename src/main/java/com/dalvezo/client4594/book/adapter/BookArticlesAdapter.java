/*
 * Shows a book's sections as a paged list and lets the user start, pause or resume each section's
 * download from its progress ring. Rows come from a growing prefix of the book's article list (20
 * more per page), and each row's download state is read from a map keyed by section id. That map
 * is filled in bulk by setDownStatusMap, merged by the putDownStatusMap methods, and kept current
 * by an inner broadcast receiver that turns download service broadcasts into status changes. The
 * constructor registers that receiver on the activity, so onStopReceive must be called later to
 * unregister it.
 */
package com.dalvezo.client4594.book.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.controller.SectionController;
import com.dalvezo.client4594.book.db.DownLoadDao;
import com.dalvezo.client4594.common.activity.view.CircleProgress;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.download.vo.DownloadBookVO;
import com.dalvezo.client4594.uitl.UtilDateFormat;
import com.dalvezo.client4594.uitl.UtilFileManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookArticlesAdapter extends BaseAdapter {
    private BookInfoActivity bookInfoActivity;
    private LayoutInflater mInflater;
    private CBookInfoVO mbookInfo;
    private List<CBookArticleVO> articleVOs;
    /**
     * Zero-based index of the last page shown; setList shows (currentPage + 1) * pageLength items.
     */
    private int currentPage = 0;
    private int pageLength = 20;
    /**
     * Download state per section, keyed by the section id as a String; getView looks rows up by
     * article id, which is the value stored as section id when a download is queued.
     */
    private Map<String, DownloadArticleVO> downStatusMap = new HashMap<String, DownloadArticleVO>();
    private SectionController controller;
    private DownloadReceiver downloadReceiver;

    public BookArticlesAdapter(BookInfoActivity mContext,
                               CBookInfoVO bookInfoVO) {
        bookInfoActivity = mContext;
        mbookInfo = bookInfoVO;
        // Runs after mbookInfo is assigned because setList reads the book's article list.
        setList();
        mInflater = LayoutInflater.from(mContext);
        controller = new SectionController(bookInfoActivity, this);
        // Asks the controller for this book's download records, passing the book id.
        controller.getDownLoading(bookInfoVO.getBook_id());
        // 注册receiver
        downloadReceiver = new DownloadReceiver();
        // The four actions here must match the strings compared in DownloadReceiver.onReceive, or
        // those broadcasts are never delivered to it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belretra.download.progress");
        filter.addAction("com.belretra.download.complete");
        filter.addAction("com.belretra.download.start");
        filter.addAction("com.belretra.download.error");
        bookInfoActivity.registerReceiver(downloadReceiver, filter);
    }

    /**
     * Swaps in new book data and rebuilds the visible prefix with the current page count; it does
     * not refresh the list, so the caller must do that.
     */
    public void setBookInfo(CBookInfoVO bookInfoVO) {
        mbookInfo = bookInfoVO;
        setList();
    }

    /**
     * Replaces the whole status map rather than merging, then hands the entries that were
     * downloading or waiting to the controller's download service so they resume. An empty input
     * clears all row states and passes an empty resume list.
     */
    public void setDownStatusMap(List<DownloadArticleVO> downloadArticleList) {
        Map<String, DownloadArticleVO> map = new HashMap<String, DownloadArticleVO>();
        List<DownloadArticleVO> tempList = new ArrayList<DownloadArticleVO>();
        for (DownloadArticleVO vo : downloadArticleList) {
            map.put(String.valueOf(vo.getSection_id()), vo);
            // 恢复正在下载或者等待下载
            if (vo.getStatus() == DownLoadDao.DOWNLOADING
                    || vo.getStatus() == DownLoadDao.DOWNLOADINIT) {
                tempList.add(vo);
            }
        }
        downStatusMap = map;
        CDownLoadParam p = new CDownLoadParam();
        p.setDownloadArticleList(tempList);
        controller.downLoadService(p);
        notifyDataSetChanged();
    }

    /**
     * Merges entries into the existing map, so a later entry for the same section overwrites an
     * earlier one; a null list changes nothing and triggers no refresh.
     */
    public void putDownStatusMap(List<DownloadArticleVO> downloadArticleList) {
        if (downloadArticleList != null) {
            if (downStatusMap == null)
                downStatusMap = new HashMap<String, DownloadArticleVO>();
            for (DownloadArticleVO vo : downloadArticleList) {
                downStatusMap.put(String.valueOf(vo.getSection_id()), vo);
            }
            notifyDataSetChanged();
        }
    }

    public void putDownStatusMap(DownloadArticleVO vo) {
        if (downStatusMap == null)
            downStatusMap = new HashMap<String, DownloadArticleVO>();
        downStatusMap.put(String.valueOf(vo.getSection_id()), vo);
        notifyDataSetChanged();
    }

    /**
     * Builds the shown rows as subList(0, num) of the book's list, a view backed by that list,
     * capped at its size. With 45 sections and currentPage 1, num is 40; at currentPage 2 it is
     * 60, capped to 45.
     */
    public void setList() {
        if (mbookInfo.getBookArticleVOList() == null) {
            articleVOs = new ArrayList<CBookArticleVO>();
        } else {
            int size = mbookInfo.getBookArticleVOList().size();
            int num = ((currentPage + 1) * pageLength);
            if (num > size) {
                num = size;
            }
            articleVOs = mbookInfo.getBookArticleVOList().subList(0, num);
        }
    }

    /**
     * Advances a page only while size / pageLength exceeds currentPage. With 45 sections, 45 / 20
     * = 2, so currentPage stops at 2; with 40, it also reaches 2, where num 60 is capped to 40.
     */
    public void setListMore() {
        if ((mbookInfo.getBookArticleVOList().size() / pageLength) > currentPage) {
            currentPage++;
        }
        setList();
    }

    /**
     * Counts all sections of the book, not just the rows currently shown.
     */
    public int getSectionSize() {
        return mbookInfo.getBookArticleVOList().size();
    }

    @Override
    public int getCount() {
        return articleVOs == null ? 0 : articleVOs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the article.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewhold viewhold = null;
        // Inflates and caches child views only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.book_section_list_item,
                    null);
            viewhold = new Viewhold();
            viewhold.section_id = (TextView) convertView
                    .findViewById(R.id.section_item_sectionid);
            viewhold.currenPlayMark = convertView.findViewById(R.id.v_item_bookarticle_currentplaymark);
            viewhold.name = (TextView) convertView
                    .findViewById(R.id.tv_item_bookarticle_name);
            viewhold.time = (TextView) convertView
                    .findViewById(R.id.tv_item_bookarticle_time);
            viewhold.size = (TextView) convertView
                    .findViewById(R.id.tv_item_bookarticle_filesize);
            viewhold.type = (ImageView) convertView
                    .findViewById(R.id.iv_item_bookarticle_type);
            viewhold.progressView = (CircleProgress) convertView
                    .findViewById(R.id.cp_item_bookarticle_progress);
            viewhold.downMark = (ImageView) convertView
                    .findViewById(R.id.iv_item_bookarticle_downmark);
            viewhold.downChecbox = (CheckBox) convertView
                    .findViewById(R.id.cb_item_bookarticle_downcheckbox);
            viewhold.item_play_mark = (ImageView) convertView
                    .findViewById(R.id.section_item_playing);
            convertView.setTag(viewhold);
        } else {
            viewhold = (Viewhold) convertView.getTag();
        }
        final CBookArticleVO currentArticle = articleVOs.get(position);

        //当前播放的章节标示
        if(bookInfoActivity.acrticleID == currentArticle.getId())
        {
            viewhold.item_play_mark.setVisibility(View.VISIBLE);
            viewhold.section_id.setVisibility(View.GONE);
        }
        else
        {
            viewhold.item_play_mark.setVisibility(View.GONE);
            viewhold.section_id.setVisibility(View.VISIBLE);
        }
        viewhold.currenPlayMark.setVisibility(View.INVISIBLE);
        viewhold.section_id.setText(currentArticle.getSection_index() + ", ");
        viewhold.name.setText(currentArticle.getSection_title());
        viewhold.time.setText(UtilDateFormat
                .transformToTimeSECStr(currentArticle.getDuration()));
        viewhold.size.setText(UtilFileManage.fileSizeFormat(currentArticle
                .getFilesize()));
        // Each buy_status picks a type icon: 0 and 1 have their own drawables, 4 clears the
        // background, and any other value uses the remaining drawable.
        if (currentArticle.getBuy_status() == 0) {
            viewhold.type.setBackgroundResource(R.drawable.booksection_unlock_pr);
        } else if (currentArticle.getBuy_status() == 1) {
            viewhold.type.setBackgroundResource(R.drawable.booksection_cheonglisten_pr);
        } else if (currentArticle.getBuy_status() == 4) {
            viewhold.type.setBackgroundResource(0);
        } else {
            viewhold.type.setBackgroundResource(R.drawable.booksection_free_pr);
        }
        // Progress and download mark are reset on every bind because rows are recycled; without
        // this a row with no download entry would keep the previous article's state.
        viewhold.progressView.setMainProgress(0);
        viewhold.downMark.setBackgroundResource(R.drawable.play_list_download_initial_bn);
        viewhold.downMark.setVisibility(View.VISIBLE);
        final DownloadArticleVO tempDown = downStatusMap
                .get(String.valueOf(currentArticle.getId()));
        if (tempDown != null) {
            // A status outside these four keeps the initial mark, but the progress percent is
            // still applied.
            if (tempDown.getStatus() == DownLoadDao.DOWNLOADFINISH) {
                viewhold.downMark.setBackgroundResource(R.drawable.play_list_download_finish_bn);
            } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADING) {
                viewhold.downMark.setBackgroundResource(R.drawable.play_list_download_download_bn);
            } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADPAUSE) {
                viewhold.downMark.setBackgroundResource(R.drawable.play_list_download_pause_bn);
            } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADINIT) {
                viewhold.downMark.setBackgroundResource(R.drawable.play_list_download_time_bn);
            }
            int percent = 0;
            // Guarded so an unknown size of zero leaves the ring at 0 instead of dividing by zero;
            // for example 512 of 2048 bytes gives (512 / 2048) * 100 = 25.
            if (tempDown.getFileSize() > 0) {
                percent = (int) ((double) tempDown.getCompleteSize()
                        / tempDown.getFileSize() * 100);
            }
            viewhold.progressView.setMainProgress(percent);
        }
        viewhold.progressView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the map again at click time instead of using the tempDown captured at bind
                // time, since broadcasts may have replaced the entry since then.
                final DownloadArticleVO tempDown = downStatusMap
                        .get(String.valueOf(currentArticle.getId()));
                if (tempDown == null) {
                    int buy_status = currentArticle.getBuy_status();
                    // Only a buy_status above 1 may queue a download; 0 or 1 opens the pay dialog
                    // instead.
                    if (buy_status > 1) {
                        // 默认没有下载加入等待下载
                        CDownLoadParam p = new CDownLoadParam();
                        DownloadBookVO downloadBookVO = new DownloadBookVO();
                        DownloadArticleVO downloadArticleVO = new DownloadArticleVO();
                        downloadBookVO.setBook_id(mbookInfo.getBook_id());
                        downloadBookVO.setBook_imageurl(mbookInfo.getBook_img());
                        downloadBookVO.setBook_name(mbookInfo.getBook_name());
                        downloadArticleVO.setBook_id(currentArticle.getBid());
                        downloadArticleVO.setDownload_url(currentArticle
                                .getAudio());
                        downloadArticleVO
                                .setSection_id(currentArticle.getId());
                        downloadArticleVO.setSection_index(currentArticle
                                .getSection_index());
                        downloadArticleVO.setSection_name(currentArticle
                                .getSection_title());
                        downloadArticleVO.setStatus(DownLoadDao.DOWNLOADINIT);
                        downloadArticleVO.setCtime(System.currentTimeMillis());
                        // The new entry goes into the map before controller.downLoad so the row
                        // shows the waiting mark right away and a second click goes to the pause
                        // branch instead of queuing again.
                        downStatusMap.put(
                                String.valueOf(currentArticle.getId()),
                                downloadArticleVO);
                        List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
                        list.add(downloadArticleVO);
                        p.setDownloadBookVO(downloadBookVO);
                        p.setDownloadArticleList(list);

                        controller.downLoad(p);
                        notifyDataSetChanged();
                    } else {
                        PayToastDialog dialog = new PayToastDialog(bookInfoActivity);
                        dialog.setBookInfo(mbookInfo);
                        dialog.setCurrentArticle(currentArticle);
                        dialog.show();
                    }
                } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADFINISH) {
                    return;
                } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADING) {
                    // Clicks cycle the states: downloading to paused, paused to waiting, waiting
                    // to paused; a finished download ignores clicks.
                    tempDown.setStatus(DownLoadDao.DOWNLOADPAUSE);
                    controller.pauseDown(tempDown);
                    notifyDataSetChanged();
                } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADPAUSE) {
                    tempDown.setStatus(DownLoadDao.DOWNLOADINIT);
                    controller.waitDown(tempDown);
                    notifyDataSetChanged();
                } else if (tempDown.getStatus() == DownLoadDao.DOWNLOADINIT) {
                    tempDown.setStatus(DownLoadDao.DOWNLOADPAUSE);
                    controller.pauseDown(tempDown);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }


    /**
     * Holds a row's child views so getView looks them up only once per inflated row.
     */
    class Viewhold {
        private TextView name;
        public TextView section_id;
        private TextView time;
        private TextView size;
        private ImageView type;
        private CircleProgress progressView;
        private ImageView downMark;
        private CheckBox downChecbox;
        private View currenPlayMark;
        private LinearLayout playLayout;
        private ImageView item_play_mark;

    }

    /**
     * Must pair with the registration done in the constructor; each adapter instance registers its
     * own receiver.
     */
    public void onStopReceive() {
        //反注册
        if (downloadReceiver != null) {
            bookInfoActivity.unregisterReceiver(downloadReceiver);
        }
    }


    /**
     * Turns download service broadcasts into map updates and controller calls; each broadcast
     * carries a DownloadArticleVO in the "Data" bundle under the key "DownloadArticleVO".
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent
                    .getBundleExtra("Data");
            if (action.equals("com.belretra.download.progress")) {
                DownloadArticleVO vo = (DownloadArticleVO) bundle
                        .get("DownloadArticleVO");

                DownloadArticleVO tempVO = downStatusMap.get(String.valueOf(vo
                        .getSection_id()));
                // Progress is applied only to sections already in the map and not paused, so a
                // late progress broadcast cannot flip a paused row back to downloading.
                if ((tempVO != null)
                        && (tempVO.getStatus() != DownLoadDao.DOWNLOADPAUSE)) {
                    vo.setStatus(DownLoadDao.DOWNLOADING);
                    putDownStatusMap(vo);
                }
            } else if (action.equals("com.belretra.download.complete")) {
                DownloadArticleVO vo = (DownloadArticleVO) bundle
                        .get("DownloadArticleVO");
                // The section is marked finished only when the completed bytes reach the file
                // size; otherwise only the completed size is passed on through updateCompleteSize,
                // which runs in both cases.
                if (vo.getCompleteSize() >= vo.getFileSize()) {
                    vo.setStatus(DownLoadDao.DOWNLOADFINISH);
                    putDownStatusMap(vo);
                    controller.completeDown(vo);
                }
                controller.updateCompleteSize(vo);
                // 更新数据库
            } else if (action.equals("com.belretra.download.start")) {
                DownloadArticleVO vo = (DownloadArticleVO) bundle
                        .get("DownloadArticleVO");
                // A start broadcast marks the section as downloading and passes its file size to
                // the controller, which gives later progress broadcasts a size to compute the
                // percent from.
                vo.setStatus(DownLoadDao.DOWNLOADING);
                putDownStatusMap(vo);
                controller.updateFileSize(vo);
            } else if (action.equals("com.belretra.download.error")) {
                DownloadArticleVO vo = (DownloadArticleVO) bundle
                        .get("DownloadArticleVO");
                // An error leaves the section paused, both in the map and through the controller,
                // so the user can resume it from its progress ring, and the section name is shown
                // in a toast.
                vo.setStatus(DownLoadDao.DOWNLOADPAUSE);
                controller.pauseDown(vo);
                putDownStatusMap(vo);
                bookInfoActivity.showToast(vo.getSection_name()
                        + ":下载错误!");
            }
        }
    }

}
