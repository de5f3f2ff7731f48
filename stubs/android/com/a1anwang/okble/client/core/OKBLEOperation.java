// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers: only the operation kinds and the listener interfaces that the app implements
// for writes, reads, notify/indicate and MTU changes.
package com.a1anwang.okble.client.core;

public abstract class OKBLEOperation {

    public enum OperationType {
        OperationType_Read,
        OperationType_Write,
        OperationType_Notify_Or_Indicate,
        OperationType_Change_MTU
    }

    /**
     * Common part of every operation listener: success of the queued operation, or a failure with
     * a code and a description.
     */
    public interface OperationListener {
        void onFail(int code, String errMsg);

        void onExecuteSuccess(OperationType type);
    }

    public interface WriteOperationListener extends OperationListener {
        void onWriteValue(byte[] value);
    }

    public interface ReadOperationListener extends OperationListener {
        void onReadValue(byte[] value);
    }

    public interface NotifyOrIndicateOperationListener extends OperationListener {
        void onNotifyOrIndicateComplete();
    }

    public interface ChangeMTUListener extends OperationListener {
        void onMtuChange(int mtu);
    }
}
