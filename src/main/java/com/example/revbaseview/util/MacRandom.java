package com.example.revbaseview.util;

import java.util.Locale;
import java.util.Random;

/**
 * Random MAC addresses.
 */
public class MacRandom {

    /**
     * A random address in the 52:54:00 block that QEMU uses for virtual network cards, e.g.
     * "52:54:00:3a:0f:c1". The block is locally administered, so it never clashes with real
     * hardware.
     */
    public static String randomMac4Qemu() {
        Random random = new Random();
        return String.format(Locale.US, "52:54:00:%02x:%02x:%02x",
                random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
