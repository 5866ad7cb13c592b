/*
 * Answers the page's deviceGetInfo request at once, with no callbacks: it gathers the model,
 * system version and a device id into a JsSdkDeviceEntity and posts the JSON as a what 200 message
 * to WebJsBridge's static handler, which hands it to the page.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.os.Message;

import com.drabetro.cloud.entities.JsSdkDeviceEntity;
import com.drabetro.cloud.entities.JsSdkEntity;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.cmstopcloud.librarys.utils.FastJsonTools;
import com.cmstopcloud.librarys.utils.PhoneInfoUtils;

public class DeviceInfoBridge {

    private Activity activity;

    public DeviceInfoBridge(Activity activity) {
        this.activity = activity;
    }

    public void sendDeviceInfo() {
        JsSdkEntity<JsSdkDeviceEntity> result = new JsSdkEntity<>();
        JsSdkDeviceEntity device = new JsSdkDeviceEntity();
        device.setName(PhoneInfoUtils.getModel());
        // os and type carry the same platform name in different case.
        device.setOs("android");
        device.setType("Android");
        device.setVersion(PhoneInfoUtils.getSystemVerison());
        device.setSign(AppUtil.getDeviceId(activity));
        result.setMethod("deviceGetInfo");
        result.setData(device);
        try {
            String json = FastJsonTools.createJsonString(result);
            Message msg = WebJsBridge.handler.obtainMessage();
            msg.what = 200;
            msg.obj = json;
            WebJsBridge.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
