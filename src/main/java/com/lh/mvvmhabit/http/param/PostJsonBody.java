/*
 * RequestBody that sends a stored string as UTF-8 bytes under the JSON media type. The static
 * create method returns OkHttp's own RequestBody for the same media type and content, not a
 * PostJsonBody.
 */
package com.lh.mvvmhabit.http.param;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class PostJsonBody extends RequestBody {

    /**
     * Shared with ParamsBuilder.toRequestBody, so both request paths declare the same content
     * type.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");//体裁

    private String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    public static RequestBody create(String content) {
        return RequestBody.create(JSON, content);
    }

    private static final Charset charset = Charset.forName("UTF-8");//字符编码

    @Override public MediaType contentType() {
        return JSON;
    }

    public String getContent() {
        return content;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        // A null content fails here with NullPointerException.
        byte[] bytes = content.getBytes(charset);
        if (bytes == null) {
            throw new NullPointerException("content == null");
        }
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
        sink.write(bytes, 0, bytes.length);
    }
}
