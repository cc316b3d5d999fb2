package com.pelrovik.standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in backend routes of push handling, location and the app update. Push messages, keep-alive and GPS upload
 * go over the push socket (PushSocket); here: the update package of the published app version,
 * served at its download URL (StandInServer.publishVersion) as a small zip archive (an APK is a
 * zip) whose one entry names the version and its description. Other download paths answer 404.
 */
final class RoutesPush {
    private RoutesPush() {
    }

    static void register(StandInServer s) {
        s.onDownload("download/", path -> {
            Model.Version v = s.model.version;
            if (v == null || !v.downloadUrl.endsWith("/" + path)) return null;
            return updatePackage(v);
        });
    }

    private static byte[] updatePackage(Model.Version v) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(v.publishedAt); // the same package on every download
            zip.putNextEntry(entry);
            zip.write(("version=" + v.version + "\ndescription=" + v.description + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return bytes.toByteArray();
    }
}
