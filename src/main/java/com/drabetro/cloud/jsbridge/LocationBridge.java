/*
 * Gives the page the current position and opens a map screen for a given point. sendLocationInfo
 * takes the location from LocationUtils and always answers, posting its JSON to WebJsBridge's
 * static handler as what 200. openMap only starts NavMapActivity with the point as extras and
 * sends nothing back.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.drabetro.cloud.activities.NavMapActivity;
import com.drabetro.cloud.entities.JsSdkEntity;
import com.drabetro.cloud.entities.JsSdkLocationEntity;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.FastJsonTools;
import com.cmstopcloud.librarys.utils.LocationUtils;

public class LocationBridge {

    private Activity activity;

    public LocationBridge(Activity activity) {
        this.activity = activity;
    }

    public void sendLocationInfo() {
        com.tencent.a.a.b location = LocationUtils.getInstance().getLocation();
        JsSdkEntity<JsSdkLocationEntity> result = new JsSdkEntity<>();
        result.setMethod("locationGetInfo");
        JsSdkLocationEntity entity = new JsSdkLocationEntity();
        // With no location the page still gets a reply, marked state false and with no data, so
        // its callback always fires.
        if (location == null) {
            entity.setState(false);
        } else {
            entity.setState(true);
            JsSdkLocationEntity.JSLocation locationEntity = new JsSdkLocationEntity.JSLocation();
            locationEntity.setLatitude(location.b());
            locationEntity.setLongitude(location.c());
            locationEntity.setCountry(location.e());
            locationEntity.setArea(location.h());
            locationEntity.setCity(location.g());
            // The address joins eight of the location's values end to end, with no separator
            // between them.
            String address = location.e() + location.f() + location.g() + location.h() + location.i() + location.j() + location.k() + location.l();
            locationEntity.setAddress(address);
            entity.setData(locationEntity);
        }
        result.setData(entity);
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

    /**
     * Passes the point as extras named latitude, longitude and address; the coordinates go in as
     * doubles.
     */
    public void openMap(double latitude, double longitude, String address) {
        Intent map = new Intent(activity, NavMapActivity.class);
        map.putExtra("latitude", latitude);
        map.putExtra("longitude", longitude);
        map.putExtra("address", address);
        activity.startActivity(map);
        AnimationUtil.setAcitiityAnimation(activity, 0);
    }
}
