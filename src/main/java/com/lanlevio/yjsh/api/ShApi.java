/*
 * Static entry points for three gateway calls: ShAdvinceReq, history query and refund. Each builds
 * one ApiRequestBuilder against Variables.OPENAPI_GATEWAY_URL, with SignatureFilter as a string
 * validator and ResultValidator as a validator. It uses the caller's Context as both the request
 * tag and the spinner host, then executes it. No method returns a result. Success posts the typed
 * response on the default EventBus, and failure posts an ErrorEventBus naming the request class,
 * so callers get outcomes by subscribing. OPENAPI_GATEWAY_URL starts as null and must be assigned
 * before any send.
 */
package com.lanlevio.yjsh.api;

import android.content.Context;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.http.core.lifecycle.RequestLifecycle;
import com.lanlevio.yjframelog.TagLogger;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.ShAdvinceReq;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.req.ShRefundReq;
import com.lanlevio.yjsh.model.resp.ShAdvinceRep;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.model.resp.ShRefundRep;
import com.lanlevio.yjsh.verify.ResultValidator;
import com.lanlevio.yjsh.verify.SignatureFilter;

public class ShApi {

    private static TagLogger logger = new TagLogger("BxApi");

    private static OpenApiRequestFactory helper = new OpenApiRequestFactory();

    /**
     * Public so other requests can reuse the same spinner lifecycle; a null or empty message shows
     * the default loading text.
     */
    public static RequestLifecycle createLoadingHandler(Context context,String message) {
        return new LoadingDialogHandler(context,message);
    }

    public static void sendAdvince(ShAdvinceReq request, Context context) {
        // The request object is used twice: as the call's parameters, and in the error listener,
        // where its class name labels the failure event.
        new ApiRequestBuilder<ShAdvinceRep>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(context)
                .setParams(request)
                .setLifecycle(createLoadingHandler(context, "加载中"))
                .setResponseClass(ShAdvinceRep.class)
                .setSuccessCallback(new AdvinceSuccessListener())
                .setErrorCallback(new AdvinceErrorListener(request))
                .build().execute();
    }

    /**历史记录查询**/
    public static void sendHistoryQuery(ShHistoryQueryReq request, Context context) {
        // Same pipeline as sendAdvince; only the response class and the listener pair differ.
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(context)
                .setParams(request)
                .setLifecycle(createLoadingHandler(context, "加载中"))
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new HistoryQuerySuccessListener())
                .setErrorCallback(new HistoryQueryErrorListener(request))
                .build().execute();
    }

    /**退款**/
    public static void sendRefund(ShRefundReq request, Context context) {
        // Same pipeline as sendAdvince, with ShRefundRep as the response type and the refund
        // listener pair.
        new ApiRequestBuilder<ShRefundRep>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(context)
                .setParams(request)
                .setLifecycle(createLoadingHandler(context, "加载中"))
                .setResponseClass(ShRefundRep.class)
                .setSuccessCallback(new RefundSuccessListener())
                .setErrorCallback(new RefundErrorListener(request))
                .build().execute();
    }


}
