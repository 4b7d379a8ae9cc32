/*
 * Static helpers for the clipboard, a bank card lookup over HTTP, saving a bitmap to external
 * storage, chip icons and a shake animation. One instance method plays an SVGA file.
 * shareInStances lazily creates the single instance that playSVGA needs, locking on
 * HttpClient.class. mSVGAParser holds the parser from the latest playSVGA call; the static members
 * share no state.
 */
package com.albetix.phone.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;
import com.albetix.phone.R;
import com.albetix.phone.http.HttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {
    private static CommonUtil instance;

    private CommonUtil() {

    }

    public static CommonUtil shareInStances() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new CommonUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 复制文本到粘贴板
     *
     * @param context
     * @param s
     */
    public static void copy(Context context, String s) {
        // Assumes the clipboard service exists; copyToClipBoard is the variant that checks for
        // null and toasts the outcome.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("content", s);
        cm.setPrimaryClip(mClipData);
    }

    public static void copyToClipBoard(Context context, String s) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            ToastUtils.show("剪贴板不可用");
            return;
        }
        try {
            ClipData mClipData = ClipData.newPlainText("content", s);
            cm.setPrimaryClip(mClipData);

            // Android 12+ 提示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Only on API 31 and above is a successful copy toasted; on older releases success
                // is silent and only failures show a toast.
                ToastUtils.show("内容已复制到剪贴板");
            }
        } catch (SecurityException e) {
            ToastUtils.show("无法访问剪贴板权限");
        } catch (Exception e) {
            ToastUtils.show("复制失败，请重试");
        }
    }


    /**
     * Puts the card number straight into the query string. Only onSuccess is forwarded to
     * callback; this request calls none of the caller's other callback methods.
     */
    public static void getBankInfoByCardNo(String bankCardNo, final StringCallback callback) {
        // The returned value is not used.
        HttpClient.getInstanceWithNoProxy(0);
        OkGo.<String>get(String.format("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=%s&cardBinCheck=true", bankCardNo)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response);
            }
        });
    }


    /**
     * Returns the first clip item's text, or "" when the context is null, the clipboard is empty
     * or reading throws. A clip item without text yields "".
     */
    public static String getPasteInfo(Context context) {
        String s = "";
        if (context != null) {
            try {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    if (item != null) {
                        s = item.getText() == null ? "" : item.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            return s;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return s;
    }

    /**
     * 图片保存到相册
     *
     * @param bmp 图片，生成的二维码
     * @return 保存成功返回2，失败返回-1
     */
    public static int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String file = Environment.getExternalStorageDirectory().getAbsolutePath();
        // If the folder cannot be created, opening the file throws FileNotFoundException and -1 is
        // returned; the image is only written as a file and is not registered with the media store
        // here.
        File appDir = new File(file, "erweima16");
        int ret = -1;
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long nowDate = System.currentTimeMillis();
        // The name has one-second resolution, so two saves in the same second write to the same
        // file. The pattern also puts a space into the file name.
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(nowDate)) + ".jpg";
        File f = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Set only after compress and flush return without throwing.
            ret = 2;

        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

        return ret;
    }

    //获取赌注筹码
    public static int getResByPos(int pos) {
        // Positions 0 to 7 map in order to the eight chip icons; any other position, negative or
        // above 7, falls back to the first chip.
        int resId = R.mipmap.ic_chip_1;
        switch (pos) {
            case 0:
                resId = R.mipmap.ic_chip_1;
                break;
            case 1:
                resId = R.mipmap.ic_chip_2;
                break;
            case 2:
                resId = R.mipmap.ic_chip_3;
                break;
            case 3:
                resId = R.mipmap.ic_chip_4;
                break;
            case 4:
                resId = R.mipmap.ic_chip_5;
                break;
            case 5:
                resId = R.mipmap.ic_chip_6;
                break;
            case 6:
                resId = R.mipmap.ic_chip_7;
                break;
            case 7:
                resId = R.mipmap.ic_chip_8;
                break;
        }
        return resId;
    }


    /**
     * 开始抖动的动画
     */
    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        // Plays the shake once, since a repeat count of 0 means no extra runs.
        startShakeByPropertyAnim(view, scaleSmall, scaleLarge, shakeDegrees, duration, 0);
    }

    /**
     * Runs scale and rotation together over duration ms; a null view is ignored. Scale goes from 1
     * to scaleSmall at a quarter, holds scaleLarge from half to three quarters, then returns to 1.
     */
    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge,
                                                float shakeDegrees, long duration, int repeatCount) {
        if (view == null) {
            return;
        }
        PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder p2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
        );

        // Ends rotation at 0 so the view rests upright. With shakeDegrees 10 the angle alternates
        // every tenth of the time, -10 at 10%, +10 at 20% and so on, down to -10 at 90%, then 0.
        Keyframe nextKeyframe = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -shakeDegrees),
                Keyframe.ofFloat(.2f, shakeDegrees),
                Keyframe.ofFloat(.3f, -shakeDegrees),
                Keyframe.ofFloat(.4f, shakeDegrees),
                Keyframe.ofFloat(.5f, -shakeDegrees),
                Keyframe.ofFloat(.6f, shakeDegrees),
                Keyframe.ofFloat(.7f, -shakeDegrees),
                Keyframe.ofFloat(.8f, shakeDegrees),
                Keyframe.ofFloat(.9f, -shakeDegrees),
                nextKeyframe);

        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3);
        objectAnimator.setDuration(duration);
        // repeatCount counts runs after the first, so 2 plays the shake three times.
        objectAnimator.setRepeatCount(repeatCount);
        objectAnimator.start();

    }
    /**
     * Each playSVGA call replaces this with a new parser bound to the given context.
     */
    SVGAParser mSVGAParser = null;
    public void playSVGA(final Context context, final SVGAImageView svgaImageView, File file){
        if(mSVGAParser != null){
            mSVGAParser = null;
        }
        mSVGAParser = new SVGAParser(context);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // Keeps the view's current width and scales its height to the animation's aspect
                // ratio: a 750x375 animation in a 1080-pixel-wide view gets height 540. Before
                // layout getWidth() is 0, so the height becomes 0.
                SVGARect rect = svgaVideoEntity.getVideoSize();
                double height = rect.getHeight();
                double width = rect.getWidth();
                ViewGroup.LayoutParams params = svgaImageView.getLayoutParams();
                params.height = (int)(svgaImageView.getWidth()*height/width);//根据SVGA图片尺寸动态调整播放View的高度，使SVGA图片不变形
                svgaImageView.setLayoutParams(params);
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        };
        try {
            // Errors opening or decoding the file are swallowed, and onError does nothing, so a
            // bad file simply plays nothing.
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
            mSVGAParser.decodeFromInputStream(inputStream, file.getAbsolutePath(),parseCompletion,true);
        } catch (Exception e) {
        }
    }

}
