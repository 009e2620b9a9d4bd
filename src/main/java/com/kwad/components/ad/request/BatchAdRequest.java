/*
 * Builds a batch ad request on top of BaseRequest. The constructor puts the given string and a
 * JSON array of the given strings into the body. buildBaseBody adds fixed fields, plus the API
 * version and version code read from ConfigService. buildBaseHeader adds one header, and only in
 * develop mode. getUrl sends the request to the batch endpoint from ApiUrls.
 */
package com.kwad.components.ad.request;

import protect.runtime.strings.codec.encoded.EncodedStrings;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.providers.ConfigService;

import java.util.List;

import org.json.JSONArray;

public final class BatchAdRequest extends BaseRequest {
    public BatchAdRequest(String str, List<String> list) {

        this.putBody(EncodedStrings.decode(new byte[] {  }, 38), str);
        // JSONArray wraps each list element as a JSON string, in list order, so an empty list is
        // sent as an empty array.
        JSONArray jsonArray = new JSONArray(list);
        this.putBody(StringDecoder.decode(new byte[] {  }, 70), jsonArray);

    }

    @Override
    public final void buildBaseBody() {
        this.putBody(StringDecoder.decode(new byte[] {  }, 199), EncodedStrings.decode(new byte[] {  }, 42));
        this.putBody(EncodedStrings.decode(new byte[] {  }, 62), StringDecoder.decode(new byte[] {  }, 29));
        // This numeric value is sent exactly as written, unlike the two version fields below,
        // which are read from ConfigService each time the body is built.
        this.putBody(StringDecoder.decode(new byte[] {  }, 136), 3037605);
        this.putBody(StringDecoder.decode(new byte[] {  }, 200), ServiceProvider.get(ConfigService.class).getApiVersion());
        this.putBody(StringDecoder.decode(new byte[] {  }, 79), ServiceProvider.get(ConfigService.class).getApiVersionCode());
        this.putBody(EncodedStrings.decode(new byte[] {  }, 71), 1);

    }

    @Override
    public final void buildBaseHeader() {
        if (com.kwad.framework.config.FrameworkConfig.developMode) {
            ComponentsManager.get(DevelopMangerComponents.class);
            this.addHeader(EncodedStrings.decode(new byte[] {  }, 168), StringDecoder.decode(new byte[] {  }, 182));

        }
    }


    @Override
    public final String getUrl() {
        return ApiUrls.getBatchAdRequestUrl();
    }
}
