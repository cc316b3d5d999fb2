/*
 * Stand-in for the Huawei OBS client: puts objects into the stand-in server by plain HTTP.
 *   putObject(bucket, key, data)  -> PUT {endpoint}/{bucket}/{key}   body: the bytes, Content-Type from the metadata
 *   setBucketAcl(bucket, acl)     -> PUT {endpoint}/{bucket}?acl     header x-obs-acl: e.g. public-read
 * The endpoint is used as given ("http://" is put in front when it has no scheme). The access key
 * goes in the Authorization header as "OBS {accessKey}"; nothing is signed. A failure (no answer,
 * or an HTTP status of 300 or more) throws an unchecked exception, like the OBS client's.
 */
package com.obs.services;

import com.obs.services.model.AccessControlList;
import com.obs.services.model.ObjectMetadata;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ObsClient implements Closeable {
    private final String accessKey;
    private final String endpoint;

    public ObsClient(String accessKey, String secretKey, String endpoint) {
        this.accessKey = accessKey;
        String e = endpoint == null ? "" : endpoint.trim();
        if (!e.startsWith("http://") && !e.startsWith("https://")) e = "http://" + e;
        while (e.endsWith("/")) e = e.substring(0, e.length() - 1);
        this.endpoint = e;
    }

    public void setBucketAcl(String bucketName, AccessControlList acl) {
        put(endpoint + "/" + bucketName + "?acl", null, acl.getCannedName(), new ByteArrayInputStream(new byte[0]));
    }

    public void putObject(String bucketName, String objectKey, InputStream input) {
        put(url(bucketName, objectKey), null, null, input);
    }

    public void putObject(String bucketName, String objectKey, File file, ObjectMetadata metadata) {
        try (InputStream in = new FileInputStream(file)) {
            put(url(bucketName, objectKey), metadata == null ? null : metadata.getContentType(), null, in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String url(String bucketName, String objectKey) {
        return endpoint + "/" + bucketName + "/" + objectKey;
    }

    private void put(String url, String contentType, String acl, InputStream body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Authorization", "OBS " + accessKey);
            c.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
            if (acl != null) c.setRequestProperty("x-obs-acl", acl);
            try (OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = body.read(buf)) > 0) out.write(buf, 0, n);
            }
            int code = c.getResponseCode();
            if (code >= 300) throw new IOException("OBS PUT " + url + " answered HTTP " + code);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    @Override
    public void close() throws IOException {
    }
}
