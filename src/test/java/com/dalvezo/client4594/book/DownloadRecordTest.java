/*
 * Checks that a download record saved through DownLoadManager is read back unchanged by
 * GetLoadingInfoManager, and that saving the same chapter again is refused with an error string
 * while the stored count stays at one. Each request goes through ActionController.postDate with a
 * listener that records whichever callback fires, and the test blocks until that answer arrives.
 */
package com.dalvezo.client4594.book;

import static org.junit.Assert.assertEquals;

import com.dalvezo.client4594.book.manager.DownLoadManager;
import com.dalvezo.client4594.book.manager.GetLoadingInfoManager;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.CDownLoadResult;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.download.vo.DownloadBookVO;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.main.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A download record goes through DownLoadManager into belretra2.db and comes back through GetLoadingInfoManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordTest {

    /**
     * Built fresh in setUp and used as the context for every posted request.
     */
    private BaseActivity activity;
    /**
     * Callback results for the current request, success objects or error strings; post clears it
     * first so the first entry belongs to the request just posted.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Returns a CDownLoadResult when the manager succeeds, or the error text when it fails;
     * callers cast or compare to match.
     */
    private Object post(Class<? extends com.dalvezo.client4594.common.manager.BaseManager> manager, CDownLoadParam p) throws Exception {
        answers.clear();
        ActionController.postDate(activity, manager, p, new BaseResultListener(activity) {
            @Override
            public void onSuccess(Object obj) {
                answers.add(obj);
            }

            @Override
            public void onFailure(String errorInfo) {
                answers.add(errorInfo);
            }
        });
        AppHost.waitUntil(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /**
     * Builds a request for book 4594 holding the given chapters; with no arguments the chapter
     * list is empty, which is how the read-back requests are made.
     */
    private static CDownLoadParam param(DownloadArticleVO... vos) {
        DownloadBookVO book = new DownloadBookVO();
        book.setBook_id(4594);
        book.setBook_name("雾港旧事");
        CDownLoadParam p = new CDownLoadParam();
        p.setDownloadBookVO(book);
        List<DownloadArticleVO> list = new ArrayList<>();
        for (DownloadArticleVO vo : vos) {
            list.add(vo);
        }
        p.setDownloadArticleList(list);
        return p;
    }

    @Test
    public void recordIsSavedAndReadBack() throws Exception {
        DownloadArticleVO vo = new DownloadArticleVO();
        vo.setBook_id(4594);
        vo.setSection_id(459403);
        vo.setSection_index(3);
        vo.setSection_name("第3集");
        vo.setDownload_url("encrypted");
        vo.setStatus(1);

        // Saving one chapter answers with a result holding exactly that one chapter.
        CDownLoadResult saved = (CDownLoadResult) post(DownLoadManager.class, param(vo));
        assertEquals(1, saved.getDownloadArticleList().size());
        // An empty request asks for what is stored, which should be the one record with its id,
        // name, url and status intact.
        List<DownloadArticleVO> back = ((CDownLoadResult) post(GetLoadingInfoManager.class, param())).getDownloadArticleList();
        assertEquals(1, back.size());
        assertEquals(459403, back.get(0).getSection_id());
        assertEquals("第3集", back.get(0).getSection_name());
        assertEquals("encrypted", back.get(0).getDownload_url());
        assertEquals(1, back.get(0).getStatus());

        // Posting the same chapter again yields the 文件正在下载中 error, and the stored records still
        // number one, so no duplicate is added.
        assertEquals("文件正在下载中", post(DownLoadManager.class, param(vo)));
        assertEquals(1, ((CDownLoadResult) post(GetLoadingInfoManager.class, param())).getDownloadArticleList().size());
    }
}
