package com.example.revdeviceset.notification;

/**
 * One push switch row: its name, whether it is on (1) or off (0) as the server keeps it, and
 * which switch it is (1 locked, 2 unlocked, 3 door opened, 4 door closed, 5 hub power-on).
 */
public class NotificationModel {
    private final String name;
    private int open;
    private final int type;

    public NotificationModel(String name, int open, int type) {
        this.name = name;
        this.open = open;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int isOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getType() {
        return type;
    }
}
