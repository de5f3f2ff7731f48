package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/video-operation-list (one entry). No caller reads it, so it declares no fields.
 */
public class VideoListBeanRsp {
}
