package com.bradavex.libpref;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int civ_link = 0x7f03004e;
        public static final int bar_length = 0x7f030039;
        public static final int bar_orientation_horizontal = 0x7f03003a;
        public static final int bar_pointer_halo_radius = 0x7f03003b;
        public static final int bar_pointer_radius = 0x7f03003c;
        public static final int bar_thickness = 0x7f03003d;
        public static final int color_center_halo_radius = 0x7f03005e;
        public static final int color_center_radius = 0x7f03005f;
        public static final int color_pointer_halo_radius = 0x7f030060;
        public static final int color_pointer_radius = 0x7f030061;
        public static final int color_wheel_radius = 0x7f030062;
        public static final int color_wheel_thickness = 0x7f030063;
    }
    public static final class drawable {
        private drawable() {}
        public static final int color_preview_circle = 0x7f070068;
        public static final int color_preview_rectangle = 0x7f070069;
        public static final int facebook = 0x7f07006a;
        public static final int getmore71 = 0x7f070070;
        public static final int getmorewallpapers_2 = 0x7f070072;
        public static final int google = 0x7f070073;
        public static final int bradavex = 0x7f070074;
        public static final int rateit = 0x7f070082;
        public static final int share = 0x7f070084;
        public static final int twitter = 0x7f07008a;
    }
    public static final class dimen {
        private dimen() {}
        public static final int bar_length = 0x7f06004e;
        public static final int bar_pointer_halo_radius = 0x7f06004f;
        public static final int bar_pointer_radius = 0x7f060050;
        public static final int bar_thickness = 0x7f060051;
        public static final int color_center_halo_radius = 0x7f060052;
        public static final int color_center_radius = 0x7f060053;
        public static final int color_pointer_halo_radius = 0x7f060054;
        public static final int color_pointer_radius = 0x7f060055;
        public static final int color_wheel_thickness = 0x7f060057;
        public static final int color_wheel_radius = 0x7f060056;
    }
    public static final class id {
        private id() {}
        public static final int blogButton = 0x7f080043;
        public static final int colorPicker = 0x7f08004c;
        public static final int colorPickerSaturationBar = 0x7f08004d;
        public static final int colorPickerValueBar = 0x7f08004e;
        public static final int colorPreviewImage = 0x7f08004f;
        public static final int facebookButton = 0x7f08005d;
        public static final int hexColor = 0x7f080067;
        public static final int hexColorText = 0x7f080068;
        public static final int bradavex_id_activity_button_settings = 0x7f080083;
        public static final int bradavex_id_activity_button_wallpaper = 0x7f080084;
        public static final int rateit = 0x7f080094;
        public static final int shareButton = 0x7f0800a6;
        public static final int twitterButton =  0x7f0800ca;
        public static final int get_greenGrass = 0x7f080064;
        public static final int wallpaper_text = 0x7f0800d0;
        public static final int wallpaper_imageMore = 0x7f0800cf;
        public static final int linearLayoutIcons = 0x7f08007f;
    }
    public static final class layout {
        private layout() {}
        public static final int color_picker_dialog = 0x7f0b0027;
        public static final int color_preview = 0x7f0b0028;
        public static final int getmore = 0x7f0b002e;
        public static final int icons = 0x7f0b002f;
        public static final int bradavex_activity_layout = 0x7f0b0030;
        public static final int rateit = 0x7f0b0037;
    }
    public static final class string {
        private string() {}
        public static final int thx_open = 0x7f0d0023;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] ClickImageView = {
                0x7f03004e
        };
        public static final int[] ColorBars = {
                0x7f030039, 0x7f03003a, 0x7f03003b, 0x7f03003c, 0x7f03003d
        };
        public static final int[] ColorPicker = {
                0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063
        };
        public static final int ClickImageView_civ_link = 0;
        public static final int ColorBars_bar_length = 0;
        public static final int ColorBars_bar_orientation_horizontal = 1;
        public static final int ColorBars_bar_pointer_halo_radius = 2;
        public static final int ColorBars_bar_pointer_radius = 3;
        public static final int ColorBars_bar_thickness = 4;
        public static final int ColorPicker_color_center_halo_radius = 0;
        public static final int ColorPicker_color_center_radius = 1;
        public static final int ColorPicker_color_pointer_halo_radius = 2;
        public static final int ColorPicker_color_pointer_radius = 3;
        public static final int ColorPicker_color_wheel_radius = 4;
        public static final int ColorPicker_color_wheel_thickness = 5;
    }
}
