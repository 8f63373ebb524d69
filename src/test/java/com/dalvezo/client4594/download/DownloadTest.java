/*
 * Drives chapter downloads end to end from the book screen. Each test starts the app through
 * AppHost and taps a chapter row's progress circle. It then watches the row's mark drawable and
 * percent, the audio file under AppData.bookspath named by the MD5 of the chapter's audio URL, and
 * the chapter's row in belretra2.db. Every read rebuilds the row from the section adapter, so it
 * reflects the adapter's current data. AppHost.waitUntil runs the main looper and started services
 * while background threads download. The bytes the file must hold are fetched straight from the
 * BookServer with a Range header.
 */
package com.dalvezo.client4594.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.db.DownLoadDao;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.download.vo.DownloadBookVO;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.uitl.UtilMD5Encryption;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Downloading chapters (job 9): the row's circle, DownService/HttpDownloader/DownloadThread, belretra2.db, the files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Drawables the row's download mark takes when queued, paused and finished;
     * play_list_download_download_bn shows while bytes arrive.
     */
    private static final int WAITING = R.drawable.play_list_download_time_bn;
    private static final int PAUSED = R.drawable.play_list_download_pause_bn;
    private static final int DONE = R.drawable.play_list_download_finish_bn;

    /**
     * The book screen of the running test, set by start.
     */
    private BookInfoActivity book;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void tappingABoughtChapterDownloadsItAndItPlaysFromTheFile() throws Exception {
        // Starts the app, then buys chapter 459401 so its row can download.
        start();
        buy("459401");
        List<DataSource> played = new ArrayList<>();
        // Records each data source the player is handed and reports a 600000 ms duration with no
        // prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(600000, 0);
        });
        List<Integer> marks = new ArrayList<>();
        // Catches the mark at every adapter change, so short-lived states between the polls of
        // waitUntil are still recorded.
        book.sectionList.sectionAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                marks.add(mark(0));
            }
        });
        tap(0);
        AppHost.waitUntil(() -> mark(0) == DONE);
        // The first change after the tap shows the queued mark, and a later one the downloading
        // mark.
        assertEquals(WAITING, (int) marks.get(0));
        assertTrue(marks.contains(R.drawable.play_list_download_download_bn));
        assertEquals(100, percent(0));
        assertArrayEquals(audio(459401, 0), Files.readAllBytes(file(459401).toPath()));
        // Status 3 with completeSize equal to fileSize is the finished record in the database.
        AppHost.waitUntil(() -> Arrays.equals(record(459401), new int[] {3, 26340, 26340}));

        // Plays the chapter and waits for the location network icon; the last source handed to the
        // player must be the downloaded file's path.
        play(0, R.drawable.network_status_location);
        assertEquals(DataSource.toDataSource(file(459401).getPath()), played.get(played.size() - 1));
    }

    @Test
    public void tappingAnUnboughtChapterOpensTheBuyDialog() throws Exception {
        start();
        // No chapter is bought in this test, so tapping the third row opens the PayToastDialog
        // instead of downloading.
        tap(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayToastDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingPausesAndResumesAndAnErrorPausesWithItsToast() throws Exception {
        start();
        buy("459401,459402");
        // HttpDownloader's static downloadWork exists only once the download service has started,
        // so wait for it before locking its queue.
        AppHost.waitUntil(() -> ReflectionHelpers.getStaticField(HttpDownloader.class, "downloadWork") != null);
        Object downloader = ReflectionHelpers.getStaticField(HttpDownloader.class, "downloadWork");
        // the downloader's queue held: its poll cannot start the chapter before the second tap
        synchronized (ReflectionHelpers.getField(downloader, "waitingList")) {
            // The first tap queues the chapter and writes its database row; the second tap, made
            // while the queue is locked, pauses it to status 2.
            tap(0);
            AppHost.waitUntil(() -> record(459401) != null);
            tap(0);
            AppHost.waitUntil(() -> record(459401)[0] == 2);
            assertEquals(PAUSED, mark(0));
        }
        Thread.sleep(500); // a chapter left in the queue would be fetched by now
        shadowOf(Looper.getMainLooper()).idle();
        // The pause came before any fetch, so no file was written.
        assertFalse(file(459401).exists());
        assertEquals(PAUSED, mark(0));
        tap(0);
        // Tapping a paused chapter puts it back to queued before it downloads to the end.
        assertEquals(WAITING, mark(0));
        AppHost.waitUntil(() -> mark(0) == DONE);
        assertArrayEquals(audio(459401, 0), Files.readAllBytes(file(459401).toPath()));

        // With the server stopped the second chapter's request fails: a toast names it, its row
        // shows paused and its record gets status 2.
        AppHost.server.stop();
        tap(1);
        AppHost.waitUntil(() -> "第2集:下载错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PAUSED, mark(1));
        AppHost.waitUntil(() -> record(459402)[0] == 2);
    }

    @Test
    public void reopeningTheBookRestoresTheStatesAndResumesFromTheBytesThere() throws Exception {
        // The book info supplies the encrypted audio field stored as each record's download URL.
        JsonObject bookInfo = post("URL_BOOK_INFO", "{\"book_id\":4594}").getAsJsonObject("bookInfo");
        CDownLoadParam p = new CDownLoadParam();
        p.setDownloadBookVO(new DownloadBookVO());
        p.getDownloadBookVO().setBook_id(4594);
        p.setDownloadArticleList(new ArrayList<>());
        int[][] recorded = {{459402, 2, 40302, 20151}, {459403, 0, 52700, 13175}}; // paused at 50%, downloading at 25%
        for (int[] r : recorded) {
            DownloadArticleVO vo = new DownloadArticleVO();
            vo.setBook_id(4594);
            vo.setSection_id(r[0]);
            vo.setStatus(r[1]);
            vo.setFileSize(r[2]);
            vo.setCompleteSize(r[3]);
            // Chapter ids run from 459401, so id minus 459401 indexes the article list.
            vo.setDownload_url(bookInfo.getAsJsonArray("bookArticleVOList").get(r[0] - 459401).getAsJsonObject().get("audio").getAsString());
            p.getDownloadArticleList().add(vo);
            file(r[0]).getParentFile().mkdirs();
            // Each file holds completeSize zero bytes, so a resumed download shows as those zeros
            // followed by the server's remaining bytes.
            Files.write(file(r[0]).toPath(), new byte[r[3]]);
        }
        // The database is opened only to write the two records and then closed, so the app opens
        // it itself when started.
        DBConnectManager.initDBConnector(AppHost.app());
        new DownLoadDao().downloadInfos(p);
        DBConnectManager.closeDB();

        start();
        // The third row, recorded as downloading, resumes without a tap: its file is 13175 zeros
        // plus the server bytes from offset 13175.
        AppHost.waitUntil(() -> mark(2) == DONE);
        assertArrayEquals(resumed(459403, 13175), Files.readAllBytes(file(459403).toPath()));
        assertEquals(PAUSED, mark(1));
        // 20151 of 40302 bytes is just under half, shown as 50 percent.
        assertEquals(50, percent(1));
        // Tapping the paused row resumes it from its 20151 stored bytes.
        tap(1);
        assertEquals(WAITING, mark(1));
        AppHost.waitUntil(() -> mark(1) == DONE);
        assertArrayEquals(resumed(459402, 20151), Files.readAllBytes(file(459402).toPath()));
        AppHost.waitUntil(() -> Arrays.equals(record(459402), new int[] {3, 40302, 40302}));
    }

    private void start() throws Exception {
        // Starts the app and keeps its book screen for the helpers below.
        book = AppHost.book(AppHost.startApp());
    }

    /** Credits the user and buys the chapters through the stand-in, then the book is loaded again. */
    private void buy(String ids) throws Exception {
        // The id of the user the app signed in at start.
        int uid = StaticConstant.getUserInfoResult().getUserInfo().getId();
        // Credits 20 to that user on the server before buying.
        AppHost.server.credit(uid, 20);
        post("URL_BUY_BOOK", "{\"baseInfo\":{\"user_id\":" + uid + "},\"book_id\":4594,\"section_ids\":\"" + ids + "\"}");
        // Reloads the book info so the adapter learns of the purchase; the wait ends when the
        // first row's type icon becomes the free drawable.
        book.getBookInfoData(book.bookID, book.entrance);
        AppHost.waitUntil(() -> shadowOf(row(0).findViewById(R.id.iv_item_bookarticle_type).getBackground())
                .getCreatedFromResId() == R.drawable.booksection_free_pr);
    }

    /** taps the chapter's row and waits for the player's network icon */
    private void play(int i, int icon) throws Exception {
        ((ListView) book.sectionList.findViewById(R.id.listview)).performItemClick(null, i + 1, i + 1);
        // The player's network status icon shows whether it plays from the network or from a file.
        View channel = book.findViewById(R.id.tv_playview_playscreen_playchannel);
        AppHost.waitUntil(() -> channel.getBackground() != null && shadowOf(channel.getBackground()).getCreatedFromResId() == icon);
    }

    private View row(int i) {
        // A null convertView makes the adapter build a new row, so every read reflects the
        // adapter's current state instead of a recycled view.
        return book.sectionList.sectionAdapter.getView(i, null, (ListView) book.sectionList.findViewById(R.id.listview));
    }

    private int mark(int i) {
        // The resource id the mark's background drawable was created from.
        return shadowOf(row(i).findViewById(R.id.iv_item_bookarticle_downmark).getBackground()).getCreatedFromResId();
    }

    private int percent(int i) {
        // mainProgress is a private field of the progress circle, read by reflection.
        return ReflectionHelpers.getField(row(i).findViewById(R.id.cp_item_bookarticle_progress), "mainProgress");
    }

    private void tap(int i) {
        // Clicks the progress circle as a user's tap would.
        row(i).findViewById(R.id.cp_item_bookarticle_progress).performClick();
    }

    private static File file(int chapterId) {
        // The app's path for a chapter: bookspath, the book id folder, then the MD5 of the
        // chapter's audio URL with .mp3 appended.
        return new File(AppData.bookspath + "4594/" + UtilMD5Encryption.getMd5Value(AppHost.server.audioUrl(chapterId)) + ".mp3");
    }

    private static byte[] audio(int chapterId, int from) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server.audioUrl(chapterId)).openConnection();
        // A Range from the given offset: 0 returns the whole file, 13175 the bytes after the first
        // 13175.
        c.setRequestProperty("Range", "bytes=" + from + "-");
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** the bytes that were there (zeros here) followed by the rest from the stand-in */
    private static byte[] resumed(int chapterId, int there) throws Exception {
        // With there 13175 and n remaining bytes the array is 13175+n long, its first 13175 bytes
        // left zero.
        byte[] rest = audio(chapterId, there);
        byte[] all = new byte[there + rest.length];
        System.arraycopy(rest, 0, all, there, rest.length);
        return all;
    }

    private static JsonObject post(String action, String json) throws Exception {
        // Swaps the action name into the getApiAddress placeholder of the app's map URL and posts
        // the JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppData.URL_MAP_WEB.replace("getApiAddress", action)).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** {status, fileSize, completeSize} of the chapter's row in belretra2.db, or null */
    private static int[] record(int sectionId) {
        // Opens the database read-only for each read and closes it in finally, so the test keeps
        // no connection between reads.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppHost.app().getDatabasePath("belretra2.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select status,fileSize,completeSize from download_info_sections where sectionId=" + sectionId, null)) {
            return c.moveToFirst() ? new int[] {c.getInt(0), c.getInt(1), c.getInt(2)} : null;
        } finally {
            db.close();
        }
    }
}
