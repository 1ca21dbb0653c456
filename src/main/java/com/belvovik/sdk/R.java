package com.belvovik.sdk;

public final class R {
   private R() {
   }

   public static final class drawable {
      public static int feedlogo = 2131165618;
      public static int fn_background_bottom_immersive_content = 2131165620;
      public static int fn_background_circle_blue = 2131165621;
      public static int fn_bg_shape_radius_30 = 2131165626;
      public static int fn_buttonstyle = 2131165627;
      public static int fn_icon_download_gray = 2131165630;
      public static int fn_icon_link = 2131165631;
      public static int fn_icon_to_link = 2131165632;
      public static int fn_item_floating_bg = 2131165633;
      public static int fn_native_item_btn_bg = 2131165635;
      public static int fn_reward_bg = 2131165637;
      public static int fn_reward_img_close = 2131165638;
      public static int fn_tt_dislike = 2131165640;
      public static int jpush_ic_action_cancle = 2131165683;
      public static int jpush_ic_action_close = 2131165684;
      public static int jpush_ic_action_close2 = 2131165685;
      public static int test_app_default_icon = 2131166299;
      public static int test_dislike_gray = 2131166301;

      private drawable() {
      }
   }

   public static final class id {
      public static int adContainer = 2131230806;
      public static int ad_desc = 2131230811;
      public static int ad_dislike = 2131230812;
      public static int ad_download_container = 2131230813;
      public static int ad_h5_container = 2131230815;
      public static int ad_info_background = 2131230817;
      public static int ad_info_container = 2131230818;
      public static int ad_info_view = 2131230819;
      public static int ad_layout = 2131230820;
      public static int app_desc = 2131231267;
      public static int app_download_btn = 2131231268;
      public static int app_icon = 2131231269;
      public static int app_title = 2131231270;
      public static int btn_cta = 2131231445;
      public static int btn_download = 2131231446;
      public static int btn_download_text = 2131231447;
      public static int btn_pause = 2131231449;
      public static int btn_play = 2131231450;
      public static int btn_stop = 2131231454;
      public static int channel_ad_choice = 2131231486;
      public static int channel_ad_logo = 2131231487;
      public static int container = 2131231529;
      public static int content_layout = 2131231534;
      public static int custom_container = 2131231545;
      public static int dialogReward = 2131231563;
      public static int floating_layout = 2131231637;
      public static int fn_pause_video = 2131231642;
      public static int fn_resume_video = 2131231643;
      public static int gdt_media_view = 2131231650;
      public static int h5_desc = 2131231667;
      public static int h5_open_btn = 2131231668;
      public static int img_1 = 2131231687;
      public static int img_2 = 2131231688;
      public static int img_3 = 2131231689;
      public static int img_logo = 2131231690;
      public static int img_logo_card = 2131231691;
      public static int img_logo_download = 2131231692;
      public static int img_poster = 2131231693;
      public static int item_page_status = 2131231700;
      public static int item_position = 2131231701;
      public static int item_type = 2131231703;
      public static int item_video_status = 2131231704;
      public static int iv_dislike = 2131231724;
      public static int iv_image = 2131231730;
      public static int iv_list_item_container = 2131231732;
      public static int layout_red = 2131232983;
      public static int layout_version_2 = 2131232987;
      public static int loadError = 2131233014;
      public static int mbridge_demo_bt_app_name = 2131233024;
      public static int mbridge_demo_iv_image = 2131233025;
      public static int mbridge_demo_native_adchoice = 2131233026;
      public static int mbridge_demo_rl_ad = 2131233027;
      public static int media_layout = 2131233029;
      public static int native_3img = 2131233066;
      public static int native_3img_ad_container = 2131233067;
      public static int native_3img_desc = 2131233068;
      public static int native_3img_title = 2131233069;
      public static int native_ad_container = 2131233070;
      public static int player_control_layout = 2131233139;
      public static int product_name = 2131233152;
      public static int push_notification_banner_icon = 2131233160;
      public static int push_notification_banner_img = 2131233161;
      public static int push_notification_banner_layout = 2131233162;
      public static int push_notification_big_icon = 2131233163;
      public static int push_notification_content = 2131233164;
      public static int push_notification_content_one_line = 2131233165;
      public static int push_notification_date = 2131233166;
      public static int push_notification_dot = 2131233167;
      public static int push_notification_fb_content = 2131233168;
      public static int push_notification_fb_content_no_like1 = 2131233169;
      public static int push_notification_fb_content_no_like2 = 2131233170;
      public static int push_notification_fb_content_no_like3 = 2131233171;
      public static int push_notification_fb_content_no_like4 = 2131233172;
      public static int push_notification_for_bottom_margin = 2131233173;
      public static int push_notification_header_expand = 2131233174;
      public static int push_notification_header_neg_fb = 2131233175;
      public static int push_notification_layout_lefttop = 2131233176;
      public static int push_notification_layout_time = 2131233177;
      public static int push_notification_main_layout = 2131233178;
      public static int push_notification_null = 2131233179;
      public static int push_notification_small_icon = 2131233180;
      public static int push_notification_style_1 = 2131233181;
      public static int push_notification_style_1_banner_icon = 2131233182;
      public static int push_notification_style_1_big_icon = 2131233183;
      public static int push_notification_style_1_content = 2131233184;
      public static int push_notification_style_1_date = 2131233185;
      public static int push_notification_style_1_main_layout = 2131233186;
      public static int push_notification_style_1_title = 2131233187;
      public static int push_notification_style_default = 2131233188;
      public static int push_notification_sub_title = 2131233189;
      public static int push_notification_title = 2131233190;
      public static int push_root_view = 2131233191;
      public static int recycler_view = 2131233202;
      public static int reward_progress = 2131233209;
      public static int sdk_adview = 2131233293;
      public static int text_desc = 2131233458;
      public static int text_title = 2131233463;
      public static int tv_content = 2131233532;
      public static int tv_title = 2131233561;
      public static int txtLoadError = 2131233585;
      public static int v21 = 2131233591;
      public static int video_btn_container = 2131233602;
      public static int video_container = 2131233603;

      private id() {
      }
   }

   public static final class layout {
      public static int fn_activity_content_page = 2131427539;
      public static int fn_bd_feedlist_item_video_ad = 2131427540;
      public static int fn_content_floating_layout = 2131427541;
      public static int fn_draw_item_view = 2131427542;
      public static int fn_draw_native_video = 2131427543;
      public static int fn_layout_native_unified_ad_info = 2131427544;
      public static int fn_listitem_ad_native = 2131427546;
      public static int fn_mbridge_demo_mul_big_ad_content = 2131427547;
      public static int fn_native_ad_item_normal = 2131427548;
      public static int fn_native_ad_item_small = 2131427549;
      public static int fn_native_unified_ad_full_screen = 2131427550;
      public static int fn_upush_feed_item_layout = 2131427551;
      public static int native_item_app_download = 2131427939;
      public static int native_item_h5_open = 2131427940;
      public static int native_item_video = 2131427941;
      public static int play_control_view = 2131427974;
      public static int push_notification = 2131427991;
      public static int push_notification_large = 2131427992;
      public static int push_notification_middle = 2131427993;

      private layout() {
      }
   }

   public static final class xml {
      public static int anythink_core_styles = 2131886081;
      public static int backup_rules = 2131886083;
      public static int bd_file_paths = 2131886084;
      public static int data_extraction_rules = 2131886088;
      public static int file_paths = 2131886089;
      public static int gdt_file_path = 2131886090;
      public static int hr_file_path = 2131886091;
      public static int ky_file_paths = 2131886097;
      public static int mtg_provider_paths = 2131886098;
      public static int network_security_config = 2131886099;
      public static int nmssp_file_path = 2131886100;
      public static int ow_file_paths = 2131886102;
      public static int sigmob_provider_paths = 2131886104;
      public static int toutiao = 2131886110;
      public static int wn_file_paths = 2131886111;

      private xml() {
      }
   }
}
