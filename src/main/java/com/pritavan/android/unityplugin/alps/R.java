package com.pritavan.android.unityplugin.alps;

public final class R {
    private R() {}

    public static final class attr {
        public static final int email=2130903175;
        public static final int facebook_id=2130903177;
        public static final int googleplus_id=2130903192;
        public static final int has_alpha=2130903193;
        public static final int twitter_id=2130903324;

        private attr() {}
    }

    public static final class color {
        public static final int holo_blue_bright=2131034160;

        private color() {}
    }

    public static final class drawable {
        public static final int alps_button_background=2131165270;
        public static final int alps_checker=2131165271;
        public static final int alps_colorpicker_line=2131165272;
        public static final int alps_colorpicker_ring=2131165273;
        public static final int alps_fb_icon=2131165274;
        public static final int alps_google_play=2131165275;
        public static final int alps_gp_icon=2131165276;
        public static final int alps_mail_icon=2131165277;
        public static final int alps_twr_icon=2131165278;
        public static final int app_icon=2131165279;
        public static final int thumbnail=2131165319;

        private drawable() {}
    }

    public static final class id {
        public static final int checkbox_pref_checkbox=2131230792;
        public static final int color_pref_colorView=2131230800;
        public static final int fb_iconview=2131230814;
        public static final int gp_iconview=2131230821;
        public static final int id_settings_dialog_color_alpha=2131230830;
        public static final int id_settings_dialog_color_button_cancel=2131230831;
        public static final int id_settings_dialog_color_button_ok=2131230832;
        public static final int id_settings_dialog_color_hex=2131230833;
        public static final int id_settings_dialog_color_hex_prefix=2131230834;
        public static final int id_settings_dialog_color_hue=2131230835;
        public static final int id_settings_dialog_color_preview=2131230836;
        public static final int id_settings_dialog_color_root=2131230837;
        public static final int id_settings_dialog_color_saturation=2131230838;
        public static final int id_settings_dialog_filepicker_path=2131230839;
        public static final int iconslist=2131230829;
        public static final int image_appicon=2131230842;
        public static final int mail_iconview=2131230850;
        public static final int slider_pref_seekBar=2131230891;
        public static final int spinner_pref_spinner=2131230893;
        public static final int store_iconview=2131230898;
        public static final int text_description=2131230914;
        public static final int text_pref_editText=2131230915;
        public static final int widget_frame=2131230929;
        public static final int wtr_iconview=2131230932;

        private id() {}
    }

    public static final class layout {
        public static final int alps_dialog_colorpicker=2131427357;
        public static final int alps_preference_checkbox=2131427360;
        public static final int alps_preference_color=2131427361;
        public static final int alps_preference_connect=2131427362;
        public static final int alps_preference_otherapps=2131427363;
        public static final int alps_preference_slider=2131427364;
        public static final int alps_preference_spinner=2131427365;
        public static final int alps_preference_text=2131427366;

        private layout() {}
    }

    public static final class string {
        public static final int not_ready=2131558431;

        private string() {}
    }

    public static final class styleable {
        public static final int[] ColorPreferenceAttributes={
	2130903193
        };
        public static final int ColorPreferenceAttributes_has_alpha=0;
        public static final int[] SpinnerPreference={
	16842930
        };
        public static final int SpinnerPreference_android_entries=0;
        public static final int[] SupportPreferenceAttributes={
	2130903175, 2130903177, 2130903192, 2130903324
        };
        public static final int SupportPreferenceAttributes_email=0;
        public static final int SupportPreferenceAttributes_facebook_id=1;
        public static final int SupportPreferenceAttributes_googleplus_id=2;
        public static final int SupportPreferenceAttributes_twitter_id=3;

        private styleable() {}
    }

    public static final class xml {
        public static final int alps_wallpaper=2131755010;

        private xml() {}
    }
}
