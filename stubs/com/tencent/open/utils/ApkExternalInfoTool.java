// Stand-in for the QQ open SDK's com.tencent.open.utils.ApkExternalInfoTool: reads a channel id
// from the APK's archive comment (null when the APK has none).
package com.tencent.open.utils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ApkExternalInfoTool {
    private ApkExternalInfoTool() {
    }

    public static String readChannelId(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? null : comment.trim();
        }
    }
}
