package com.cs.core.functionSet;

public final class R {

    private R() {
    }

}
