package com.example.revxm.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.revxm.XMVideoPlayService;
import com.example.revxm.en.VideoPlayMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Process-wide holder for the bound video play service and the context used to bind to it.
 */
public class XmManager {
    private static XmManager xmManager;
    private XMVideoPlayService videoPlayService;
    private ServiceConnection serviceConnection;
    private Context context;
    public static XmManager getInstance(){
        if (xmManager==null){
            xmManager=new XmManager();
        }
        return xmManager;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * setContext must be called first, because the intent and the bind both use getContext().
     * While the service is unbound, the message is added to the list and a bind starts. The service
     * replays the list when it is created, and what is added after that goes out when it is bound.
     * Once the service is bound, messages go out on the default EventBus instead.
     */
    public void startVideoService(VideoPlayMessage videoPlayMessage){
        if (videoPlayService==null){
            if (videoPlayMessages==null) videoPlayMessages=new ArrayList<>();
            videoPlayMessages.add(videoPlayMessage);
            if (serviceConnection!=null) return;
            Intent intent =new Intent(getContext(), XMVideoPlayService.class);
            serviceConnection=new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Only a lockBinder supplies the service. Any other binder leaves
                    // videoPlayService null, so later calls bind again.
                    if (service instanceof XMVideoPlayService.lockBinder) {
                        XMVideoPlayService.lockBinder lockBinder =
                                (XMVideoPlayService.lockBinder) service;
                        videoPlayService=lockBinder.getService();
                        Timber.d("attachView voiceService启动 %1b",videoPlayService==null);
                        for (VideoPlayMessage message : getVideoPlayMessages()) {
                            EventBus.getDefault().post(message);
                        }
                        getVideoPlayMessages().clear();
                    } else {
                        getContext().unbindService(this);
                        serviceConnection=null;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Clearing the field queues messages until the binding reconnects.
                    videoPlayService=null;
                }

                @Override
                public void onBindingDied(ComponentName name) {
                    getContext().unbindService(this);
                    serviceConnection=null;
                    videoPlayService=null;
                }
            };
            if (!getContext().bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE)) {
                getContext().unbindService(serviceConnection);
                serviceConnection=null;
            }
        }else {
            EventBus.getDefault().post(videoPlayMessage);
        }
    }

    public XMVideoPlayService getVideoPlayService() {
        return videoPlayService;
    }
    private List<VideoPlayMessage> videoPlayMessages;
    public List<VideoPlayMessage> getVideoPlayMessages() {
        // Never returns null. When nothing has been queued yet, this is a new empty list that is
        // not stored.
        return videoPlayMessages==null?new ArrayList<>():videoPlayMessages;
    }

}
