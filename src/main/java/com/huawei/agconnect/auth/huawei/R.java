package com.huawei.agconnect.auth.huawei;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int hwid_button_theme = 2130969057;

        public static final int hwid_color_policy = 2130969058;

        public static final int hwid_corner_radius = 2130969059;
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2131099785;

        public static final int emui_color_gray_10 = 2131099786;

        public static final int emui_color_gray_7 = 2131099787;

        public static final int hwid_auth_button_color_black = 2131099812;

        public static final int hwid_auth_button_color_border = 2131099813;

        public static final int hwid_auth_button_color_gray = 2131099814;

        public static final int hwid_auth_button_color_red = 2131099815;

        public static final int hwid_auth_button_color_text_black = 2131099816;

        public static final int hwid_auth_button_color_text_white = 2131099817;

        public static final int hwid_auth_button_color_white = 2131099818;

        public static final int upsdk_color_gray_1 = 2131099998;

        public static final int upsdk_color_gray_10 = 2131099999;

        public static final int upsdk_color_gray_7 = 2131100000;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int upsdk_margin_l = 2131166096;

        public static final int upsdk_margin_m = 2131166097;

        public static final int upsdk_margin_xs = 2131166098;

        public static final int upsdk_master_body_2 = 2131166099;

        public static final int upsdk_master_subtitle = 2131166100;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int hwid_auth_button_background = 2131230880;

        public static final int hwid_auth_button_normal = 2131230881;

        public static final int hwid_auth_button_round_black = 2131230882;

        public static final int hwid_auth_button_round_normal = 2131230883;

        public static final int hwid_auth_button_round_white = 2131230884;

        public static final int hwid_auth_button_white = 2131230885;

        public static final int upsdk_cancel_bg = 2131231024;

        public static final int upsdk_cancel_normal = 2131231025;

        public static final int upsdk_cancel_pressed_bg = 2131231026;

        public static final int upsdk_third_download_bg = 2131231027;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 2131296318;

        public static final int allsize_textview = 2131296347;

        public static final int appsize_textview = 2131296351;

        public static final int cancel_bg = 2131296380;

        public static final int cancel_imageview = 2131296383;

        public static final int content_layout = 2131296417;

        public static final int content_textview = 2131296418;

        public static final int divider = 2131296458;

        public static final int download_info_progress = 2131296459;

        public static final int enable_service_text = 2131296475;

        public static final int hms_message_text = 2131296550;

        public static final int hms_progress_bar = 2131296551;

        public static final int hms_progress_text = 2131296552;

        public static final int hwid_button_theme_full_title = 2131296560;

        public static final int hwid_button_theme_no_title = 2131296561;

        public static final int hwid_color_policy_black = 2131296562;

        public static final int hwid_color_policy_gray = 2131296563;

        public static final int hwid_color_policy_red = 2131296564;

        public static final int hwid_color_policy_white = 2131296565;

        public static final int hwid_color_policy_white_with_border = 2131296566;

        public static final int hwid_corner_radius_large = 2131296567;

        public static final int hwid_corner_radius_medium = 2131296568;

        public static final int hwid_corner_radius_small = 2131296569;

        public static final int name_layout = 2131296750;

        public static final int name_textview = 2131296751;

        public static final int scroll_layout = 2131296851;

        public static final int size_layout = 2131296878;

        public static final int third_app_dl_progress_text = 2131296961;

        public static final int third_app_dl_progressbar = 2131296962;

        public static final int third_app_warn_text = 2131296963;

        public static final int version_layout = 2131297026;

        public static final int version_textview = 2131297027;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 2131492919;

        public static final int hms_download_progress = 2131492979;

        public static final int upsdk_app_dl_progress_dialog = 2131493140;

        public static final int upsdk_ota_update_view = 2131493141;
    }

    public static final class string {
        private string() {
        }

        public static final int ag_sdk_cbg_root = 2131820571;

        public static final int hms_abort = 2131820688;

        public static final int hms_abort_message = 2131820689;

        public static final int hms_apk_not_installed_hints = 2131820690;

        public static final int hms_bindfaildlg_message = 2131820691;

        public static final int hms_bindfaildlg_title = 2131820692;

        public static final int hms_cancel = 2131820693;

        public static final int hms_cancel_after_cancel = 2131820694;

        public static final int hms_cancel_install_message = 2131820695;

        public static final int hms_check_failure = 2131820696;

        public static final int hms_checking = 2131820697;

        public static final int hms_confirm = 2131820698;

        public static final int hms_download_failure = 2131820699;

        public static final int hms_download_no_space = 2131820700;

        public static final int hms_download_retry = 2131820701;

        public static final int hms_downloading_loading = 2131820702;

        public static final int hms_install = 2131820703;

        public static final int hms_install_after_cancel = 2131820704;

        public static final int hms_install_message = 2131820706;

        public static final int hms_is_spoof = 2131820707;

        public static final int hms_retry = 2131820711;

        public static final int hms_spoof_hints = 2131820712;

        public static final int hms_update = 2131820713;

        public static final int hms_update_continue = 2131820714;

        public static final int hms_update_message = 2131820715;

        public static final int hms_update_message_new = 2131820716;

        public static final int hms_update_nettype = 2131820717;

        public static final int hms_update_title = 2131820718;

        public static final int hwid_huawei_login_button_text = 2131820720;

        public static final int upsdk_app_download_info_new = 2131820855;

        public static final int upsdk_app_download_installing = 2131820856;

        public static final int upsdk_app_size = 2131820857;

        public static final int upsdk_app_version = 2131820858;

        public static final int upsdk_appstore_install = 2131820859;

        public static final int upsdk_cancel = 2131820860;

        public static final int upsdk_checking_update_prompt = 2131820861;

        public static final int upsdk_choice_update = 2131820862;

        public static final int upsdk_detail = 2131820863;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131820864;

        public static final int upsdk_mobile_dld_warn = 2131820865;

        public static final int upsdk_no_available_network_prompt_toast = 2131820866;

        public static final int upsdk_ota_app_name = 2131820867;

        public static final int upsdk_ota_cancel = 2131820868;

        public static final int upsdk_ota_force_cancel_new = 2131820869;

        public static final int upsdk_ota_notify_updatebtn = 2131820870;

        public static final int upsdk_ota_title = 2131820871;

        public static final int upsdk_storage_utils = 2131820872;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131820873;

        public static final int upsdk_third_app_dl_install_failed = 2131820874;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131820875;

        public static final int upsdk_update_check_no_new_version = 2131820876;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Translucent = 2131886305;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] HuaweiIdAuthButton = {2130969057, 2130969058, 2130969059};

        public static final int HuaweiIdAuthButton_hwid_button_theme = 0x00000000;

        public static final int HuaweiIdAuthButton_hwid_color_policy = 0x00000001;

        public static final int HuaweiIdAuthButton_hwid_corner_radius = 0x00000002;
    }
}
