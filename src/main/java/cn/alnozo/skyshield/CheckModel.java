/*
 * Holds the settings for one route check: whether to send a POST, a path URL, request params and
 * headers, and the DomainVerifyCallback that judges each response.
 */
package cn.alnozo.skyshield;

import java.util.Map;

public class CheckModel {
    private boolean method_post;
    private String pathUrl;
    private Map<String, String> params;
    private Map<String, String> headers;
    // 验证方法
    private DomainVerifyCallback verifyCallback;

    /**
     * Keeps the given map references rather than copies, so later changes the caller makes to
     * params or headers show up through the getters, and null maps are stored as null.
     */
    public CheckModel(boolean method_post, String pathUrl, Map<String, String> params, Map<String, String> headers, DomainVerifyCallback verifyCallback) {
        this.method_post = method_post;
        this.pathUrl = pathUrl;
        this.params = params;
        this.headers = headers;
        this.verifyCallback = verifyCallback;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    /**
     * Probe callbacks call verifyContent on this for every successful response without a null
     * check, so a model used for probing needs a callback set.
     */
    public DomainVerifyCallback getVerifyCallback() {
        return verifyCallback;
    }

    public boolean isMethod_post() {
        return method_post;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod_post(boolean method_post) {
        this.method_post = method_post;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setVerifyCallback(DomainVerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }
}
