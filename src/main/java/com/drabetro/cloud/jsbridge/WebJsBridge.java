package com.drabetro.cloud.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.drabetro.cloud.activities.VideoUploadActivity;
import com.drabetro.cloud.base.AppData;
import com.drabetro.cloud.entities.JsSdkEntity;
import com.drabetro.cloud.entities.SplashStartEntity;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.cmstopcloud.librarys.utils.FastJsonTools;
import com.cmstopcloud.librarys.utils.Logger;
import com.cmstopcloud.librarys.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.cjyun.yunshangxidu.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WebJsBridge {

    private WebView webView;
    /**
     * When true, every action is let through. When false, only the four view-controller actions
     * are allowed, and only for URLs containing Controller.
     */
    private boolean bridgeEnabled;
    /**
     * Guards against adding the progress bar to the web view twice.
     */
    private boolean progressShown;

    private UserBridge userBridge;
    private LinkBridge linkBridge;
    private ShareBridge shareBridge;
    private LocationBridge locationBridge;
    private DeviceInfoBridge deviceBridge;
    private NetworkBridge networkBridge;
    private QrcodeBridge qrcodeBridge;
    private PhotoBridge photoBridge;
    private AudioRecordBridge audioBridge;
    private VideoBridge videoBridge;
    private ShakeBridge shakeBridge;
    private UploadBridge uploadBridge;
    private PushBridge pushBridge;
    private ProgressBar progressBar;
    /**
     * Transcode version passed to every upload. init reads it from saved splash data, and it is 1
     * when that data, its config or its transcode section is missing.
     */
    private int transcodeVersion;

    /**
     * Enables the bridge only when the URL's host is one of the configured auth domains or a
     * subdomain of one. With domain d, hosts d and x.d match but xd does not, because the suffix
     * check includes the dot. With no splash data, no auth domains or no host, the bridge stays
     * disabled.
     */
    public WebJsBridge(Activity activity, WebView webView, String url) {
        init(activity, webView);
        this.bridgeEnabled = false;
        // Auth domains come from AppData here, while init reads the transcode version from splash
        // data saved locally.
        SplashStartEntity entity = AppData.getInstance().getSplashStartEntity(activity);
        if (entity != null && entity.getConfig() != null && entity.getConfig().getGlobal() != null && entity.getConfig().getGlobal().getAuth_domain() != null) {
            String host = Uri.parse(url).getHost();
            for (SplashStartEntity.Config.Global.AuthDomain authDomain : entity.getConfig().getGlobal().getAuth_domain()) {
                if (authDomain.getUrl() != null) {
                    if (host != null && (host.equals(authDomain.getUrl()) || host.endsWith("." + authDomain.getUrl()))) {
                        this.bridgeEnabled = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Enables the bridge for any page, with no domain check.
     */
    public WebJsBridge(Activity activity, WebView webView) {
        init(activity, webView);
        this.bridgeEnabled = true;
    }

    /**
     * Must run before any message is handled, since it creates the handler, the progress bar and
     * every feature bridge that the handler and handleUrl call into.
     */
    private void init(final Activity activity, WebView view) {
        SplashStartEntity entity = (SplashStartEntity) AppUtil.loadDataFromLocate(activity, "splashdata");
        if (entity != null) {
            if (entity.getConfig() != null) {
                if (entity.getConfig().getTranscode() != null) {
                    transcodeVersion = entity.getConfig().getTranscode().getVersion();
                } else {
                    transcodeVersion = 1;
                }
            } else {
                transcodeVersion = 1;
            }
        } else {
            transcodeVersion = 1;
        }
        this.webView = view;
        // A new Handler bound to the looper of the thread running init. It is stored in the static
        // field, so the bridges, which all post to WebJsBridge.handler, reach this instance's web
        // view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 200: {
                        // Every result hides the progress bar, including results from actions that
                        // never showed it; hideProgress does nothing in that case.
                        hideProgress();
                        // The JSON object text is pasted in as the callback's argument, so the
                        // page receives it as a JavaScript object literal.
                        webView.loadUrl("javascript:mediaCloudCallback(" + msg.obj + ")");
                        Logger.i((String) msg.obj);
                    }
                    break;
                    case 202: {
                        showProgress();
                        // The message object must be an ArrayList of local file paths, or the cast
                        // fails.
                        photoBridge.uploadImages((ArrayList<String>) msg.obj, progressBar, transcodeVersion);
                    }
                    break;
                    case 203: {
                        showProgress();
                        // arg1 carries the value that the audio bridge reports as the duration.
                        audioBridge.uploadAudio((String) msg.obj, msg.arg1, progressBar, transcodeVersion);
                    }
                    break;
                    case 204: {
                        showProgress();
                        videoBridge.uploadVideo((VideoUploadActivity.VideoEntity) msg.obj, progressBar, transcodeVersion);
                    }
                    break;
                }
            }
        };
        // A thin horizontal bar, full width and DIMEN_5PX tall, placed at the top-left of the web
        // view through absolute layout parameters. Its range of 0 to 100 matches the percentages
        // that the upload bridges set.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.DIMEN_5PX), 0, 0));
        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.webview_progressbar_bg));
        progressBar.setMax(100);
        userBridge = new UserBridge(activity);
        linkBridge = new LinkBridge(activity);
        shareBridge = new ShareBridge(activity);
        locationBridge = new LocationBridge(activity);
        deviceBridge = new DeviceInfoBridge(activity);
        networkBridge = new NetworkBridge(activity);
        qrcodeBridge = new QrcodeBridge(activity);
        photoBridge = new PhotoBridge(activity);
        audioBridge = new AudioRecordBridge(activity);
        videoBridge = new VideoBridge(activity);
        shakeBridge = new ShakeBridge(activity);
        uploadBridge = new UploadBridge(activity);
        pushBridge = new PushBridge(activity);
    }

    /**
     * Resets to 0 on every new upload, but adds the bar to the web view only if it is not already
     * there.
     */
    private void showProgress() {
        progressBar.setProgress(0);
        if (!progressShown) {
            webView.addView(progressBar);
        }
        progressShown = true;
    }

    private void hideProgress() {
        if (progressShown) {
            webView.removeView(progressBar);
            progressShown = false;
        }
    }

    /**
     * Shared by all bridges and overwritten by each init. It is null until the first WebJsBridge
     * is built, so posting to it before then throws a NullPointerException.
     */
    public static Handler handler;

    /** Answers the page as the bridges do: a JsSdkEntity of the action's name, sent with what 200. */
    public static void sendResult(String method, Object data) {
        JsSdkEntity<Object> result = new JsSdkEntity<>();
        result.setMethod(method);
        result.setData(data);
        handler.sendMessage(handler.obtainMessage(200, FastJsonTools.createJsonString(result)));
    }

    /**
     * Returns true only when a known action was handled. Unknown actions, disallowed pages, and
     * link, share, map, photo or status requests whose JSON fails to parse return false. The
     * view-controller actions return true even when their parameters are missing or invalid.
     */
    public boolean handleUrl(String url) {
        boolean returnValue = false;
        // Pages outside the auth domains still get past this check if the URL mentions Controller;
        // the second check below then limits them to the four view-controller actions.
        if (bridgeEnabled || url.contains("Controller")) {
            try {
                // Decoding happens before the scheme check, so percent-encoded JSON in the
                // parameters becomes plain text; if decoding fails, the raw URL is used as it is.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(url)) {
                if (url.startsWith("cloudjs://")) {
                    // Only the scheme prefix is removed: the action name and its parameters stay,
                    // and each branch below matches the action by prefix.
                    url = url.replace("cloudjs://", "");
                    if (!StringUtils.isEmpty(url) && (bridgeEnabled || isViewControllerAction(url))) {
                        if (url.startsWith("userGetInfo")) {
                            // JS获取用户信息
                            userBridge.getUserInfo();
                            returnValue = true;
                        } else if (url.startsWith("userLogin")) {
                            // JS登录
                            userBridge.login();
                            returnValue = true;
                        } else if (url.startsWith("linkOpen")) {
                            // 打开链接
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = openLink(params);
                            }
                        } else if (url.startsWith("sharePanel")) {
                            // 打开分享面板
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = showShare(params);
                            }
                        } else if (url.startsWith("locationGetInfo")) {
                            // 获取位置信息
                            locationBridge.sendLocationInfo();
                            returnValue = true;
                        } else if (url.startsWith("locationMap")) {
                            // 打开地图
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = showMap(params);
                            }
                        } else if (url.startsWith("deviceGetInfo")) {
                            // JS获取设备信息
                            deviceBridge.sendDeviceInfo();
                            returnValue = true;
                        } else if (url.startsWith("networkGetInfo")) {
                            // JS获取网络信息
                            networkBridge.sendNetworkInfo();
                            returnValue = true;
                        } else if (url.startsWith("qrcodeScan")) {
                            // 二维码扫描
                            qrcodeBridge.startScan();
                            returnValue = true;
                        } else if (url.startsWith("photoSelect")) {
                            // JS选择照片
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = selectPhoto(params);
                            }
                        } else if (url.startsWith("photoPreview")) {
                            // 预览图片
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = previewPhoto(params);
                            }
                        } else if (url.startsWith("audioRecord")) {
                            // 启动录音器
                            audioBridge.startRecord();
                            returnValue = true;
                        } else if (url.startsWith("videoSelect")) {
                            // 选择视频
                            videoBridge.selectVideo();
                            returnValue = true;
                        } else if (url.startsWith("shakeEnable")) {
                            // 摇一摇
                            shakeBridge.enableShake();
                            returnValue = true;
                        } else if (url.startsWith("transStatusQuery")) {
                            // 查询转码状态
                            String[] temp = url.split("=");
                            if (temp.length >= 2) {
                                String params = joinParams(temp);
                                returnValue = queryUpload(params);
                            }
                        } else if (url.startsWith("pushLiveViewController")) {
                            // 打开直播页面
                            String[] temp = url.split("params=", 2);
                            if (temp.length == 2) {
                                try {
                                    JSONObject json = new JSONObject(temp[1]);
                                    // contentid and sharesiteid must be present and readable as
                                    // integers, and title must be present; otherwise the JSON
                                    // error is logged and nothing opens.
                                    pushBridge.openLive(json.getInt("contentid"), json.getInt("sharesiteid"), json.getString("title"));
                                    returnValue = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    returnValue = true;
                                }
                            } else {
                                returnValue = true;
                            }
                        } else if (url.startsWith("pushBrokeViewController")) {
                            pushBridge.openBroke();
                            returnValue = true;
                        } else if (url.startsWith("pushPoliticsViewController")) {
                            pushBridge.openPolitics();
                            returnValue = true;
                        } else if (url.startsWith("pushLinkViewController")) {
                            // 打开链接页面
                            String[] temp = url.split("params=", 2);
                            if (temp.length == 2) {
                                try {
                                    JSONObject json = new JSONObject(temp[1]);
                                    pushBridge.openLink(json.getString("title"), json.getString("url"));
                                    returnValue = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    returnValue = true;
                                }
                            } else {
                                returnValue = true;
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * Lists the actions allowed on pages outside the auth domains.
     */
    private boolean isViewControllerAction(String action) {
        return action.startsWith("pushLiveViewController")
                || action.startsWith("pushBrokeViewController")
                || action.startsWith("pushPoliticsViewController")
                || action.startsWith("pushLinkViewController");
    }

    /**
     * Rebuilds the text after the first =: for the pieces a?p, {"u":"x?k and v"} it returns
     * {"u":"x?k=v"}. temp[0], the action part, is dropped, and every caller ensures there are at
     * least two pieces.
     */
    private String joinParams(String[] temp) {
        String params = temp[1];
        for (int i = 0; i < temp.length; i++) {
            if (i > 1) {
                params += "=" + temp[i];
            }
        }
        return params;
    }

    /**
     * 打开链接
     */
    private boolean openLink(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // url is required; a missing key or invalid JSON returns false without opening
                // anything.
                String url = object.getString("url");
                linkBridge.openUrl(url);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 打开分享
     */
    private boolean showShare(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // type is required, while title, content, image and url default to empty strings
                // when absent; the image key is passed on as the image URL.
                int type = object.getInt("type");
                String title = "", content = "", imageurl = "", url = "";
                if (object.has("title")) {
                    title = object.getString("title");
                }
                if (object.has("content")) {
                    content = object.getString("content");
                }
                if (object.has("image")) {
                    imageurl = object.getString("image");
                }
                if (object.has("url")) {
                    url = object.getString("url");
                }
                shareBridge.openSharePanel(type, url, imageurl, title, content);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 打开地图
     */
    private boolean showMap(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // All three keys are required; any missing one returns false and opens no map.
                double longitude = object.getDouble("longitude");
                double latitude = object.getDouble("latitude");
                String address = object.getString("address");
                locationBridge.openMap(latitude, longitude, address);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 选择图片
     */
    private boolean selectPhoto(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // max is required and is passed through to PicUploadActivity as its max extra.
                int max = object.getInt("max");
                photoBridge.pickImage(max);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 图片预览
     */
    private boolean previewPhoto(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // Both imgs and id are required; id is passed on as the index of the photo to show
                // first.
                JSONArray imgs = object.getJSONArray("imgs");
                ArrayList<String> photoList = new ArrayList<>();
                int id = object.getInt("id");
                for (int i = 0; i < imgs.length(); i++) {
                    photoList.add(imgs.getString(i));
                }
                photoBridge.previewImages(photoList, id);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 查询转码状态
     */
    private boolean queryUpload(String params) {
        boolean returnValue = false;
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                // id is required and is handed to the upload bridge unchanged.
                String id = object.getString("id");
                uploadBridge.queryStatus(id);
                returnValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

}
