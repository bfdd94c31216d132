/*
 * Sends the app's JSON requests through one Volley queue shared by the whole process, and routes
 * each response either to a VolleyCallback or into stored preferences. Each public static method
 * first makes sure the singleton and its queue exist. It then builds a JsonObjectRequest, which in
 * every method except setApiRequest carries a body holding only the access-token field. It applies
 * the same zero-timeout, one-retry, no-cache policy and adds the request to the queue.
 * Subscription URLs end with the MSISDN stored through CacheData, so getApiRequestMSISDN has to
 * store one first; until then getPref returns "" and the suffix is empty.
 */
package com.sr.blsports.api_cache_network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest
{
    private static SharedPreferences sp;
    /**
     * Both are static, so every caller in the process shares one instance and one context.
     */
    private static ApiRequest mInstance;
    private static Context mContext;
    /**
     * Created lazily by getRequestQueue and reused for every request this class sends.
     */
    private RequestQueue mRequestQueue;



    /**
     * Only the application context is kept, and the queue is built from it, so neither holds on
     * to an activity.
     */
    private  ApiRequest(Context context)
    {
        mContext=context.getApplicationContext();
        mRequestQueue=getRequestQueue();

    }

    /**
     * Only the first caller's application context is kept; later calls with other contexts
     * return the same instance unchanged.
     */
    private static synchronized ApiRequest getInstance(Context context)
    {
        if(mInstance==null)
            mInstance=new ApiRequest(context);
        return mInstance;
    }
    private RequestQueue getRequestQueue()
    {
        // The constructor calls this, so the queue is built once during construction and the field
        // is non-null afterwards.
        if(mRequestQueue==null)
        {
            mRequestQueue= Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;

    }

    private <T> void addToRequestQueue(Request<T> req)
    {

        getRequestQueue().add(req);
    }




    public static void  setApiRequest(Context context, String api_url, JSONObject postRequstJson, VolleyCallback callback)
    {
        // Called only for its side effect: the first call in the process creates the singleton and
        // its queue before any request is built.
        ApiRequest.getInstance(context);
        Log.e("SetApiRequest: ",api_url);
        Log.e("JSONObject:",postRequstJson.toString());

        // The caller's JSON is posted unchanged, and the reply reaches the callback as the JSON
        // object's string form.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, api_url, postRequstJson,
                response ->
                {
                    Log.e("APIResponse: ",String.valueOf(response));

                    callback.onSuccessResponse(String.valueOf(response));

                },error ->
        {
            // Failures reach the caller through onSuccessResponse with the fixed ERROR_RESPONSE
            // JSON, so callers parse one shape for both outcomes. The toasts and logs from
            // setApiRequestError come after the callback returns.
            callback.onSuccessResponse(CacheData.ERROR_RESPONSE);
            CacheData.setApiRequestError(context,error);


        });

        // Zero initial timeout, at most one retry, backoff multiplier 1. The retry timeout grows
        // by timeout × multiplier, so it stays at 0 + 0 × 1 = 0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        // Bypasses Volley's response cache, so every call goes to the network and no earlier reply
        // is served again.
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }



    public static void  getApiRequest(Context context, String api_url,  VolleyCallback callback)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiRequest: ",api_url);
        // The body carries only the access_token key.
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Unlike setApiRequest, failures go straight to onErrorResponse with the VolleyError, and
        // no toast is shown.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, api_url, postRequstJson,
                response ->
                {
                    Log.e("APIResponse: ",String.valueOf(response));
                    callback.onSuccessResponse(String.valueOf(response));

                }, callback::onErrorResponse);



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static void  getAdsRequest(Context context, String api_url,  VolleyCallback callback)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiRequest: ",api_url);
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Builds the same token body and callbacks as getApiRequest, but the request method is
        // GET.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.GET, api_url, postRequstJson,
                response ->
                {
                    Log.e("APIResponse: ",String.valueOf(response));
                    callback.onSuccessResponse(String.valueOf(response));

                }, callback::onErrorResponse);



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static void  getApiRequestMSISDN(Context context)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiRequestMSISDN: ",StaticApi.MSISDN);
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Has no caller callback: the outcome is visible only through the stored MSISDN
        // preference, and network errors are dropped silently.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, StaticApi.MSISDN, postRequstJson,
                response ->
                {
                    Log.e("ResponseMSISDN: ",String.valueOf(response));
                    try
                    {
                        JSONObject jsonObject=new JSONObject(String.valueOf(response));
                        // The number is stored only when it is neither the "NO_MSISDN" marker nor
                        // empty, so a failed lookup keeps any MSISDN stored earlier. A reply
                        // without the key throws JSONException here and also leaves it unchanged.
                        if(!jsonObject.getString(CacheData.MSISDN).equals("NO_MSISDN") && !jsonObject.getString(CacheData.MSISDN).equals(""))
                        {
                            CacheData.setPref(CacheData.MSISDN,jsonObject.getString(CacheData.MSISDN),context);
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }, error ->
        {

        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);


    }

    public static void  getApiRequestSUBSTATUS(Context context)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiRequestSUBSTATUS:",StaticApi.SUB_STATUS+CacheData.getPref(CacheData.MSISDN,context) );
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The URL is SUB_STATUS followed by the stored MSISDN, read at call time. With none
        // stored, getPref gives "" and the bare SUB_STATUS address is requested.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, StaticApi.SUB_STATUS+CacheData.getPref(CacheData.MSISDN,context), postRequstJson,
                response ->
                {
                    Log.e("ResponseSUBSTATUS: ",String.valueOf(response));
                    try {
                        JSONObject jsonObject=new JSONObject(String.valueOf(response));
                        // A missing sub_status throws here, before PACK is touched, so PACK then
                        // keeps its earlier value.
                        CacheData.setPref(CacheData.SUB_Status,jsonObject.getString(CacheData.SUB_Status),context);

                        // isNull is true both for an absent key and for a JSON null. Either case
                        // clears PACK to "" rather than leaving an old pack value in place.
                        if(!jsonObject.isNull("data_pack_status"))
                        {
                            CacheData.setPref(CacheData.PACK,jsonObject.getString("data_pack_status"),context);
                        }
                        else
                        {
                            CacheData.setPref(CacheData.PACK,"",context);
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                },error ->
        {

        });



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static void  getApiRequestSUBSTATUS(Context context, VolleyCallback callback)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiRequestSUBSTATUS:",StaticApi.SUB_STATUS+CacheData.getPref(CacheData.MSISDN,context) );
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, StaticApi.SUB_STATUS+CacheData.getPref(CacheData.MSISDN,context), postRequstJson,
                response ->
                {
                    Log.e("ResponseSUBSTATUS: ",String.valueOf(response));
                    try {
                        JSONObject jsonObject=new JSONObject(String.valueOf(response));
                        CacheData.setPref(CacheData.SUB_Status,jsonObject.getString(CacheData.SUB_Status),context);
                        // The callback receives only the sub_status value, and it runs before PACK
                        // is written. Reading PACK inside the callback therefore yields the
                        // previous value.
                        callback.onSuccessResponse(jsonObject.getString(CacheData.SUB_Status));

                        if(!jsonObject.isNull("data_pack_status")) {
                            CacheData.setPref(CacheData.PACK,jsonObject.getString("data_pack_status"),context);
                        }
                        else {
                            CacheData.setPref(CacheData.PACK,"",context);
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }, callback::onErrorResponse);



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static void  getApiRequestUnsubscribe(Context context, VolleyCallback callback)
    {
        ApiRequest.getInstance(context);
        Log.e("getApiUnsubscribe:",StaticApi.UN_SUBSCRIBE+CacheData.getPref(CacheData.MSISDN,context) );
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The whole reply string goes back to the caller; nothing is stored in preferences.
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, StaticApi.UN_SUBSCRIBE+CacheData.getPref(CacheData.MSISDN,context), postRequstJson,
                response ->
                {

                    Log.e("ResponseUnsubscribe: ",String.valueOf(response));
                    callback.onSuccessResponse(String.valueOf(response));

                }, callback::onErrorResponse);



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static void  setSubscribe(Context context, VolleyCallback callback)
    {
        ApiRequest.getInstance(context);
        // The URL pieces, in order, are SUBSCRIBE, the stored MSISDN, StaticApi.PACK, then the
        // android_id query parameter. The log line and the request each build this URL, so
        // getAndroidID runs and logs twice per call.
        Log.e("setSubscribe:",StaticApi.SUBSCRIBE+CacheData.getPref(CacheData.MSISDN,context)+StaticApi.PACK + "&android_id=" +CacheData.getAndroidID(context));
        JSONObject postRequstJson=new JSONObject();
        try {
            postRequstJson.put(CacheData.ACCESS_TOKEN,"YOUR_ACCESS_TOKEN");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, StaticApi.SUBSCRIBE+CacheData.getPref(CacheData.MSISDN,context)+StaticApi.PACK+"&android_id=" +CacheData.getAndroidID(context), postRequstJson,
                response ->
                {
                    Log.e("setSubscribeResponse: ",String.valueOf(response));
                    callback.onSuccessResponse(String.valueOf(response));

                }, callback::onErrorResponse);



        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        jsonObjectRequest.setShouldCache(false);
        ApiRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

}
