package com.ralrato;

public final class Build {
    // The current version
    public static final String VERSION = "1.0.9";
}
