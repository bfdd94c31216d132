/*
 * Runs ApiRequest's calls against the local portal server and checks what they leave in
 * CacheData's preferences. The status call stores SUB_Status and clears PACK, the MSISDN call
 * keeps a number that is already stored, and a failed request hands the callback
 * CacheData.ERROR_RESPONSE and shows a toast.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.VolleyCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ApiRequestTest extends AppTest {

    /**
     * Robolectric's application, so preferences written through it are the ones the code under
     * test reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void subStatusStoresTheBillingAnswerAndClearsAnUnnamedPack() {
        CacheData.setPref(CacheData.MSISDN, "01911000116", app);
        CacheData.setPref(CacheData.PACK, "1", app);
        ApiRequest.getApiRequestSUBSTATUS(app);
        waitFor("the status", () -> CacheData.getPref(CacheData.SUB_Status, app).equals("unsubscribed"));
        assertEquals("", CacheData.getPref(CacheData.PACK, app));

        // From now on the portal answers "subscribed" for this number, so the same request flips
        // the stored status.
        PORTAL.markPaid("01911000116");
        ApiRequest.getApiRequestSUBSTATUS(app);
        waitFor("the paid status", () -> CacheData.getPref(CacheData.SUB_Status, app).equals("subscribed"));
    }

    @Test
    public void noMsisdnNeverOverwritesTheStoredNumber() {
        CacheData.setPref(CacheData.MSISDN, "01911000116", app);
        ApiRequest.getApiRequestMSISDN(app);
        // With the stored number unchanged, the log line is the only sign that the carrier's
        // answer has arrived.
        waitFor("the carrier's answer", () -> !ShadowLog.getLogsForTag("ResponseMSISDN: ").isEmpty());
        assertEquals("01911000116", CacheData.getPref(CacheData.MSISDN, app));
    }

    @Test
    public void aFailedRequestHandsOnTheErrorJson() throws Exception {
        // A one-element array lets the anonymous callback hand back its result, because captured
        // locals must be effectively final.
        String[] answer = new String[1];
        ApiRequest.setApiRequest(app, PORTAL.url() + "api/v1/missing?", new JSONObject().put(CacheData.ACCESS_TOKEN, "t"), new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {
                answer[0] = result;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        waitFor("the answer", () -> answer[0] != null);
        // The portal answers this path with an error status, and the callback still receives a
        // string, not nothing.
        assertEquals(CacheData.ERROR_RESPONSE, answer[0]);
        assertEquals("ServerError", ShadowToast.getTextOfLatestToast());
    }
}
