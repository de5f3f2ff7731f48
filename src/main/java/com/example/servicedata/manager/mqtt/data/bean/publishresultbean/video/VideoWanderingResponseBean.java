/*
 * Holds the camera's reply using the same ParamBean as the settings it was asked to apply, so the
 * two sides share one shape.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video;

import com.example.servicedata.manager.mqtt.data.bean.publishbean.video.VideoWanderingParamsPublishBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Reply to "setStayPir": the loitering-alarm settings as the camera now holds them.
 */
public class VideoWanderingResponseBean extends WifiLockBaseResponseBean {
    /**
     * Null when the reply has no params, so check it before calling getStay_status or getSetPir.
     */
    private VideoWanderingParamsPublishBean.ParamBean params;

    public VideoWanderingParamsPublishBean.ParamBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }
}
