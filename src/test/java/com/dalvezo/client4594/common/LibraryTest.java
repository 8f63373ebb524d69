/*
 * Checks three helpers. The first is CryptoUitl.decrypt on the encrypted audio field of one
 * article that the BookServer's book-info action returns. The second is SBaseParam.toKey on a
 * subclass with some fields left null, and the third is UtilCheckoutInfo's pattern checks for
 * mobile numbers, user names and passwords. The decrypt test fetches through UtilHttp and parses
 * with UtilGsonTransform, so it runs the app's own request and JSON path.
 */
package com.dalvezo.client4594.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belretra.base.util.CryptoUitl;
import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoParam;
import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.belretra.base.vo.server.base.SBaseParam;
import com.dalvezo.client4594.common.utils.UtilCheckoutInfo;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.uitl.UtilGsonTransform;
import com.dalvezo.client4594.uitl.UtilHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CryptoUitl, SBaseParam.toKey and UtilCheckoutInfo. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() throws Exception {
        // Gives a new BookServer, whose map URL the decrypt test posts to.
        AppHost.reset();
    }

    @Test
    public void decryptGivesBackTheServersAudioUrl() {
        CBookInfoParam p = new CBookInfoParam();
        p.setBook_id(4594);
        // The action name replaces the getApiAddress placeholder in the server's map URL to reach
        // the book-info action.
        String json = UtilHttp.postData(AppHost.server.mapUrl().replace("getApiAddress", "URL_BOOK_INFO"), p);
        // Takes the fifth article, index 4, of the book's list.
        CBookArticleVO a = UtilGsonTransform.fromJson(json, CBookInfoResult.class).getBookInfo().getBookArticleVOList().get(4);
        // Decrypting the article's audio field must give the server's plain audio URL for that
        // article id; null in gives null out.
        assertEquals(AppHost.server.audioUrl(a.getId()), CryptoUitl.decrypt(a.getAudio()));
        assertNull(CryptoUitl.decrypt(null));
    }

    /**
     * A bare SBaseParam subclass: toKey builds its key from these declared fields alone.
     */
    static class Key extends SBaseParam {
        String name;
        Integer chapter;
        String section;
    }

    @Test
    public void toKeyJoinsTheSetFields() {
        Key k = new Key();
        k.name = "雾港旧事";
        k.section = "459403";
        // The unset chapter is skipped and each set field is followed by '#', giving name then
        // section.
        assertEquals("雾港旧事#459403#", k.toKey());
        k.chapter = 3;
        // Once chapter is set it lands between them, following the declaration order name,
        // chapter, section.
        assertEquals("雾港旧事#3#459403#", k.toKey());
    }

    @Test
    public void checksAcceptAndRefuseByTheirPatterns() {
        // Eleven digits starting 138 or 147 pass, 146 is refused, and ten digits are refused.
        assertTrue(UtilCheckoutInfo.isMobileNum("13812345678"));
        assertTrue(UtilCheckoutInfo.isMobileNum("14712345678"));
        assertFalse(UtilCheckoutInfo.isMobileNum("14612345678"));
        assertFalse(UtilCheckoutInfo.isMobileNum("1381234567"));
        // Latin letters, digits, underscore and CJK characters pass. A three-character name is
        // refused while four CJK characters pass, and a space is refused.
        assertTrue(UtilCheckoutInfo.isUserName("kt_1001"));
        assertTrue(UtilCheckoutInfo.isUserName("雾港旧事"));
        assertTrue(UtilCheckoutInfo.isUserName("听书ab1"));
        assertFalse(UtilCheckoutInfo.isUserName("kt1"));
        assertFalse(UtilCheckoutInfo.isUserName("kt 1001"));
        // Seven characters with a hyphen pass, while five characters and a '#' are refused.
        assertTrue(UtilCheckoutInfo.isPassword("abc-123"));
        assertFalse(UtilCheckoutInfo.isPassword("abc12"));
        assertFalse(UtilCheckoutInfo.isPassword("abc#1234"));
    }
}
