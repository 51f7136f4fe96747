/*
 * Raw text is returned when no class or String is wanted; otherwise the body is parsed with SJson.
 * The parsed object then goes through ReaderSupport.decode, which URSTextReader also uses.
 * findBizError here always returns null.
 */
package com.netease.loginapi.http.reader;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.library.UrsStringResponse;
import com.netease.loginapi.util.json.SJson;
import com.netease.urs.android.http.HttpResponse;

import java.io.IOException;

/**
 * Reads a JSON response into the builder's result class. A response object gets the API's config
 * and is decoded; a code outside the builder's accepted codes is a business error carrying the
 * response.
 */
public class JSONReader implements ResponseReader {

    @Override
    public Object read(HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
        String text;
        try {
            // The body is always read as UTF-8; a read failure is turned into a URSException
            // through from.
            text = response.getResponseAsString("utf-8");
        } catch (IOException e) {
            throw URSException.from(e);
        }
        Class<?> resultClass = builder.getResultClass();
        // No result class, or String, means the caller wants the raw body, so there is no parsing
        // and no code check.
        if (resultClass == null || resultClass == String.class) {
            return text;
        }
        Object result = SJson.fromJson(text, resultClass);
        // SJson returning null for text it cannot map becomes IO error 1007, with the text in the
        // message.
        if (result == null) {
            throw URSException.ofIO(1007, "Can not read " + resultClass.getSimpleName() + " from: " + text);
        }
        // The raw text is set before decode, so a response that decode rejects still carries it.
        if (result instanceof UrsStringResponse) {
            ((UrsStringResponse) result).setStringResponse(text);
        }
        return ReaderSupport.decode(builder, result);
    }

    @Override
    public Object findBizError(HttpResponse response) throws URSException {
        return null;
    }

    /**
     * What both readers do with a response object.
     */
    static final class ReaderSupport {
        private ReaderSupport() {
        }

        static Object decode(HttpCommsBuilder<?, ?> builder, Object result) {
            if (!(result instanceof URSBaseResponse)) {
                return result;
            }
            URSBaseResponse response = (URSBaseResponse) result;
            // The config is attached before the code check, so getDecryptMessage works on both
            // thrown and returned responses.
            if (builder.getURSAPIBuilder() != null) {
                response.setConfig(builder.getURSAPIBuilder().getConfig());
            }
            int[] accept = builder.getAcceptCode();
            boolean accepted = false;
            // A null accept array accepts no code, so every response is rejected. For example,
            // with accept {200, 201}, code 201 passes, while code 400 throws ofBisuness(400,
            // message).
            if (accept != null) {
                for (int code : accept) {
                    if (code == response.getCode()) {
                        accepted = true;
                        break;
                    }
                }
            }
            if (!accepted) {
                throw URSException.ofBisuness(response.getCode(), response.getMessage()).setExposedErrorResponse(response);
            }
            // Runs only for an accepted code and may itself throw on unusable fields.
            response.onResponseDecoded();
            return response;
        }
    }
}
