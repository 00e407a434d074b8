/*
 * Maps 526 lower-case names to distinct int values through public static final fields and nothing
 * else, so there are no methods, no mutable state and no call order to respect. Every field is a
 * constant variable, so Java copies its value into each class that reads it when that class is
 * compiled, and reading a field does not trigger initialization of this class. The fields are
 * listed in ASCII order of their names, and their values rise in the same order, from 2131165185
 * at the top to 2131165714 at the bottom. Because every value is distinct, any mix of these names
 * can serve as case labels in one switch.
 */
package com.zendeno.nfctools;

/**
 * Being final, the class cannot be subclassed; with no constructor declared, Java supplies an
 * implicit public no-argument one, but an instance holds nothing since every field is static, so
 * callers read the fields through the class name. A value edited here reaches other classes only
 * once they are recompiled, because each one holds its own copied number.
 */
public final class ResourceIds {
    /**
     * The lowest value in the table. From here each following field is exactly one higher up to
     * ic_launcher, so a value in that stretch is this number plus the field's position:
     * abc_btn_check_material, fourth in the list, is 2131165185 + 3 = 2131165188.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165185;
    public static final int abc_action_bar_item_background_material = 2131165186;
    public static final int abc_btn_borderless_material = 2131165187;
    public static final int abc_btn_check_material = 2131165188;
    /**
     * The _000 and _015 suffixes sort the same as text and as numbers only because both are padded
     * to three digits, which places them on neighbouring values 2131165189 and 2131165190.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    public static final int abc_btn_colored_material = 2131165191;
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    public static final int abc_btn_radio_material = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165195;
    /**
     * Zero padding to five digits keeps 00001 (2131165196) ahead of 00012 (2131165197); an
     * unpadded "1" would sort after "00012", because '1' is above '0'.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165196;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165197;
    public static final int abc_cab_background_internal_bg = 2131165198;
    public static final int abc_cab_background_top_material = 2131165199;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165200;
    public static final int abc_control_background_material = 2131165201;
    public static final int abc_dialog_material_background = 2131165202;
    public static final int abc_edit_text_material = 2131165203;
    /**
     * Within the abc_ic_ names, order follows letters only: ab_back (2131165204) precedes
     * arrow_drop_right because 'b' is below 'r', and clear precedes commit because 'l' is below
     * 'o'.
     */
    public static final int abc_ic_ab_back_material = 2131165204;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165205;
    public static final int abc_ic_clear_material = 2131165206;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165207;
    public static final int abc_ic_go_search_api_material = 2131165208;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165209;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165210;
    public static final int abc_ic_menu_overflow_material = 2131165211;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165212;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165213;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165214;
    public static final int abc_ic_search_api_material = 2131165215;
    /**
     * The three sizes sort as text, 16dp, 36dp, 48dp, matching numeric order only because each
     * number has two digits; the star_half_ trio repeats the same pattern, starting three values
     * higher.
     */
    public static final int abc_ic_star_black_16dp = 2131165216;
    public static final int abc_ic_star_black_36dp = 2131165217;
    public static final int abc_ic_star_black_48dp = 2131165218;
    public static final int abc_ic_star_half_black_16dp = 2131165219;
    public static final int abc_ic_star_half_black_36dp = 2131165220;
    public static final int abc_ic_star_half_black_48dp = 2131165221;
    public static final int abc_ic_voice_search_api_material = 2131165222;
    /**
     * Each _dark name that has a matching _light name sits one value below it, because "dark"
     * sorts before "light": here 2131165223 and 2131165224, and the list_pressed, transition,
     * disabled and selector_holo pairs follow the same rule.
     */
    public static final int abc_item_background_holo_dark = 2131165223;
    public static final int abc_item_background_holo_light = 2131165224;
    public static final int abc_list_divider_material = 2131165225;
    public static final int abc_list_divider_mtrl_alpha = 2131165226;
    public static final int abc_list_focused_holo = 2131165227;
    public static final int abc_list_longpressed_holo = 2131165228;
    public static final int abc_list_pressed_holo_dark = 2131165229;
    public static final int abc_list_pressed_holo_light = 2131165230;
    /**
     * The selector names sort by the word after abc_list_selector_: background_transition,
     * disabled, then holo, so the plain holo pair (2131165235, 2131165236) comes last.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165231;
    public static final int abc_list_selector_background_transition_holo_light = 2131165232;
    public static final int abc_list_selector_disabled_holo_dark = 2131165233;
    public static final int abc_list_selector_disabled_holo_light = 2131165234;
    public static final int abc_list_selector_holo_dark = 2131165235;
    public static final int abc_list_selector_holo_light = 2131165236;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165237;
    public static final int abc_popup_background_mtrl_mult = 2131165238;
    public static final int abc_ratingbar_indicator_material = 2131165239;
    public static final int abc_ratingbar_material = 2131165240;
    public static final int abc_ratingbar_small_material = 2131165241;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165244;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165245;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165246;
    public static final int abc_seekbar_thumb_material = 2131165247;
    public static final int abc_seekbar_tick_mark_material = 2131165248;
    public static final int abc_seekbar_track_material = 2131165249;
    public static final int abc_spinner_mtrl_am_alpha = 2131165250;
    public static final int abc_spinner_textfield_background_material = 2131165251;
    public static final int abc_switch_thumb_material = 2131165252;
    public static final int abc_switch_track_mtrl_alpha = 2131165253;
    public static final int abc_tab_indicator_material = 2131165254;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165255;
    public static final int abc_text_cursor_material = 2131165256;
    /**
     * Left, middle and right handles each take a dark value followed by its light value, filling
     * six consecutive numbers 2131165257 to 2131165262; for any side, the light value is its dark
     * value plus one.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165257;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165259;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165261;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165262;
    /**
     * The textfield names follow every abc_text_ name because '_' (0x5F) is below 'f', and within
     * them the search variants come after activated and default.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    /**
     * Last of the abc_ run: 84 fields spanning 2131165185 to 2131165268; the next name continues
     * at 2131165269 with no value skipped.
     */
    public static final int abc_vector_test = 2131165268;
    /**
     * Nine action_menu_ fields take 2131165269 to 2131165277; vertical_black directly follows
     * vertical, since a name that extends another sorts immediately after it.
     */
    public static final int action_menu_accept = 2131165269;
    public static final int action_menu_cancel = 2131165270;
    public static final int action_menu_help = 2131165271;
    public static final int action_menu_key = 2131165272;
    public static final int action_menu_reload = 2131165273;
    public static final int action_menu_search = 2131165274;
    public static final int action_menu_share = 2131165275;
    public static final int action_menu_vertical = 2131165276;
    public static final int action_menu_vertical_black = 2131165277;
    public static final int advanced_commands = 2131165278;
    public static final int anim_approach = 2131165279;
    public static final int anim_emulate = 2131165280;
    /**
     * For approach1 to approach3 the digit equals the value minus 2131165280, so approach2 is
     * 2131165282. The same single-digit pattern holds for emulate1 to emulate4 (2131165294 to
     * 2131165297) and help1 to help5 (2131165322 to 2131165326), and only while no suffix reaches
     * two digits, since "10" sorts before "2".
     */
    public static final int approach1 = 2131165281;
    public static final int approach2 = 2131165282;
    public static final int approach3 = 2131165283;
    public static final int arrow_back_white = 2131165284;
    public static final int arrow_right = 2131165285;
    /**
     * bug precedes bugdroid for the same prefix rule, and buy_coffee comes after both because 'g'
     * is below 'y'.
     */
    public static final int bug = 2131165286;
    public static final int bugdroid = 2131165287;
    public static final int buy_coffee = 2131165288;
    public static final int clear_records_list = 2131165289;
    public static final int computer = 2131165290;
    public static final int device_check = 2131165291;
    public static final int dialog_copy_dest = 2131165292;
    public static final int dialog_copy_src = 2131165293;
    public static final int emulate1 = 2131165294;
    public static final int emulate2 = 2131165295;
    public static final int emulate3 = 2131165296;
    public static final int emulate4 = 2131165297;
    public static final int error = 2131165298;
    /**
     * The fm_ run holds 21 fields, from 2131165299 to 2131165319; fm_info (2131165302) precedes
     * fm_item_info because 'n' is below 't'.
     */
    public static final int fm_back = 2131165299;
    public static final int fm_directory = 2131165300;
    public static final int fm_file = 2131165301;
    public static final int fm_info = 2131165302;
    public static final int fm_item_info = 2131165303;
    public static final int fm_logo = 2131165304;
    /**
     * The 15 fm_type_ fields close the fm_ run as one unbroken block from 2131165305 to
     * 2131165319; format_memory follows because "fm" sorts below "fo".
     */
    public static final int fm_type_audio = 2131165305;
    public static final int fm_type_certificate = 2131165306;
    public static final int fm_type_code = 2131165307;
    public static final int fm_type_compressed = 2131165308;
    public static final int fm_type_contact = 2131165309;
    public static final int fm_type_doc = 2131165310;
    public static final int fm_type_event = 2131165311;
    public static final int fm_type_font = 2131165312;
    public static final int fm_type_image = 2131165313;
    public static final int fm_type_package = 2131165314;
    public static final int fm_type_pdf = 2131165315;
    public static final int fm_type_presentation = 2131165316;
    public static final int fm_type_spreadsheet = 2131165317;
    public static final int fm_type_text = 2131165318;
    public static final int fm_type_video = 2131165319;
    public static final int format_memory = 2131165320;
    public static final int heartmonitor = 2131165321;
    public static final int help1 = 2131165322;
    public static final int help2 = 2131165323;
    public static final int help3 = 2131165324;
    public static final int help4 = 2131165325;
    public static final int help5 = 2131165326;
    /**
     * ic_launcher precedes icon_cross because '_' is below 'o'. The next value jumps from
     * 2131165327 to 2131165331, so no field here holds 2131165328 to 2131165330, and from
     * icon_cross onward a value is its position plus an offset three larger than before.
     */
    public static final int ic_launcher = 2131165327;
    public static final int icon_cross = 2131165331;
    public static final int icon_delete = 2131165332;
    public static final int icon_faq = 2131165333;
    public static final int icon_release_notes = 2131165334;
    public static final int icon_terms = 2131165335;
    /**
     * import_from_tag (2131165336) sits between the icon_ block and the infinite names because
     * "ic" < "im" < "in".
     */
    public static final int import_from_tag = 2131165336;
    public static final int infinitecompass = 2131165337;
    public static final int infinitelight = 2131165338;
    public static final int infiniteweather = 2131165339;
    /**
     * info_icon follows the three infinite names because their fourth letters compare as 'i' below
     * 'o'.
     */
    public static final int info_icon = 2131165340;
    /**
     * Fourteen item_ fields take 2131165341 to 2131165354; item_i_social precedes item_info
     * because '_' is below 'n', and item_plus precedes item_pro because 'l' is below 'r'.
     */
    public static final int item_delete = 2131165341;
    public static final int item_down = 2131165342;
    public static final int item_duplicate = 2131165343;
    public static final int item_edit = 2131165344;
    public static final int item_export = 2131165345;
    public static final int item_i_social = 2131165346;
    public static final int item_info = 2131165347;
    public static final int item_minus = 2131165348;
    public static final int item_next = 2131165349;
    public static final int item_play = 2131165350;
    public static final int item_plus = 2131165351;
    public static final int item_pro = 2131165352;
    public static final int item_refresh = 2131165353;
    public static final int item_up = 2131165354;
    public static final int license_key = 2131165355;
    public static final int lock_warning_confirm = 2131165356;
    public static final int lock_warning_icon = 2131165357;
    public static final int logo_nfctoolspro = 2131165358;
    public static final int logo_zendeno = 2131165359;
    public static final int memory_icon = 2131165360;
    public static final int memory_icon_black = 2131165361;
    public static final int more_options = 2131165362;
    /**
     * Twelve my_ fields span 2131165363 to 2131165374, and the five my_background_ names come
     * first in plain letter order of their final word.
     */
    public static final int my_background_param = 2131165363;
    public static final int my_background_perm = 2131165364;
    public static final int my_background_tab = 2131165365;
    public static final int my_background_title = 2131165366;
    public static final int my_background_warning = 2131165367;
    public static final int my_button = 2131165368;
    public static final int my_edit_text = 2131165369;
    public static final int my_list = 2131165370;
    public static final int my_partner_button = 2131165371;
    public static final int my_rounded_celll = 2131165372;
    public static final int my_search_toolbar = 2131165373;
    public static final int my_spinner_layout = 2131165374;
    /**
     * The nfc_ run holds 38 fields, 2131165375 to 2131165412; nfc_atqa precedes nfc_ats because
     * 'q' is below 's'.
     */
    public static final int nfc_atqa = 2131165375;
    public static final int nfc_ats = 2131165376;
    public static final int nfc_canmakereadonly = 2131165377;
    public static final int nfc_code = 2131165378;
    public static final int nfc_dsfid = 2131165379;
    public static final int nfc_hr = 2131165380;
    public static final int nfc_manufacturer = 2131165381;
    public static final int nfc_memory_information = 2131165382;
    public static final int nfc_ndef = 2131165383;
    public static final int nfc_platform = 2131165384;
    public static final int nfc_record = 2131165385;
    public static final int nfc_sak = 2131165386;
    public static final int nfc_serial = 2131165387;
    public static final int nfc_signature = 2131165388;
    public static final int nfc_size = 2131165389;
    public static final int nfc_tag_copy = 2131165390;
    public static final int nfc_tag_erase = 2131165391;
    public static final int nfc_tag_infinite_copy = 2131165392;
    public static final int nfc_tag_lock = 2131165393;
    public static final int nfc_techlist = 2131165394;
    public static final int nfc_tools_pro = 2131165395;
    /**
     * nfc_type (2131165396) comes directly before its 14 extensions, 2131165397 to 2131165410, and
     * nfc_type_uri is followed at once by nfc_type_uri_custom.
     */
    public static final int nfc_type = 2131165396;
    public static final int nfc_type_address = 2131165397;
    public static final int nfc_type_app = 2131165398;
    public static final int nfc_type_bluetooth = 2131165399;
    public static final int nfc_type_contact = 2131165400;
    public static final int nfc_type_data = 2131165401;
    public static final int nfc_type_file = 2131165402;
    public static final int nfc_type_geo = 2131165403;
    public static final int nfc_type_image = 2131165404;
    public static final int nfc_type_mail = 2131165405;
    public static final int nfc_type_sms = 2131165406;
    public static final int nfc_type_tel = 2131165407;
    public static final int nfc_type_text = 2131165408;
    public static final int nfc_type_uri = 2131165409;
    public static final int nfc_type_uri_custom = 2131165410;
    public static final int nfc_waiting_tag = 2131165411;
    public static final int nfc_writable = 2131165412;
    /**
     * nfctasks (2131165413) lands after every nfc_ name, not among them, because '_' (0x5F) is
     * below 't' (0x74).
     */
    public static final int nfctasks = 2131165413;
    /**
     * Eleven notification_ fields take 2131165414 to 2131165424; notify_panel_notification_icon_bg
     * follows at 2131165425 because "notifi" sorts below "notify".
     */
    public static final int notification_action_background = 2131165414;
    public static final int notification_bg = 2131165415;
    public static final int notification_bg_low = 2131165416;
    /**
     * Shorter names precede their extensions: bg_low, bg_low_normal, bg_low_pressed, then
     * bg_normal and bg_normal_pressed, on consecutive values.
     */
    public static final int notification_bg_low_normal = 2131165417;
    public static final int notification_bg_low_pressed = 2131165418;
    public static final int notification_bg_normal = 2131165419;
    public static final int notification_bg_normal_pressed = 2131165420;
    public static final int notification_icon_background = 2131165421;
    public static final int notification_template_icon_bg = 2131165422;
    public static final int notification_template_icon_low_bg = 2131165423;
    public static final int notification_tile_bg = 2131165424;
    public static final int notify_panel_notification_icon_bg = 2131165425;
    public static final int option_execution_settings = 2131165426;
    public static final int pickup_contact = 2131165427;
    public static final int plus_icon = 2131165428;
    public static final int police_icon = 2131165429;
    /**
     * The record_ run holds 29 fields, 2131165430 to 2131165458; record_social (2131165437) and
     * its 17 record_social_ extensions (2131165438 to 2131165454) sit inside it before
     * record_streetview resumes.
     */
    public static final int record_bitcoin = 2131165430;
    public static final int record_custom_geocode = 2131165431;
    public static final int record_dailymotion = 2131165432;
    public static final int record_destination = 2131165433;
    public static final int record_emergency = 2131165434;
    public static final int record_poi = 2131165435;
    public static final int record_search = 2131165436;
    public static final int record_social = 2131165437;
    public static final int record_social_dribbble = 2131165438;
    public static final int record_social_facebook = 2131165439;
    public static final int record_social_flickr = 2131165440;
    public static final int record_social_github = 2131165441;
    public static final int record_social_googleplus = 2131165442;
    public static final int record_social_instagram = 2131165443;
    public static final int record_social_linkedin = 2131165444;
    public static final int record_social_pinterest = 2131165445;
    public static final int record_social_reddit = 2131165446;
    public static final int record_social_skype = 2131165447;
    public static final int record_social_slack = 2131165448;
    public static final int record_social_snapchat = 2131165449;
    public static final int record_social_soundcloud = 2131165450;
    public static final int record_social_steam = 2131165451;
    public static final int record_social_tumblr = 2131165452;
    public static final int record_social_twitch = 2131165453;
    public static final int record_social_twitter = 2131165454;
    public static final int record_streetview = 2131165455;
    public static final int record_video = 2131165456;
    public static final int record_vimeo = 2131165457;
    public static final int record_youtube = 2131165458;
    public static final int remove_icon = 2131165459;
    public static final int reuse_plugin = 2131165460;
    public static final int save_icon = 2131165461;
    /**
     * search, select_app, select_file and set_password fall in that order because "sea" < "sel" <
     * "set"; their values run 2131165462 to 2131165465.
     */
    public static final int search = 2131165462;
    public static final int select_app = 2131165463;
    public static final int select_file = 2131165464;
    public static final int set_password = 2131165465;
    public static final int share = 2131165466;
    public static final int sort_icon = 2131165467;
    public static final int star = 2131165468;
    public static final int success = 2131165469;
    /**
     * Six tags_profiles_ fields (2131165470 to 2131165475) come before the whole task_ run because
     * "tag" sorts below "tas".
     */
    public static final int tags_profiles_add = 2131165470;
    public static final int tags_profiles_export_all = 2131165471;
    public static final int tags_profiles_import = 2131165472;
    public static final int tags_profiles_item = 2131165473;
    public static final int tags_profiles_load = 2131165474;
    public static final int tags_profiles_manage = 2131165475;
    /**
     * The task_ run is the largest block: 220 fields from 2131165476 to 2131165695.
     */
    public static final int task_adaptive_brightness = 2131165476;
    public static final int task_add = 2131165477;
    public static final int task_airview = 2131165478;
    public static final int task_alarm = 2131165479;
    public static final int task_alarm_in = 2131165480;
    public static final int task_app_details = 2131165481;
    public static final int task_auto_rotate = 2131165482;
    public static final int task_battery_saver = 2131165483;
    public static final int task_beep = 2131165484;
    public static final int task_blocking_mode = 2131165485;
    public static final int task_bluetooth = 2131165486;
    /**
     * The bluetooth_device_ pair precedes bluetooth_discoverable because "de" is below "di".
     */
    public static final int task_bluetooth_device_connect = 2131165487;
    public static final int task_bluetooth_device_disconnect = 2131165488;
    public static final int task_bluetooth_discoverable = 2131165489;
    public static final int task_brightness = 2131165490;
    public static final int task_brightness_mode = 2131165491;
    public static final int task_button = 2131165492;
    public static final int task_calllog = 2131165493;
    public static final int task_car_mode = 2131165494;
    public static final int task_change_wallpaper = 2131165495;
    public static final int task_clipboard = 2131165496;
    public static final int task_config_adv_setting = 2131165497;
    public static final int task_delvar = 2131165498;
    public static final int task_dialog = 2131165499;
    public static final int task_disable_app = 2131165500;
    public static final int task_dismiss_alarms = 2131165501;
    public static final int task_display_timeout = 2131165502;
    public static final int task_donotdisturb = 2131165503;
    public static final int task_donotdisturb_plus = 2131165504;
    public static final int task_download_file = 2131165505;
    public static final int task_dpad = 2131165506;
    public static final int task_driving_mode = 2131165507;
    public static final int task_editvar = 2131165508;
    public static final int task_enable_app = 2131165509;
    public static final int task_end_call = 2131165510;
    public static final int task_end_if = 2131165511;
    public static final int task_event = 2131165512;
    public static final int task_exe_cmd = 2131165513;
    public static final int task_exit = 2131165514;
    public static final int task_expand_notifications = 2131165515;
    /**
     * file2tts (2131165516) precedes file_copy because the digit '2' (0x32) sorts below '_'
     * (0x5F).
     */
    public static final int task_file2tts = 2131165516;
    public static final int task_file_copy = 2131165517;
    public static final int task_file_delete = 2131165518;
    public static final int task_file_move = 2131165519;
    public static final int task_file_unzip = 2131165520;
    public static final int task_flash_light = 2131165521;
    public static final int task_folder_copy = 2131165522;
    public static final int task_folder_create = 2131165523;
    public static final int task_folder_delete = 2131165524;
    public static final int task_folder_move = 2131165525;
    public static final int task_folder_zip = 2131165526;
    public static final int task_forgot_wifi = 2131165527;
    public static final int task_func_var = 2131165528;
    public static final int task_gamepad = 2131165529;
    public static final int task_go_home = 2131165530;
    public static final int task_google_music = 2131165531;
    public static final int task_gps = 2131165532;
    public static final int task_haptic_feedback = 2131165533;
    public static final int task_hotspot = 2131165534;
    /**
     * The four http_ names (2131165535 to 2131165538) come before httpget2var and httppost2var
     * because '_' is below 'g' and 'p'.
     */
    public static final int task_http_auth = 2131165535;
    public static final int task_http_get = 2131165536;
    public static final int task_http_post = 2131165537;
    public static final int task_http_rest = 2131165538;
    public static final int task_httpget2var = 2131165539;
    public static final int task_httppost2var = 2131165540;
    /**
     * Sixty-two task_if_ fields occupy 2131165541 to 2131165602 without a break.
     */
    public static final int task_if_app = 2131165541;
    public static final int task_if_auto_rotate = 2131165542;
    public static final int task_if_battery_level = 2131165543;
    public static final int task_if_battery_saver = 2131165544;
    public static final int task_if_battery_temp = 2131165545;
    public static final int task_if_beam = 2131165546;
    public static final int task_if_bluetooth = 2131165547;
    public static final int task_if_brightness = 2131165548;
    public static final int task_if_brightness_mode = 2131165549;
    public static final int task_if_call_state = 2131165550;
    public static final int task_if_car_mode = 2131165551;
    public static final int task_if_clipboard = 2131165552;
    public static final int task_if_count = 2131165553;
    /**
     * task_if_date precedes task_if_day because 't' is below 'y'; task_if_dayofmonth then follows
     * task_if_day as its extension.
     */
    public static final int task_if_date = 2131165554;
    public static final int task_if_day = 2131165555;
    public static final int task_if_dayofmonth = 2131165556;
    public static final int task_if_device_connected = 2131165557;
    public static final int task_if_device_paired = 2131165558;
    public static final int task_if_dir_exist = 2131165559;
    public static final int task_if_else = 2131165560;
    public static final int task_if_file = 2131165561;
    public static final int task_if_file_content = 2131165562;
    public static final int task_if_gps = 2131165563;
    public static final int task_if_haptic_feedback = 2131165564;
    public static final int task_if_hotspot = 2131165565;
    /**
     * task_if_http_code (2131165566) precedes task_if_httpget because '_' is below 'g'.
     */
    public static final int task_if_http_code = 2131165566;
    public static final int task_if_httpget = 2131165567;
    public static final int task_if_imei = 2131165568;
    public static final int task_if_internet_availabilty = 2131165569;
    public static final int task_if_is_plugged = 2131165570;
    public static final int task_if_mobile_data = 2131165571;
    public static final int task_if_month = 2131165572;
    public static final int task_if_music = 2131165573;
    public static final int task_if_network_available = 2131165574;
    public static final int task_if_network_level = 2131165575;
    public static final int task_if_network_type = 2131165576;
    public static final int task_if_nfc = 2131165577;
    public static final int task_if_notification_light = 2131165578;
    public static final int task_if_plane = 2131165579;
    public static final int task_if_root = 2131165580;
    public static final int task_if_running = 2131165581;
    public static final int task_if_sound = 2131165582;
    /**
     * These seven level names sort by spelling, five, four, one, seven, six, three, two, so
     * task_if_sound_level_one is 2131165585 and _two is 2131165589; a level's value cannot be
     * found by adding its number to a base.
     */
    public static final int task_if_sound_level_five = 2131165583;
    public static final int task_if_sound_level_four = 2131165584;
    public static final int task_if_sound_level_one = 2131165585;
    public static final int task_if_sound_level_seven = 2131165586;
    public static final int task_if_sound_level_six = 2131165587;
    public static final int task_if_sound_level_three = 2131165588;
    public static final int task_if_sound_level_two = 2131165589;
    public static final int task_if_sync = 2131165590;
    public static final int task_if_time = 2131165591;
    public static final int task_if_var_exist = 2131165592;
    /**
     * task_if_var_range precedes task_if_vars because '_' is below 's', giving 2131165593 and
     * 2131165594.
     */
    public static final int task_if_var_range = 2131165593;
    public static final int task_if_vars = 2131165594;
    public static final int task_if_website_reachable = 2131165595;
    public static final int task_if_wifi = 2131165596;
    public static final int task_if_wifi_level = 2131165597;
    public static final int task_if_wifi_network = 2131165598;
    public static final int task_if_wired_headset = 2131165599;
    /**
     * task_if_year precedes task_if_yes_no because "yea" sorts below "yes".
     */
    public static final int task_if_year = 2131165600;
    public static final int task_if_yes_no = 2131165601;
    public static final int task_if_zen_mode = 2131165602;
    public static final int task_input_field = 2131165603;
    public static final int task_input_method = 2131165604;
    public static final int task_insert_event = 2131165605;
    public static final int task_intent = 2131165606;
    public static final int task_item_settings = 2131165607;
    public static final int task_keyboard = 2131165608;
    public static final int task_kill_app = 2131165609;
    public static final int task_kill_app_root = 2131165610;
    /**
     * Eleven task_list_ fields take 2131165611 to 2131165621; cond precedes config because 'd' is
     * below 'f', and config precedes connectivity because 'f' is below 'n'.
     */
    public static final int task_list_app = 2131165611;
    public static final int task_list_back = 2131165612;
    public static final int task_list_cond = 2131165613;
    public static final int task_list_config = 2131165614;
    public static final int task_list_connectivity = 2131165615;
    public static final int task_list_file_operations = 2131165616;
    public static final int task_list_media = 2131165617;
    public static final int task_list_phone = 2131165618;
    public static final int task_list_root = 2131165619;
    public static final int task_list_screen = 2131165620;
    public static final int task_list_various = 2131165621;
    public static final int task_lockscreen = 2131165622;
    public static final int task_mediacontrol = 2131165623;
    public static final int task_mobile_data = 2131165624;
    public static final int task_morse_code = 2131165625;
    public static final int task_multiple_input2var = 2131165626;
    public static final int task_multiwindow = 2131165627;
    public static final int task_nfc_mode = 2131165628;
    /**
     * task_notif_wear (2131165629) precedes task_notification_alert because '_' is below 'i'.
     */
    public static final int task_notif_wear = 2131165629;
    public static final int task_notification_alert = 2131165630;
    public static final int task_notification_light = 2131165631;
    public static final int task_numpad = 2131165632;
    public static final int task_ok_google = 2131165633;
    public static final int task_open_file = 2131165634;
    public static final int task_open_settings = 2131165635;
    public static final int task_openvpn = 2131165636;
    public static final int task_panel_connectivity = 2131165637;
    public static final int task_panel_nfc = 2131165638;
    public static final int task_panel_volume = 2131165639;
    public static final int task_panel_wifi = 2131165640;
    public static final int task_phone_call = 2131165641;
    public static final int task_ping = 2131165642;
    public static final int task_plane = 2131165643;
    public static final int task_play_sound = 2131165644;
    public static final int task_power_saving = 2131165645;
    public static final int task_print_image = 2131165646;
    public static final int task_reboot_device = 2131165647;
    public static final int task_remove_bluetooth = 2131165648;
    /**
     * The ringtone names also sort by spelling: one, three, two take 2131165649, 2131165650 and
     * 2131165651.
     */
    public static final int task_ringtone_one = 2131165649;
    public static final int task_ringtone_three = 2131165650;
    public static final int task_ringtone_two = 2131165651;
    public static final int task_roll_dice = 2131165652;
    public static final int task_run_shortcut = 2131165653;
    public static final int task_runtool = 2131165654;
    public static final int task_samsung = 2131165655;
    public static final int task_screensaver = 2131165656;
    public static final int task_screenshot = 2131165657;
    public static final int task_secret_code = 2131165658;
    public static final int task_send_email = 2131165659;
    public static final int task_send_sms = 2131165660;
    public static final int task_send_udp = 2131165661;
    public static final int task_show_image = 2131165662;
    public static final int task_shutdown_device = 2131165663;
    public static final int task_sleep_timer = 2131165664;
    public static final int task_sound = 2131165665;
    /**
     * The seven task_sound_level_ names keep the same spelling order as the task_if_sound_level_
     * ones, so each pair is 83 apart: 2131165668 − 2131165585 = 83 for one, and likewise for the
     * other six.
     */
    public static final int task_sound_level_five = 2131165666;
    public static final int task_sound_level_four = 2131165667;
    public static final int task_sound_level_one = 2131165668;
    public static final int task_sound_level_seven = 2131165669;
    public static final int task_sound_level_six = 2131165670;
    public static final int task_sound_level_three = 2131165671;
    public static final int task_sound_level_two = 2131165672;
    /**
     * speak_time precedes speaker because '_' is below 'e'; timestamp_to_file and timestamping
     * further down follow the same rule.
     */
    public static final int task_speak_time = 2131165673;
    public static final int task_speaker = 2131165674;
    public static final int task_splanner = 2131165675;
    public static final int task_start_rec_mic = 2131165676;
    public static final int task_stop_rec_mic = 2131165677;
    public static final int task_stop_sound = 2131165678;
    public static final int task_svoice = 2131165679;
    public static final int task_sync = 2131165680;
    public static final int task_tasker = 2131165681;
    public static final int task_timer = 2131165682;
    public static final int task_timestamp_to_file = 2131165683;
    public static final int task_timestamping = 2131165684;
    public static final int task_timezone = 2131165685;
    public static final int task_toolbox = 2131165686;
    public static final int task_tts = 2131165687;
    public static final int task_twitter = 2131165688;
    public static final int task_uninstall_app = 2131165689;
    public static final int task_vibrate = 2131165690;
    public static final int task_wifi = 2131165691;
    public static final int task_wifi_network = 2131165692;
    public static final int task_wol = 2131165693;
    public static final int task_write_file = 2131165694;
    /**
     * task_zen_mode closes the task_ run at 2131165695, and tasks_profiles_add follows because '_'
     * is below 's'.
     */
    public static final int task_zen_mode = 2131165695;
    /**
     * Eight tasks_profiles_ fields take 2131165696 to 2131165703. The six whose suffixes match a
     * tags_profiles_ field each sit 226 above it, for example 2131165696 − 2131165470 = 226 for
     * add; reuse and run have no tags_profiles_ counterpart.
     */
    public static final int tasks_profiles_add = 2131165696;
    public static final int tasks_profiles_export_all = 2131165697;
    public static final int tasks_profiles_import = 2131165698;
    public static final int tasks_profiles_item = 2131165699;
    public static final int tasks_profiles_load = 2131165700;
    public static final int tasks_profiles_manage = 2131165701;
    public static final int tasks_profiles_reuse = 2131165702;
    public static final int tasks_profiles_run = 2131165703;
    public static final int tooltip_frame_dark = 2131165704;
    public static final int tooltip_frame_light = 2131165705;
    public static final int undo_icon = 2131165706;
    public static final int unset_password = 2131165707;
    public static final int user_vars = 2131165708;
    public static final int valid_icon = 2131165709;
    public static final int vars_icon = 2131165710;
    /**
     * welcome_left is 2131165711 and welcome_right is 2131165713: no field here holds 2131165712,
     * so these two differ by 2 rather than 1.
     */
    public static final int welcome_left = 2131165711;
    public static final int welcome_right = 2131165713;
    /**
     * The highest value. The 526 fields fall within 2131165185 to 2131165714, a span of 530
     * integers, of which four (2131165328 to 2131165330 and 2131165712) belong to no field.
     */
    public static final int wrench_icon = 2131165714;
}
