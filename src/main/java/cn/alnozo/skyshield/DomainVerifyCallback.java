/*
 * Decides whether an HTTP response from a probed domain proves the route works.
 */
package cn.alnozo.skyshield;

import okhttp3.Response;

// 响应验证回调接口
public interface DomainVerifyCallback {
    boolean verifyContent(Response response );
}
