package com.eldedor.android.mediation.impl.bd;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int adBackground = 2130968613;
        public static final int adContentPadding = 2130968614;
        public static final int adCtaBackground = 2130968615;
        public static final int adCtaTextColor = 2130968616;
        public static final int adDescriptionTextColor = 2130968617;
        public static final int adIconBackground = 2130968618;
        public static final int adTag = 2130968619;
        public static final int adTagTextColor = 2130968620;
        public static final int adTitleBarBackground = 2130968621;
        public static final int adTitleTextColor = 2130968622;
        public static final int carrackCornerOnLeftBottom = 2130968739;
        public static final int carrackCornerOnLeftTop = 2130968740;
        public static final int carrackCornerOnRightBottom = 2130968741;
        public static final int carrackCornerOnRightTop = 2130968742;
        public static final int carrackCornerRadius = 2130968743;
        public static final int ctaElevation = 2130968871;
        public static final int ctaShimmer = 2130968872;
        public static final int fitType = 2130968979;
        public static final int mediaStyle = 2130969265;
    }

    public static final class color {
        private color() {
        }

        public static final int ad_action_color = 2131099688;
        public static final int ad_description_color = 2131099689;
        public static final int ad_title_color = 2131099690;
        public static final int button_color = 2131099726;
        public static final int button_color_h = 2131099727;
        public static final int dialog_style_large_color_primary = 2131099794;
        public static final int feeds_strip_ad_cta_color = 2131099810;
        public static final int feeds_strip_v2_ad_description_text_color = 2131099811;
        public static final int feeds_strip_v2_ad_shadow_color = 2131099812;
        public static final int material_tag_text_color = 2131099857;
        public static final int native_interstitial_ad_bg = 2131099921;
        public static final int transparent_ad_cta_color = 2131099964;
        public static final int transparent_ad_description_color = 2131099965;
        public static final int transparent_ad_text_color = 2131099966;
        public static final int white_ad_cta_color = 2131100033;
        public static final int white_ad_description_color = 2131100034;
        public static final int white_ad_text_color = 2131100035;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_padding = 2131165272;
        public static final int ad_corner = 2131165275;
        public static final int ad_no_padding = 2131165276;
        public static final int ad_padding = 2131165277;
        public static final int album_media_padding = 2131165280;
        public static final int banner_60_wider_cta_cta_height = 2131165283;
        public static final int banner_60_wider_cta_height = 2131165284;
        public static final int button_height = 2131165291;
        public static final int button_width = 2131165292;
        public static final int corner = 2131165310;
        public static final int dialog_style_ad_padding = 2131165362;
        public static final int dialog_style_button_height = 2131165363;
        public static final int dialog_style_margin_bottom = 2131165364;
        public static final int dialog_style_margin_top = 2131165365;
        public static final int dialog_style_small_icon_margin = 2131165366;
        public static final int dialog_style_small_v2_ad_padding = 2131165367;
        public static final int dialog_style_small_v2_margin_bottom = 2131165368;
        public static final int dialog_style_small_v3_icon_width = 2131165369;
        public static final int feeds_banner_ad_image_height = 2131165377;
        public static final int feeds_button_padding = 2131165378;
        public static final int feeds_strip_ad_image_height = 2131165382;
        public static final int feeds_strip_ad_image_width = 2131165383;
        public static final int feeds_strip_height = 2131165384;
        public static final int feeds_strip_v2_ad_height = 2131165386;
        public static final int feeds_strip_v2_ad_image_height = 2131165387;
        public static final int feeds_strip_v2_ad_image_width = 2131165388;
        public static final int full_screen_icon_corner = 2131165394;
        public static final int full_screen_mopub_height = 2131165395;
        public static final int full_screen_mopub_width = 2131165396;
        public static final int half_icon_large_size = 2131165398;
        public static final int icon_corner = 2131165408;
        public static final int icon_large_size = 2131165409;
        public static final int icon_size = 2131165410;
        public static final int ime_keyboard_banner_cta_height = 2131165411;
        public static final int ime_keyboard_banner_cta_height_60 = 2131165412;
        public static final int ime_keyboard_banner_cta_width = 2131165413;
        public static final int ime_keyboard_banner_cta_width_60 = 2131165414;
        public static final int ime_keyboard_banner_height = 2131165415;
        public static final int ime_keyboard_banner_height_60 = 2131165417;
        public static final int ime_keyboard_banner_icon_size = 2131165418;
        public static final int ime_keyboard_banner_tag_size = 2131165419;
        public static final int interstitial_button_height = 2131165421;
        public static final int interstitial_button_text_size = 2131165422;
        public static final int interstitial_description_size = 2131165423;
        public static final int interstitial_icon_size = 2131165424;
        public static final int interstitial_title_size = 2131165425;
        public static final int large_button_height = 2131165429;
        public static final int max_button_width = 2131165478;
        public static final int mediation_banner_height = 2131165480;
        public static final int mediation_banner_width = 2131165481;
        public static final int mediation_square_height = 2131165482;
        public static final int mediation_square_width = 2131165483;
        public static final int min_button_height = 2131165484;
        public static final int min_button_width = 2131165485;
        public static final int one_dp = 2131165686;
        public static final int small_button_height = 2131165692;
        public static final int small_button_padding = 2131165693;
        public static final int small_button_width = 2131165694;
        public static final int tag_height = 2131165707;
        public static final int tag_margin = 2131165708;
        public static final int tag_radius = 2131165709;
        public static final int tag_width = 2131165710;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int blue_pill_cta_bg = 2131230872;
        public static final int dvc_close = 2131230918;
        public static final int empty_icon = 2131230919;
        public static final int feed_strip_label_background = 2131230924;
        public static final int full_screen_cta_bg = 2131230928;
        public static final int interstitial_close = 2131231004;
        public static final int material_btn_bg = 2131231005;
        public static final int material_tag_bg = 2131231017;
        public static final int transparent_material_bg = 2131231104;
        public static final int transparent_material_cta_bg = 2131231105;
        public static final int white_material_bg = 2131231308;
        public static final int white_material_cta_bg = 2131231309;
    }

    public static final class id {
        private id() {
        }

        public static final int album = 2131296334;
        public static final int crop = 2131296474;
        public static final int inside = 2131296631;
        public static final int original = 2131296794;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820614;
        public static final int call = 2131820657;
        public static final int install = 2131820777;
        public static final int open_connection = 2131820868;
        public static final int open_in_app = 2131820869;
    }

    public static final class style {
        private style() {
        }

        public static final int AdFeedsBanner = 2131886084;
        public static final int AdFeedsStrip = 2131886085;
        public static final int AdFeedsStrip_Right = 2131886086;
        public static final int AdTransparent = 2131886087;
        public static final int AdWhite = 2131886088;
        public static final int AdapterLoadActivity = 2131886089;
        public static final int FeedsCardTitleTextStyle = 2131886333;
        public static final int FullScreenNativeAd = 2131886334;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] MaterialImageViewCompat = {2130968739, 2130968740, 2130968741, 2130968742, 2130968743};
        public static final int MaterialImageViewCompat_carrackCornerOnLeftBottom = 0;
        public static final int MaterialImageViewCompat_carrackCornerOnLeftTop = 1;
        public static final int MaterialImageViewCompat_carrackCornerOnRightBottom = 2;
        public static final int MaterialImageViewCompat_carrackCornerOnRightTop = 3;
        public static final int MaterialImageViewCompat_carrackCornerRadius = 4;
        public static final int[] MaterialMediaViewCompat = {2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968979, 2130969265};
        public static final int MaterialMediaViewCompat_carrackCornerOnLeftBottom = 0;
        public static final int MaterialMediaViewCompat_carrackCornerOnLeftTop = 1;
        public static final int MaterialMediaViewCompat_carrackCornerOnRightBottom = 2;
        public static final int MaterialMediaViewCompat_carrackCornerOnRightTop = 3;
        public static final int MaterialMediaViewCompat_carrackCornerRadius = 4;
        public static final int MaterialMediaViewCompat_fitType = 5;
        public static final int MaterialMediaViewCompat_mediaStyle = 6;
        public static final int[] MaterialViewCompat = {2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968871, 2130968872};
        public static final int MaterialViewCompat_adBackground = 0;
        public static final int MaterialViewCompat_adContentPadding = 1;
        public static final int MaterialViewCompat_adCtaBackground = 2;
        public static final int MaterialViewCompat_adCtaTextColor = 3;
        public static final int MaterialViewCompat_adDescriptionTextColor = 4;
        public static final int MaterialViewCompat_adIconBackground = 5;
        public static final int MaterialViewCompat_adTag = 6;
        public static final int MaterialViewCompat_adTagTextColor = 7;
        public static final int MaterialViewCompat_adTitleBarBackground = 8;
        public static final int MaterialViewCompat_adTitleTextColor = 9;
        public static final int MaterialViewCompat_ctaElevation = 10;
        public static final int MaterialViewCompat_ctaShimmer = 11;
    }

    public static final class xml {
        private xml() {
        }

        public static final int bd_file_paths = 2132017153;
    }
}
