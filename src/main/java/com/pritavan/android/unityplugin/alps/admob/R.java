package com.pritavan.android.unityplugin.alps.admob;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adSize=2130903074;
        public static final int adUnitId=2130903075;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] AdMobViewAttributes={
	2130903074, 2130903075
        };
        public static final int AdMobViewAttributes_adSize=0;
        public static final int AdMobViewAttributes_adUnitId=1;

        private styleable() {}
    }
}
