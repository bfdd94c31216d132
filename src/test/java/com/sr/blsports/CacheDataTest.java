/*
 * Checks CacheData's formatters and its error toasts. 24-hour time becomes 12-hour time with
 * AM/PM, and the server's date text becomes yyyy-MM-dd, even under a French default locale. Words
 * are re-cased. A timeout error shows one toast; a server error shows two.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.sr.blsports.api_cache_network.CacheData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

public class CacheDataTest extends AppTest {

    @Test
    public void formatsAsTheCommentsSay() {
        assertEquals("09:05 AM", CacheData.myTimeFormat("09:05"));
        assertEquals("2018-03-20", CacheData.myDateFormat("Tue Mar 20, 2018"));
        // The server's English names are read on a device in another language too.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("2018-03-20", CacheData.myDateFormat("Tue Mar 20, 2018"));
        } finally {
            // Restored in finally so that later tests in the same JVM don't run under the French
            // locale.
            Locale.setDefault(locale);
        }
        // The double space is kept while each word's case is reset.
        assertEquals("Hello  World", CacheData.myCapitalize("hELLO  wORLD"));
        assertEquals("", CacheData.myCapitalize(" hello"));
    }

    @Test
    public void requestErrorsAreToldInToasts() {
        Context app = RuntimeEnvironment.getApplication();
        CacheData.setApiRequestError(app, new TimeoutError());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Unable to load data!\nNo Internet Connection.", ShadowToast.getTextOfLatestToast());

        CacheData.setApiRequestError(app, new ServerError(new NetworkResponse(500, new byte[0], false, 0, Collections.emptyList())));
        // The count goes from 1 to 3 because a server error shows two toasts: its status code,
        // then its class name.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Error :500"));
        assertEquals("ServerError", ShadowToast.getTextOfLatestToast());
    }
}
