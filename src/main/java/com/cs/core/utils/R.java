package com.cs.core.utils;

public final class R {

    private R() {
    }

}
