/*
 * Adds shared client parameters and an MD5 signature named _sign to outgoing GET and form or
 * multipart POST requests, and offers static helpers that describe the device. intercept reads the
 * service name from the URL and fills in version, platform, device, model and timestamp values. It
 * then collects each non-empty parameter into a map keyed by its name without underscores and
 * hashes the values in sorted key order. The helpers feed checkDeviceInfo, which builds one JSON
 * string of hardware and installed-package flags and keeps it in a static field until it is
 * replaced. Installed packages are read through a static list that is rescanned once it is five
 * minutes old.
 */
package com.albetix.phone.http.Interceptor;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.ProgressRequestBody;
import com.ryan.baselib.util.AppUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.http.ListDomainSort;
import com.albetix.phone.utils.MD5Util;
import com.albetix.phone.utils.VersionUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Per request no state is kept; the three static fields below serve only the device-info helpers,
 * not intercept.
 */
public class ParamsInterceptor implements Interceptor {
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    /**
     * Packages from the last scan; null until the first getCachedList call, and left as it was if
     * a scan throws.
     */
    private static List<PackageInfo> cachedList = null;
    /**
     * Wall-clock milliseconds of the last successful scan, compared against a 300000 ms (5 × 60 ×
     * 1000) window.
     */
    private static long lastDetectTime = 0;
    /**
     * Memoized JSON from checkDeviceInfo; null means it is rebuilt on the next call.
     */
    private static String mapdeviceInfoString = null;

    /**
     * bluetooth
     */
    public static String bluetoothName() {
        // An empty string marks a device with no adapter, which callers can tell apart from the
        // permission text below.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return "";
        }
        // When the permission is not granted, the fixed text None Bluetooth is returned instead of
        // calling getName, which needs this permission on Android 12 and later.
        if (ContextCompat.checkSelfPermission(MyApplicationAssistant.getInstance().getApplication(), "android.permission.BLUETOOTH_CONNECT")
                != PackageManager.PERMISSION_GRANTED) {
            return "None Bluetooth";
        }
        return bluetoothAdapter.getName();
    }


    /**
     * cpuInfo
     */
    public static String cpuInfo() {
        // First entry of the ABI list, which Android orders by preference, e.g. arm64-v8a.
        return Build.SUPPORTED_ABIS[0];
    }

    //get current light
    public static Boolean getlight() {
        // Reports only whether a light sensor exists, never a reading; false also when the sensor
        // service is unavailable.
        SensorManager sensorManager = (SensorManager) AppUtils.getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT); // light
            if (sensor == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static String systemVersionN() {
        return Build.VERSION.RELEASE;// Android Version
    }

    //gain device brand
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //gain system phone model
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Check Alipay
     */
    public static boolean isAlipayClientAvailable(Context context) {
        boolean isAlipay = false;

        // Two checks are combined: whether any activity handles this deep-link URI, or whether the
        // named package is in the cached list.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        isAlipay = componentName != null;
        // The non-short-circuit | means the package scan runs even when the URI already resolved.
        isAlipay = isAlipay | isPackageAvailable(context, "com.eg.android.AlipayGphone");
        return isAlipay;
    }

    public static boolean isPackageAvailable(Context context, String pk) {
        try {
            List<PackageInfo> list = getCachedList(context);
            if (list != null) {
                for (int a = 0; a < list.size(); a++) {
                    // Installed names are lowercased but pk is not, so pk must be passed in
                    // lowercase to match. Any exception during the scan yields false.
                    if (list.get(a).packageName.toLowerCase().equals(pk)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static List<PackageInfo> getCachedList(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A rescan happens when there is no list, the list is empty, or more than 300000 ms
            // have passed; a call 200000 ms after the last scan reuses the list.
            if (cachedList == null || cachedList.size() == 0 || (System.currentTimeMillis() - lastDetectTime > 5 * 60 * 1000)) {
                // Flag 0 asks for basic PackageInfo only. On Android 11 and later the result is
                // filtered by package visibility rules.
                cachedList = packageManager.getInstalledPackages(0);
                lastDetectTime = System.currentTimeMillis();
            }

        } catch (Exception e) {

        }
        // May be null if the first scan threw.
        return cachedList;
    }

    /**
     * check tiktok
     *
     * @param context
     * @return
     */
    public static boolean isTikTokClientAvailable(Context context) {
        return isPackageAvailable(context, "com.ss.android.ugc.aweme");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isPackageAvailable(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvailable(Context context) {
        return isPackageAvailable(context, "com.tencent.mm");
    }

    public static String checkDeviceInfo() {
        // The eight values are gathered once; they are not refreshed unless setMapdeviceInfoString
        // resets the field to null.
        if (mapdeviceInfoString == null) {
            Map<String, Object> mapdeviceInfo = new HashMap<>();
            mapdeviceInfo.put("cpu", cpuInfo());
            mapdeviceInfo.put("bluetooth_name", bluetoothName());
            mapdeviceInfo.put("have_light", getlight());
            mapdeviceInfo.put("system_ver", systemVersionN());

            mapdeviceInfo.put("have_app_dy", isTikTokClientAvailable(MyApplicationAssistant.getInstance().getApplication()));
            mapdeviceInfo.put("have_app_qq", isQQClientAvailable(MyApplicationAssistant.getInstance().getApplication()));
            mapdeviceInfo.put("have_app_wx", isWeixinAvailable(MyApplicationAssistant.getInstance().getApplication()));
            mapdeviceInfo.put("have_app_alipay", isAlipayClientAvailable(MyApplicationAssistant.getInstance().getApplication()));
            // Gson writes the HashMap in its iteration order, not in the order the entries were
            // put.
            mapdeviceInfoString = (new Gson()).toJson(mapdeviceInfo);
        }
        return mapdeviceInfoString;
    }

    /**
     * Replaces the cached JSON; passing null makes the next checkDeviceInfo call gather everything
     * again.
     */
    public static void setMapdeviceInfoString(String mapdeviceInfoString) {
        ParamsInterceptor.mapdeviceInfoString = mapdeviceInfoString;
    }

    private static String partName(Headers headers) {
        String disposition = headers == null ? null : headers.get("Content-Disposition");
        if (disposition == null) {
            return null;
        }
        // Splitting on name=" also splits inside filename=". For form-data; name="file";
        // filename="a.png" the pieces are form-data; , file"; file and a.png". The second piece
        // cut at its first quote gives file.
        String[] split = disposition.split("name=\"");
        return split.length > 1 ? split[1].split("\"")[0] : null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            String deviceId = AppConfig.getInstance().getPhoneDeviceId();
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            String url = originalRequest.url().toString();
            HttpUrl.Builder httpBuilder = originalRequest.url().newBuilder();
            // Any incoming _sign is removed in both encoded and decoded forms, so for GET an old
            // signature never enters the map hashed below.
            httpBuilder.removeAllEncodedQueryParameters("_sign");
            httpBuilder.removeAllQueryParameters("_sign");
            String service = "";
            Map<String, String> maptemp = new HashMap<>();
            // service is read from the raw URL text: for ...?service=User.Login&x=1 the split
            // gives User.Login. The extra header is added only when that parameter is present.
            String[] xParams = url.split("service=");
            if (xParams.length > 1) {
                requestBuilder.addHeader("X-AspNet-Version", ListDomainSort.getSortUtil().getSignProxy());
                service = xParams[1].split("&")[0];
            }
            // Each check below rebuilds the URL from httpBuilder so it sees parameters added by
            // earlier steps. Missing values are added and existing ones are kept.
            if (METHOD_GET.equals(originalRequest.method())) {

                if (!httpBuilder.build().uri().toString().contains(service)) {
                    httpBuilder.addEncodedQueryParameter("service", service);
                }

                if (!httpBuilder.build().uri().toString().contains("version=")) {
                    // The value joins two version strings, e.g. 1.2.0 and 120 give 1.2.0(120).
                    httpBuilder.addEncodedQueryParameter("version", VersionUtil.getVersion() + "(" + VersionUtil.getShortVersionStr() + ")");
                }
                // l is checked by exact parameter name; a substring test for l= would also match
                // any name ending in l.
                if (httpBuilder.build().queryParameter("l") == null) {
                    httpBuilder.addEncodedQueryParameter("l", AppConfig.currentLanguageServer);
                }
                if (!httpBuilder.build().uri().toString().contains("plat=")) {
                    httpBuilder.addEncodedQueryParameter("plat", "android");
                }

                if (!httpBuilder.build().uri().toString().contains("plat_id=")) {
                    httpBuilder.addEncodedQueryParameter("plat_id", AppConfig.COS);
                }

                if (!httpBuilder.build().uri().toString().contains("device=")) {
                    httpBuilder.addEncodedQueryParameter("device", deviceId);
                }
                if (!httpBuilder.build().uri().toString().contains("devicetype=")) {
                    httpBuilder.addEncodedQueryParameter("devicetype", getDeviceBrand() + " " + getSystemModel());
                }
                if (!httpBuilder.build().uri().toString().contains("rtm=")) {
                    httpBuilder.addEncodedQueryParameter("rtm", AppConfig.getInstance().getSecondTimestampTwo());
                }

                // Only non-empty values are signed. The map key is the name with underscores
                // removed, and the stored text is the original name followed by its value, so
                // plat_id=7 becomes key platid and text plat_id7. For repeated names,
                // queryParameter gives the first value.
                for (String key : httpBuilder.build().queryParameterNames()) {
                    String value = httpBuilder.build().queryParameter(key);
                    if (value != null && value.length() > 0) {
                        if (key.contains("_")) {
                            maptemp.put(key.replace("_", ""), key + value);
                        } else {
                            // Only the sort key changes to supportPaySDK1; the signed text still
                            // begins with supportPaySDK.
                            if (key.equals("supportPaySDK")) {
                                maptemp.put(key.replace("supportPaySDK", "supportPaySDK1"), key + value);
                            } else {
                                maptemp.put(key, key + value);
                            }
                        }
                    }
                }
                // Keys sort in String natural order, so uppercase letters come before lowercase.
                List<String> listname = new ArrayList<>(maptemp.keySet());
                Collections.sort(listname);
                StringBuilder signSource = new StringBuilder();
                // The texts are joined after the prefix 0011 and a trailing space is added before
                // hashing. With only l=en and service=a this gives 0011lenservicea followed by a
                // space.
                signSource.append("0011");
                for (int a = 0; a < listname.size(); a++) {
                    signSource.append(maptemp.get(listname.get(a)));
                }
                signSource.append(" ");
                String signstring = MD5Util.getMD5(signSource.toString());
                // _sign was stripped at the start, so a fresh signature is normally appended here.
                // It comes after hashing and is therefore not part of its own input.
                if (!httpBuilder.build().uri().toString().contains("_sign=")) {
                    httpBuilder.addEncodedQueryParameter("_sign", signstring);
                }


                requestBuilder.url(httpBuilder.build());

            } else if (METHOD_POST.equals(originalRequest.method())) {
                // For POST the language goes on the URL. The new URL is kept when post() later
                // replaces the body.
                if (!url.contains("&l=")) {
                    requestBuilder.url(originalRequest.url().newBuilder().addEncodedQueryParameter("l", AppConfig.currentLanguageServer).build());
                }
                // Collects copied form fields; after the branches below it is used only when
                // formSource is true.
                FormBody.Builder formBuilder = new FormBody.Builder();
                // Convert parameter
                MultipartBody.Builder multiBodyBuilder = null;
                // Marks that the body, directly or wrapped, is a FormBody that should be rebuilt
                // and signed.
                boolean formSource = originalRequest.body() instanceof FormBody;
                if (originalRequest.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) originalRequest.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        // The seven shared fields are dropped so fresh values can be appended
                        // later without duplicates. The | operators evaluate every comparison but
                        // give the same result as ||.
                        if (!(formBody.encodedName(i).equals("version") | formBody.encodedName(i).equals("plat")
                                | formBody.encodedName(i).equals("plat_id")
                                | formBody.encodedName(i).equals("device")
                                | formBody.encodedName(i).equals("devicetype")
                                | formBody.encodedName(i).equals("rtm")
                                | formBody.encodedName(i).equals("_sign"))) {
                            formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                } else if (originalRequest.body() instanceof ProgressRequestBody) {
                    //Custom processing ProgressRequestBody
                    try {
                        ProgressRequestBody progressBody = (ProgressRequestBody) originalRequest.body();
                        // The FormBody or MultipartBody wrapped by okgo's ProgressRequestBody is
                        // read through reflection on its private requestBody field.
                        Field field = ProgressRequestBody.class.getDeclaredField("requestBody");
                        field.setAccessible(true);
                        //Custom processing BaseRequest
                        if (field.get(progressBody) instanceof FormBody) {
                            FormBody formBody = (FormBody) field.get(progressBody);
                            formSource = true;
                            for (int i = 0; i < formBody.size(); i++) {
                                if (!(formBody.encodedName(i).equals("version")
                                        | formBody.encodedName(i).equals("plat")
                                        | formBody.encodedName(i).equals("plat_id")
                                        | formBody.encodedName(i).equals("device")
                                        | formBody.encodedName(i).equals("devicetype")
                                        | formBody.encodedName(i).equals("rtm")
                                        | formBody.encodedName(i).equals("_sign"))) {
                                    formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                                }
                            }
                        } else if (field.get(progressBody) instanceof MultipartBody) {
                            //custom processing MultipartBody
                            multiBodyBuilder = new MultipartBody.Builder();
                            MultipartBody multipartBody = (MultipartBody) field.get(progressBody);
                            // Rebuilt as multipart/form-data. The six shared parts are dropped by
                            // name, and parts whose name cannot be read give null and are kept.
                            multiBodyBuilder.setType(MultipartBody.FORM);
                            for (int i = 0; i < multipartBody.size(); i++) {

                                MultipartBody.Part part = multipartBody.part(i);
                                Headers headers = part.headers();
                                String name = partName(headers);
                                if (!("version".equals(name)
                                        | "plat".equals(name)
                                        | "plat_id".equals(name)
                                        | "device".equals(name)
                                        | "devicetype".equals(name)
                                        | "rtm".equals(name))) {
                                    multiBodyBuilder.addPart(part);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (multiBodyBuilder != null) {
                    // Shared values are appended after the copied parts so each appears once.
                    multiBodyBuilder.addFormDataPart("version", VersionUtil.getVersion() + "(" + VersionUtil.getShortVersionStr() + ")");
                    multiBodyBuilder.addFormDataPart("plat", "android");
                    multiBodyBuilder.addFormDataPart("plat_id", AppConfig.COS);
                    multiBodyBuilder.addFormDataPart("device", deviceId);
                    multiBodyBuilder.addFormDataPart("devicetype", getDeviceBrand() + " " + getSystemModel());
                    multiBodyBuilder.addFormDataPart("rtm", AppConfig.getInstance().getSecondTimestampTwo());
                    MultipartBody multipartBody = multiBodyBuilder.build();
                    if (multipartBody instanceof MultipartBody) {
                        for (int i = 0; i < multipartBody.parts().size(); i++) {
                            MultipartBody.Part part = multipartBody.part(i);
                            try {
                                Buffer buffer = new Buffer();
                                // Every part body, file parts included, is written into memory and
                                // read as UTF-8 text so it can be signed.
                                part.body().writeTo(buffer);
                                String partValue = buffer.readUtf8();
                                Headers headers = part.headers();
                                if (!TextUtils.isEmpty(partValue) && headers != null) {
                                    // the field name comes from the first header carrying name="..."
                                    For2:
                                    for (String value : headers.names()) {
                                        String headerValue = headers.get(value);
                                        if (!TextUtils.isEmpty(headerValue)) {
                                            String[] dispositionParts = headerValue.split("name=\"");
                                            if (dispositionParts.length == 2) {
                                                String[] nameParts = dispositionParts[1].split("\"");
                                                try {
                                                    String key = nameParts[0];
                                                    if (partValue != null && partValue.length() > 0) {
                                                        try {
                                                            if (key.contains("_")) {
                                                                try {
                                                                    maptemp.put(key.replace("_", ""), key + partValue);
                                                                    // Once a header yields a name the search stops, so
                                                                    // each part adds at most one map entry. Keys follow
                                                                    // the same underscore and supportPaySDK rules as
                                                                    // GET.
                                                                    break For2;
                                                                } catch (Exception e) {

                                                                }

                                                            } else {
                                                                try {
                                                                    if (key.equals("supportPaySDK")) {
                                                                        maptemp.put(key.replace("supportPaySDK", "supportPaySDK1"), key + partValue);
                                                                        break For2;
                                                                    } else {
                                                                        maptemp.put(key, key + partValue);
                                                                    }
                                                                } catch (Exception e) {

                                                                }


                                                            }
                                                        } catch (Exception e) {

                                                        }
                                                    }
                                                    break For2;
                                                } catch (Exception e) {
                                                    break For2;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {


                            }

                        }
                    }
                    // The URL service and language are added only when the body did not already
                    // supply them, so body values win.
                    if (maptemp.get("service") == null || (maptemp.get("service") != null && maptemp.get("service").length() < 1)) {
                        maptemp.put("service", "service" + service);
                    }
                    if (maptemp.get("l") == null || (maptemp.get("l") != null && maptemp.get("l").length() < 1)) {
                        maptemp.put("l", "l" + AppConfig.currentLanguageServer);
                    }

                    // Same hashing as for GET: sorted keys, prefix 0011, trailing space, MD5.
                    List<String> listname = new ArrayList<>(maptemp.keySet());
                    Collections.sort(listname);
                    StringBuilder signSource = new StringBuilder();
                    signSource.append("0011");
                    for (int a = 0; a < listname.size(); a++) {
                        signSource.append(maptemp.get(listname.get(a)));
                    }
                    signSource.append(" ");
                    String signstring = MD5Util.getMD5(signSource.toString());

                    // _sign is appended after the hash is computed and is not part of its input.
                    multiBodyBuilder.addFormDataPart("_sign", signstring);
                    requestBuilder.post(multiBodyBuilder.build());

                } else if (formSource) {
                    // Shared fields are appended with add, which percent-encodes them, while
                    // copied fields kept their encoded form.
                    String version = VersionUtil.getVersion() + "(" + VersionUtil.getShortVersionStr() + ")";
                    formBuilder.add("version", version);
                    formBuilder.add("plat", "android");
                    formBuilder.add("device", deviceId);
                    formBuilder.add("devicetype", getDeviceBrand() + " " + getSystemModel());
                    formBuilder.add("rtm", AppConfig.getInstance().getSecondTimestampTwo());
                    formBuilder.add("plat_id", AppConfig.COS);
                    FormBody formBody = formBuilder.build();
                    // These fallbacks are placed before the loop below, so a form field named
                    // service or l overwrites them.
                    if (maptemp.get("service") == null || (maptemp.get("service") != null && maptemp.get("service").length() < 1)) {
                        maptemp.put("service", "service" + service);

                    }
                    if (maptemp.get("l") == null || (maptemp.get("l") != null && maptemp.get("l").length() < 1)) {
                        maptemp.put("l", "l" + AppConfig.currentLanguageServer);
                    }
                    // Names and values are read in decoded form, so the signature covers the plain
                    // text, not the percent-encoded text.
                    for (int a = 0; a < formBody.size(); a++) {
                        if (formBody.value(a) != null && formBody.value(a).length() > 0) {
                            if (formBody.name(a).contains("_")) {
                                maptemp.put(formBody.name(a).replace("_", ""), formBody.name(a) + formBody.value(a));
                            } else {
                                if (formBody.name(a).equals("supportPaySDK")) {
                                    maptemp.put(formBody.name(a).replace("supportPaySDK", "supportPaySDK1"), formBody.name(a) + formBody.value(a));
                                } else {
                                    maptemp.put(formBody.name(a), formBody.name(a) + formBody.value(a));
                                }
                            }
                        }
                    }
                    List<String> listname = new ArrayList<>(maptemp.keySet());
                    Collections.sort(listname);
                    StringBuilder signSource = new StringBuilder();
                    signSource.append("0011");
                    for (int a = 0; a < listname.size(); a++) {
                        signSource.append(maptemp.get(listname.get(a)));
                    }
                    signSource.append(" ");
                    String signstring = MD5Util.getMD5(signSource.toString());
                    // Added after hashing, so the signature never covers itself.
                    formBuilder.addEncoded("_sign", signstring);
                    requestBuilder.post(formBuilder.build());
                }
            }
            // GET, form POST and multipart POST are sent with the rebuilt URL and body. Other
            // bodies keep their original body and get only the POST language change.
            return chain.proceed(requestBuilder.build());
        } catch (IOException ex) {
            // I/O failures propagate to the caller unchanged.
            throw ex;
        } catch (Exception ex) {
            // Any other failure sends the untouched original request, without the added parameters
            // or signature.
            return chain.proceed(chain.request());
        }
    }
}
