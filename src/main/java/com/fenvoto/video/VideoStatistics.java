/*
 * Tallies frame statistics in one shared instance: addFrameInfo passes each FrameInfo to
 * frameQueue.a and starts a StatisticsThread unless running is already set. The thread loops while
 * running, casts what frameQueue.a(0) returns to FrameInfo, calls b(0) and updates the counters,
 * sleeping 500 ms whenever b() is not positive. clean zeroes all counters, clears running so the
 * loop ends at its next check, and calls frameQueue.a().
 */
package com.fenvoto.video;

import com.fenvoto.frame.FrameInfo;
import com.xm.sdk.bean.d;
import com.xm.sdk.log.XMLog;

public class VideoStatistics {

    /**
     * Holder idiom: INSTANCE is created when the JVM first initializes this nested class, which
     * happens on the first getInstance call.
     */
    private static class SingletonHolder {
        private static VideoStatistics INSTANCE = new VideoStatistics();
    }

    public static VideoStatistics getInstance() {
        return SingletonHolder.INSTANCE;
    }

    d frameQueue = new d();
    long frameCount;
    long totalSize;
    long videoFrameCount;
    long audioFrameCount;
    long otherFrameCount;
    long errorFrameCount;


    long counterH;
    long counterI;
    long counterJ;
    long counterK;
    long counterL;
    long counterM;

    boolean running;

    /**
     * Synchronized so concurrent callers cannot both see running as false and start two threads.
     */
    public synchronized void addFrameInfo(FrameInfo info) {
        frameQueue.a(info);
        if (!running) {
            running = true;
            new StatisticsThread().start();
        }
    }

    private class StatisticsThread extends Thread {
        VideoStatistics stats = VideoStatistics.this;

        @Override
        public void run() {
            while (stats.running) {
                if (stats.frameQueue.b() > 0) {
                    try {
                        FrameInfo frame = (FrameInfo) stats.frameQueue.a(0);
                        stats.frameQueue.b(0);
                        ++stats.frameCount;
                        // E.g. a frame of size 100 with status 0 and a frame of size 50 with
                        // status 3 give totalSize 100 and errorFrameCount 1.
                        if (frame.getStatus() == 0) {
                            stats.totalSize += frame.getSize();
                        }else {
                            stats.errorFrameCount += 1;
                        }
                        switch (frame.getType()) {
                            case 1:
                                ++stats.videoFrameCount;
                                break;
                            case 2:
                                ++stats.audioFrameCount;
                                break;
                            default:
                                ++stats.otherFrameCount;
                        }

                    } catch (Exception e) {
                        XMLog.log(e);
                    }
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void clean()
    {
        frameCount = 0;
        running = false;
        totalSize = 0;
        videoFrameCount = 0;
        audioFrameCount = 0;
        otherFrameCount = 0;
        errorFrameCount = 0;
        counterH = 0;
        counterI = 0;
        counterJ = 0;
        counterK = 0;
        counterL = 0;
        counterM = 0;
        frameQueue.a();
    }
}
