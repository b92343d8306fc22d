package com.pritavan.android.unityplugin.alps.billing;

public final class R {
    private R() {}
}
