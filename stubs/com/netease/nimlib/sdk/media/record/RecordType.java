// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR,
    AAC
}
