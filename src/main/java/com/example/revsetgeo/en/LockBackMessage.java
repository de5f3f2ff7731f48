/*
 * Wraps a single LockMessage in a Serializable holder. Serializing an instance succeeds only if
 * the held LockMessage is null or is itself serializable; otherwise Java serialization throws
 * NotSerializableException.
 */
package com.example.revsetgeo.en;

import androidx.annotation.NonNull;

import com.example.servicedata.lockMsg.LockMessage;

import java.io.Serializable;

/**
 * 包装门锁消息的可序列化类
 */
public class LockBackMessage implements Serializable {
    private LockMessage lockMessage;

    public LockMessage getLockMessage() {
        return lockMessage;
    }

    public void setLockMessage(LockMessage lockMessage) {
        this.lockMessage = lockMessage;
    }

    public LockBackMessage() {
    }

    public LockBackMessage(LockMessage lockMessage) {
        this.lockMessage = lockMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // A null lockMessage is printed as "null", for example after the
        // no-argument constructor.
        return "LockBackMessage{" +
                "lockMessage=" + lockMessage +
                '}';
    }
}
