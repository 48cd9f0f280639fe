/*
 * Pairs an OkHttp response body with a file path so both travel together as one value.
 */
package com.cts.oct.model.bean;

import okhttp3.ResponseBody;

/**
 * @describe：自定义下载传递响应
 */
public class DownloadBean {

    /**
     * ResponseBody
     */
    private ResponseBody body;
    /**
     * 文件下载路径
     */
    private String path;

    /**
     * Neither argument is checked, so a null body or path is stored as given.
     */
    public DownloadBean(ResponseBody body, String path) {
        this.body = body;
        this.path = path;
    }

    public ResponseBody getBody() {
        return body;
    }

    public String getPath() {
        return path;
    }

    public void setBody(ResponseBody body) {
        this.body = body;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
