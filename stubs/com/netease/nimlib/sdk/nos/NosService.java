// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Uploading to the file store needs the server: it fails as offline.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

public class NosService {
    NosService() {
    }

    public AbortableFuture<String> upload(File file, String mimeType) {
        return AbortableFuture.notConnected();
    }
}
