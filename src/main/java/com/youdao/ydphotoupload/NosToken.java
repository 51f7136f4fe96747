package com.youdao.ydphotoupload;

/**
 * Answer of the NOS token server: code 0 means data holds the bucket, object name and token to
 * upload with.
 */
public class NosToken {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String bucket;
        private String object;
        private String token;

        public String getBucket() {
            return bucket;
        }

        public String getObject() {
            return object;
        }

        public String getToken() {
            return token;
        }
    }
}
