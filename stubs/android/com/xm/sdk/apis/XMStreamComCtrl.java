/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.apis;

import android.content.Context;
import android.text.TextUtils;

import com.xm.sdk.bean.ParamConnectDev;
import com.xm.sdk.bean.ParamConnectP2P;
import com.xm.sdk.bean.p2p.P2PInfo;
import com.xm.sdk.interfaces.av.StreamListener;
import com.xm.sdk.struct.stream.AVStreamHeader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain in-process camera: a connect succeeds for any device with a DID, the video stream is a
 * run of small frames at 15 fps (a key frame every 15), and every request is answered "ok" on a
 * background thread, as the device would answer over P2P.
 */
public class XMStreamComCtrl {
    private static final int FRAME_MS = 66;

    private StreamListener listener;
    private ParamConnectDev device;
    private volatile boolean connected;
    private volatile Thread streamThread;
    private long talkbackBytes;

    public static void initAPI(Context context, String appKey) {
    }

    public void setStreamListener(StreamListener listener) {
        this.listener = listener;
    }

    public int startConnectDevice(ParamConnectDev dev, ParamConnectP2P p2p) {
        if (dev == null || TextUtils.isEmpty(dev.getDid())) {
            return -1;
        }
        device = dev;
        connected = true;
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStartConnect(ok());
            }
        });
        return 0;
    }

    public void stopConnectDevice() {
        connected = false;
        stopFrames();
    }

    public P2PInfo getSessionInfo() {
        // While connected this gives a fixed loopback address and port, not the addresses of a
        // live P2P session.
        return connected ? new P2PInfo(0, "127.0.0.1", "127.0.0.1", 32100) : null;
    }

    public int startVideoStream() {
        if (!connected) {
            return -1;
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStartVideoStreamProcResult(ok());
            }
        });
        startFrames(-1);
        return 0;
    }

    public int stopVideoStream() {
        stopFrames();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStopVideoStreamProcResult(ok());
            }
        });
        return 0;
    }

    public int startAudioStream() {
        if (!connected) {
            return -1;
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStartAudioStreamProcResult(ok());
            }
        });
        return 0;
    }

    public int stopAudioStream() {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStopAudioStreamProcResult(ok());
            }
        });
        return 0;
    }

    public int startTalkback() {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStartTalkbackProcResult(ok());
            }
        });
        return 0;
    }

    public int stopTalkback() {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onStopTalkbackProcResult(ok());
            }
        });
        return 0;
    }

    /**
     * The talkback audio goes to no device here. It is only added to a running count, and every
     * call reports all len bytes as sent.
     */
    public int sendTalkbackAudioData(byte[] data, int off, int len) {
        talkbackBytes += len;
        return len;
    }

    public int getDeviceInformation() {
        answer(new Runnable() {
            @Override
            public void run() {
                JSONObject o = ok();
                try {
                    o.put("signal", "-50");
                } catch (JSONException ignored) {
                }
                listener.onGetDeviceInformationProcResult(o);
            }
        });
        return 0;
    }

    /**
     * The offset, date and channel are ignored. The answer is a bare "ok" that lists no recorded
     * files.
     */
    public int searchRecordFileList(int offset, String date, int channel) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onSearchRecordFileListProcResult(ok());
            }
        });
        return 0;
    }

    /** Plays a recorded clip: 10 s of frames, then the device closes the stream (push 101). */
    public int playDeviceRecordVideo(String fileDate, String fileName, int a, int b) {
        // fileDate, fileName and both ints are never read, so every clip is the same run of
        // synthetic frames.
        if (!connected) {
            return -1;
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onPlayDeviceRecordVideoProcResult(ok());
            }
        });
        startFrames(150);
        return 0;
    }

    private synchronized void startFrames(final int count) {
        stopFrames();
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long ts = 0;
                int i = 0;
                while (streamThread == Thread.currentThread() && (count < 0 || i < count)) {
                    AVStreamHeader h = new AVStreamHeader();
                    h.m_FrameType = i % 15 == 0 ? 1 : 0;
                    h.m_VideoType = 0;
                    h.m_TimeStamp = ts;
                    byte[] frame = new byte[h.m_FrameType == 1 ? 2048 : 512];
                    frame[3] = 1;
                    frame[4] = (byte) (h.m_FrameType == 1 ? 0x65 : 0x41);
                    listener.onVideoDataAVStreamHeader(frame, frame.length, h);
                    i++;
                    ts += FRAME_MS;
                    try {
                        Thread.sleep(FRAME_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (count >= 0 && streamThread == Thread.currentThread()) {
                    listener.onPushCmdRet(101, new JSONObject());
                }
            }
        }, "camera-standin-stream");
        streamThread = t;
        t.setDaemon(true);
        t.start();
    }

    private synchronized void stopFrames() {
        Thread t = streamThread;
        streamThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private void answer(final Runnable r) {
        if (listener == null) {
            return;
        }
        Thread t = new Thread(r, "camera-standin-answer");
        t.setDaemon(true);
        t.start();
    }

    private static JSONObject ok() {
        JSONObject o = new JSONObject();
        try {
            o.put("result", "ok");
        } catch (JSONException ignored) {
        }
        return o;
    }
}
