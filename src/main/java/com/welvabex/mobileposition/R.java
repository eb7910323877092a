package com.welvabex.mobileposition;

public final class R {
    public static final class attr {
        public static final int cameraBearing = 0x7f010001;
        public static final int cameraTargetLat = 0x7f010002;
        public static final int cameraTargetLng = 0x7f010003;
        public static final int cameraTilt = 0x7f010004;
        public static final int cameraZoom = 0x7f010005;
        public static final int mapType = 0x7f010000;
        public static final int uiCompass = 0x7f010006;
        public static final int uiRotateGestures = 0x7f010007;
        public static final int uiScrollGestures = 0x7f010008;
        public static final int uiTiltGestures = 0x7f010009;
        public static final int uiZoomControls = 0x7f01000a;
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class color {
        public static final int all_bkgrd = 0x7f040013;
        public static final int all_transp = 0x7f040015;
        public static final int banner_bkg = 0x7f040014;
        public static final int bkg_about = 0x7f040012;
        public static final int bkg_color = 0x7f04000f;
        public static final int bkg_color_textview = 0x7f040010;
        public static final int black_color = 0x7f040011;
        public static final int button_bkg_color = 0x7f04000a;
        public static final int button_text_color = 0x7f04000b;
        public static final int buttonoff_text_color = 0x7f04000c;
        public static final int common_action_bar_splitter = 0x7f040009;
        public static final int common_signin_btn_dark_text_default = 0x7f040000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
        public static final int common_signin_btn_dark_text_focused = 0x7f040003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
        public static final int common_signin_btn_default_background = 0x7f040008;
        public static final int common_signin_btn_light_text_default = 0x7f040004;
        public static final int common_signin_btn_light_text_disabled = 0x7f040006;
        public static final int common_signin_btn_light_text_focused = 0x7f040007;
        public static final int common_signin_btn_light_text_pressed = 0x7f040005;
        public static final int common_signin_btn_text_dark = 0x7f040017;
        public static final int common_signin_btn_text_light = 0x7f040018;
        public static final int display_text = 0x7f040016;
        public static final int gps_off = 0x7f04000d;
        public static final int gps_on = 0x7f04000e;
    }
    public static final class drawable {
        public static final int car_icon = 0x7f020000;
        public static final int common_signin_btn_icon_dark = 0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020005;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020006;
        public static final int common_signin_btn_icon_focus_light = 0x7f020007;
        public static final int common_signin_btn_icon_light = 0x7f020008;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020009;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000c;
        public static final int common_signin_btn_text_dark = 0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020010;
        public static final int common_signin_btn_text_disabled_light = 0x7f020011;
        public static final int common_signin_btn_text_focus_dark = 0x7f020012;
        public static final int common_signin_btn_text_focus_light = 0x7f020013;
        public static final int common_signin_btn_text_light = 0x7f020014;
        public static final int common_signin_btn_text_normal_dark = 0x7f020015;
        public static final int common_signin_btn_text_normal_light = 0x7f020016;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020017;
        public static final int common_signin_btn_text_pressed_light = 0x7f020018;
        public static final int welvabex_logo = 0x7f020019;
        public static final int welvabex_logo_bkgrd = 0x7f02001a;
        public static final int welvabex_slogan = 0x7f02001b;
        public static final int exit_banner = 0x7f02001c;
        public static final int hand = 0x7f02001d;
        public static final int ic_launcher = 0x7f02001e;
        public static final int logo_banner_en = 0x7f02001f;
        public static final int logo_banner_es = 0x7f020020;
        public static final int mobileposition_bkgrd = 0x7f020021;
        public static final int mobileposition_car = 0x7f020022;
        public static final int mobileposition_logo = 0x7f020023;
        public static final int textview_bkgrd = 0x7f020024;
    }
    public static final class id {
        public static final int about_content = 0x7f05001e;
        public static final int about_view = 0x7f050006;
        public static final int adViewBottom = 0x7f050010;
        public static final int adViewTopMap = 0x7f05000a;
        public static final int adViewTopSave = 0x7f05001d;
        public static final int banner_bitmap = 0x7f050012;
        public static final int banner_button = 0x7f050013;
        public static final int banner_layout = 0x7f050011;
        public static final int exit_banner_button = 0x7f050014;
        public static final int exit_map = 0x7f050009;
        public static final int gps_status_mapcar = 0x7f050008;
        public static final int gps_status_save = 0x7f050017;
        public static final int hybrid = 0x7f050004;
        public static final int info_display = 0x7f05001b;
        public static final int man_pos_button = 0x7f05001a;
        public static final int map_api = 0x7f050007;
        public static final int map_save = 0x7f050015;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int progress_countdown = 0x7f050016;
        public static final int rec_button_layout = 0x7f05000e;
        public static final int recover_button = 0x7f05000f;
        public static final int satellite = 0x7f050002;
        public static final int save_button = 0x7f05000d;
        public static final int save_button_layout = 0x7f05000c;
        public static final int save_now_button = 0x7f05001c;
        public static final int scrollView1 = 0x7f050005;
        public static final int search_display_layout = 0x7f050019;
        public static final int search_layout = 0x7f050018;
        public static final int terrain = 0x7f050003;
        public static final int wheresmycar_layout = 0x7f05000b;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int activity_maps_api = 0x7f030001;
        public static final int activity_mobile_position = 0x7f030002;
        public static final int activity_save_car_pos = 0x7f030003;
        public static final int welcome = 0x7f030004;
    }
    public static final class menu {
        public static final int activity_mobile_position = 0x7f080000;
    }
    public static final class string {
        public static final int about_title = 0x7f060028;
        public static final int app_name = 0x7f060034;
        public static final int auth_client_availability_notification_title = 0x7f06000f;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060010;
        public static final int auth_client_requested_by_msg = 0x7f060011;
        public static final int banner_descr = 0x7f06001e;
        public static final int clickslastpos = 0x7f060031;
        public static final int clickssavepos = 0x7f060030;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_unknown_issue = 0x7f060009;
        public static final int common_google_play_services_unsupported_text = 0x7f06000b;
        public static final int common_google_play_services_unsupported_title = 0x7f06000a;
        public static final int common_google_play_services_update_button = 0x7f06000c;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f06000d;
        public static final int common_signin_button_text_long = 0x7f06000e;
        public static final int display_manual_msg = 0x7f060024;
        public static final int display_search_msg = 0x7f060023;
        public static final int empty = 0x7f06002f;
        public static final int exit_descr = 0x7f06001f;
        public static final int exit_map = 0x7f06001a;
        public static final int go_gps_settings = 0x7f060018;
        public static final int gps_msg = 0x7f060017;
        public static final int gps_off = 0x7f06002d;
        public static final int gps_on = 0x7f06002c;
        public static final int last_button = 0x7f060016;
        public static final int latitude = 0x7f06002a;
        public static final int loc_no_found = 0x7f060026;
        public static final int location_client_ulr_inactive_age_under_13 = 0x7f060012;
        public static final int location_client_ulr_inactive_age_unknown = 0x7f060013;
        public static final int location_client_ulr_inactive_unknown_restriction = 0x7f060014;
        public static final int longitude = 0x7f060029;
        public static final int man_pos_descr = 0x7f060021;
        public static final int man_pos_msg = 0x7f060025;
        public static final int map_position_msg = 0x7f060022;
        public static final int menu_settings = 0x7f06001d;
        public static final int net_no_found = 0x7f060027;
        public static final int no_desc = 0x7f060032;
        public static final int notif_message = 0x7f06001c;
        public static final int notif_text = 0x7f06001b;
        public static final int notif_title = 0x7f060033;
        public static final int placeupp_market_link = 0x7f06002e;
        public static final int save_button = 0x7f060015;
        public static final int save_now_button = 0x7f060020;
        public static final int search_best_pos_msg = 0x7f060019;
        public static final int tag_frame_gps = 0x7f06002b;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppBaseTheme_NoTitleBar = 0x7f070001;
        public static final int AppBaseTheme_NoTitleBar_Fullscreen = 0x7f070002;
        public static final int AppTheme = 0x7f070003;
        public static final int AppTheme_NoTitleBar = 0x7f070004;
        public static final int AppTheme_NoTitleBar_Fullscreen = 0x7f070005;
    }
    public static final class styleable {
        public static final int[] MapAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
