/*
 * Declares a flat table of named int identifiers; it has no methods, no instance state and no
 * required call order. Every member is a public static final int set to a literal, so each is a
 * compile-time constant that javac copies into any class reading it, and a changed value reaches a
 * caller only once that caller is recompiled. Values climb by one from 2131623936 to 2131625647
 * across 1711 fields, all distinct, grouped by shared name prefixes in mostly ascending name
 * order. One value in that range is skipped, and three neighbouring fields are out of step; both
 * spots are marked where they occur.
 */
package com.zendeno.nfctools;

/**
 * final blocks subclassing, and with only static members callers reach each id as
 * StringResources.name rather than through an instance. Every field is a constant expression, so
 * any of them can serve as a case label in a switch. No two fields share a value, so a switch over
 * any subset of them compiles without a duplicate-label error.
 */
public final class StringResources {

    // Strings
    public static final  int abc_action_bar_home_description = 2131623936;
    /**
     * The abc_ prefix group runs from 2131623936 to 2131623974, 39 consecutive values. Subtracting
     * 2131623936 from any of them gives its position among the fields; for example this id,
     * 2131623937, is position 1.
     */
    public static final  int abc_action_bar_up_description = 2131623937;
    public static final  int abc_action_menu_overflow_description = 2131623938;
    public static final  int abc_action_mode_done = 2131623939;
    public static final  int abc_activity_chooser_view_see_all = 2131623940;
    public static final  int abc_activitychooserview_choose_application = 2131623941;
    /**
     * The off/on pair sits one apart, 2131623942 and 2131623943, because off sorts before on. Code
     * pairing them by value should treat off as the lower id.
     */
    public static final  int abc_capital_off = 2131623942;
    public static final  int abc_capital_on = 2131623943;
    /**
     * Twelve abc_font_family_ ids take 2131623944 to 2131623955. The four numbered display entries
     * follow display_k = 2131623947 + k for k from 1 to 4; for example display_3 is 2131623950.
     */
    public static final  int abc_font_family_body_1_material = 2131623944;
    public static final  int abc_font_family_body_2_material = 2131623945;
    public static final  int abc_font_family_button_material = 2131623946;
    public static final  int abc_font_family_caption_material = 2131623947;
    public static final  int abc_font_family_display_1_material = 2131623948;
    public static final  int abc_font_family_display_2_material = 2131623949;
    public static final  int abc_font_family_display_3_material = 2131623950;
    public static final  int abc_font_family_display_4_material = 2131623951;
    public static final  int abc_font_family_headline_material = 2131623952;
    public static final  int abc_font_family_menu_material = 2131623953;
    public static final  int abc_font_family_subhead_material = 2131623954;
    public static final  int abc_font_family_title_material = 2131623955;
    /**
     * Nine abc_menu_*_shortcut_label ids take 2131623956 to 2131623964. Their modifier names are
     * in alphabetical order, so the id order says nothing about where a key sits on a keyboard.
     */
    public static final  int abc_menu_alt_shortcut_label = 2131623956;
    public static final  int abc_menu_ctrl_shortcut_label = 2131623957;
    public static final  int abc_menu_delete_shortcut_label = 2131623958;
    public static final  int abc_menu_enter_shortcut_label = 2131623959;
    public static final  int abc_menu_function_shortcut_label = 2131623960;
    public static final  int abc_menu_meta_shortcut_label = 2131623961;
    public static final  int abc_menu_shift_shortcut_label = 2131623962;
    public static final  int abc_menu_space_shortcut_label = 2131623963;
    public static final  int abc_menu_sym_shortcut_label = 2131623964;
    /**
     * abc_prepend_shortcut_label (2131623965) follows the nine menu labels because "prepend" sorts
     * after "menu". Any loop over 2131623956 to 2131623964 leaves it out.
     */
    public static final  int abc_prepend_shortcut_label = 2131623965;
    public static final  int abc_search_hint = 2131623966;
    /**
     * The five abc_searchview_description_ ids run 2131623967 to 2131623971 in the order clear,
     * query, search, submit, voice. Adding an index from 0 to 4 to 2131623967 reaches each in that
     * order.
     */
    public static final  int abc_searchview_description_clear = 2131623967;
    public static final  int abc_searchview_description_query = 2131623968;
    public static final  int abc_searchview_description_search = 2131623969;
    public static final  int abc_searchview_description_submit = 2131623970;
    public static final  int abc_searchview_description_voice = 2131623971;
    /**
     * The two share entries are 2131623972 and 2131623973. The one with the _application suffix is
     * the higher id because the longer name sorts after its prefix.
     */
    public static final  int abc_shareactionprovider_share_with = 2131623972;
    public static final  int abc_shareactionprovider_share_with_application = 2131623973;
    public static final  int abc_toolbar_collapse_description = 2131623974;
    /**
     * The about prefix group holds six ids from 2131623975 to 2131623980. The bare about comes
     * first at 2131623975, ahead of its suffixed siblings.
     */
    public static final  int about = 2131623975;
    public static final  int about_bazinga = 2131623976;
    public static final  int about_nfc_tools_pc_mac = 2131623977;
    public static final  int about_see_you = 2131623978;
    public static final  int about_version = 2131623979;
    public static final  int about_zendeno_url = 2131623980;
    /**
     * Fifteen add_ ids run 2131623981 to 2131623995. The three add_a_ entries take 2131623981 to
     * 2131623983, ahead of the per-kind record entries.
     */
    public static final  int add_a_record = 2131623981;
    public static final  int add_a_task = 2131623982;
    public static final  int add_a_variable = 2131623983;
    /**
     * Twelve add_*_record ids take 2131623984 to 2131623995, sorted by kind name. uri (2131623994)
     * comes before url (2131623995) because 'i' sorts before 'l'.
     */
    public static final  int add_address_record = 2131623984;
    public static final  int add_app_record = 2131623985;
    public static final  int add_bluetooth_record = 2131623986;
    public static final  int add_contact_record = 2131623987;
    public static final  int add_custom_record = 2131623988;
    public static final  int add_geo_record = 2131623989;
    public static final  int add_mail_record = 2131623990;
    public static final  int add_sms_record = 2131623991;
    public static final  int add_tel_record = 2131623992;
    public static final  int add_text_record = 2131623993;
    public static final  int add_uri_record = 2131623994;
    public static final  int add_url_record = 2131623995;
    public static final  int address = 2131623996;
    /**
     * The advanced_commands_ prefix group is 42 consecutive ids, 2131623997 to 2131624038. An id
     * lies inside it exactly when it falls between those two bounds, inclusive.
     */
    public static final  int advanced_commands_class = 2131623997;
    public static final  int advanced_commands_class_prompt = 2131623998;
    public static final  int advanced_commands_clear_button = 2131623999;
    public static final  int advanced_commands_copy_to_clipboard_button = 2131624000;
    public static final  int advanced_commands_data = 2131624001;
    public static final  int advanced_commands_data_hint = 2131624002;
    /**
     * The disclaimer quartet is message 2131624003, no 2131624004, title 2131624005, yes
     * 2131624006. The title sorts between no and yes, so the two answer ids are two apart, not
     * adjacent.
     */
    public static final  int advanced_commands_disclaimer_message = 2131624003;
    public static final  int advanced_commands_disclaimer_no = 2131624004;
    public static final  int advanced_commands_disclaimer_title = 2131624005;
    public static final  int advanced_commands_disclaimer_yes = 2131624006;
    public static final  int advanced_commands_list_title = 2131624007;
    public static final  int advanced_commands_log = 2131624008;
    public static final  int advanced_commands_log_hint = 2131624009;
    /**
     * The log_msg_ subgroup is 24 ids, 2131624010 to 2131624033. It starts with available_io_class
     * and ends with send_bytes.
     */
    public static final  int advanced_commands_log_msg_available_io_class = 2131624010;
    public static final  int advanced_commands_log_msg_chip_detected = 2131624011;
    public static final  int advanced_commands_log_msg_connected = 2131624012;
    /**
     * Five connecting_ ids run 2131624013 to 2131624017, one per technology in the order isodep,
     * nfca, nfcb, nfcf, nfcv. The same order repeats in the error_connect_ and error_instance_
     * runs below.
     */
    public static final  int advanced_commands_log_msg_connecting_isodep = 2131624013;
    public static final  int advanced_commands_log_msg_connecting_nfca = 2131624014;
    public static final  int advanced_commands_log_msg_connecting_nfcb = 2131624015;
    public static final  int advanced_commands_log_msg_connecting_nfcf = 2131624016;
    public static final  int advanced_commands_log_msg_connecting_nfcv = 2131624017;
    /**
     * error_connect_X equals connecting_X + 5 for each of the five technologies. For example, nfcb
     * is 2131624015 + 5 = 2131624020.
     */
    public static final  int advanced_commands_log_msg_error_connect_isodep = 2131624018;
    public static final  int advanced_commands_log_msg_error_connect_nfca = 2131624019;
    public static final  int advanced_commands_log_msg_error_connect_nfcb = 2131624020;
    public static final  int advanced_commands_log_msg_error_connect_nfcf = 2131624021;
    public static final  int advanced_commands_log_msg_error_connect_nfcv = 2131624022;
    public static final  int advanced_commands_log_msg_error_data = 2131624023;
    public static final  int advanced_commands_log_msg_error_detection = 2131624024;
    /**
     * error_instance_X equals connecting_X + 12 for every technology. For example, isodep is
     * 2131624013 + 12 = 2131624025, and nfcv is 2131624017 + 12 = 2131624029.
     */
    public static final  int advanced_commands_log_msg_error_instance_isodep = 2131624025;
    public static final  int advanced_commands_log_msg_error_instance_nfca = 2131624026;
    public static final  int advanced_commands_log_msg_error_instance_nfcb = 2131624027;
    public static final  int advanced_commands_log_msg_error_instance_nfcf = 2131624028;
    public static final  int advanced_commands_log_msg_error_instance_nfcv = 2131624029;
    /**
     * The two error_io_ ids are 2131624030 and 2131624031. They follow error_instance_nfcv because
     * "io" sorts after "instance".
     */
    public static final  int advanced_commands_log_msg_error_io_away = 2131624030;
    public static final  int advanced_commands_log_msg_error_io_fail = 2131624031;
    public static final  int advanced_commands_log_msg_result = 2131624032;
    public static final  int advanced_commands_log_msg_send_bytes = 2131624033;
    public static final  int advanced_commands_send_button = 2131624034;
    /**
     * The send_confirmation_ trio is no 2131624035, title 2131624036, yes 2131624037. As with the
     * disclaimer quartet, the title id sits between the two answers.
     */
    public static final  int advanced_commands_send_confirmation_no = 2131624035;
    public static final  int advanced_commands_send_confirmation_title = 2131624036;
    public static final  int advanced_commands_send_confirmation_yes = 2131624037;
    public static final  int advanced_commands_title = 2131624038;
    public static final  int alarm_title = 2131624039;
    public static final  int all_tasks_is_already_added = 2131624040;
    public static final  int android_bug_warning = 2131624041;
    /**
     * The seven answer_ ids run 2131624042 to 2131624048. Their suffixes, in order, are add, name,
     * name_hint, remove, title, value and value_hint, the same set the param_ group uses further
     * down.
     */
    public static final  int answer_add = 2131624042;
    public static final  int answer_name = 2131624043;
    public static final  int answer_name_hint = 2131624044;
    public static final  int answer_remove = 2131624045;
    public static final  int answer_title = 2131624046;
    public static final  int answer_value = 2131624047;
    public static final  int answer_value_hint = 2131624048;
    public static final  int apdu_description = 2131624049;
    public static final  int app = 2131624050;
    public static final  int app_name = 2131624051;
    /**
     * The approach_nfc_tag trio is 2131624052 (bare), 2131624053 (_dest) and 2131624054 (_src).
     * dest is lower than src only because 'd' sorts before 's'.
     */
    public static final  int approach_nfc_tag = 2131624052;
    public static final  int approach_nfc_tag_dest = 2131624053;
    public static final  int approach_nfc_tag_src = 2131624054;
    public static final  int automatic = 2131624055;
    public static final  int bluetooth = 2131624056;
    /**
     * Six button_ ids run 2131624057 to 2131624062. The button_terms pair is 2131624061 and
     * 2131624062.
     */
    public static final  int button_device_check = 2131624057;
    public static final  int button_get_location = 2131624058;
    public static final  int button_infinite_copy_tag = 2131624059;
    public static final  int button_more_options = 2131624060;
    public static final  int button_terms = 2131624061;
    public static final  int button_terms_summary = 2131624062;
    /**
     * The buy_ pair is 2131624063 and 2131624064. The second member sorts later by name.
     */
    public static final  int buy_coffee = 2131624063;
    public static final  int buy_license = 2131624064;
    public static final  int bytes = 2131624065;
    public static final  int cancel_button = 2131624066;
    public static final  int change_orientation = 2131624067;
    /**
     * The clear_record_list quartet runs 2131624068 to 2131624071, and clear_tasks_list uses the
     * same four suffixes at 2131624072 to 2131624075. So clear_tasks_list_X = clear_record_list_X
     * + 4; for example, success is 2131624071 + 4 = 2131624075.
     */
    public static final  int clear_record_list = 2131624068;
    public static final  int clear_record_list_are_you_sure = 2131624069;
    public static final  int clear_record_list_description = 2131624070;
    public static final  int clear_record_list_success = 2131624071;
    public static final  int clear_tasks_list = 2131624072;
    public static final  int clear_tasks_list_are_you_sure = 2131624073;
    public static final  int clear_tasks_list_description = 2131624074;
    public static final  int clear_tasks_list_success = 2131624075;
    public static final  int coming_soon = 2131624076;
    /**
     * Four cond_ ids run 2131624077 to 2131624080. The two cond_desc_ entries, exclude and
     * include, are 2131624079 and 2131624080.
     */
    public static final  int cond_behavior = 2131624077;
    public static final  int cond_behavior_help = 2131624078;
    public static final  int cond_desc_exclude = 2131624079;
    public static final  int cond_desc_include = 2131624080;
    /**
     * Five configure_ ids run 2131624081 to 2131624085. The two license entries are 2131624082 and
     * 2131624083.
     */
    public static final  int configure_bluetooth = 2131624081;
    public static final  int configure_license = 2131624082;
    public static final  int configure_license_button = 2131624083;
    public static final  int configure_tasks_execution = 2131624084;
    public static final  int configure_tasks_execution_description = 2131624085;
    /**
     * The contact prefix group is seven ids, 2131624086 to 2131624092. The bare contact is first,
     * then address, company, mail, name, tel and website.
     */
    public static final  int contact = 2131624086;
    public static final  int contact_address = 2131624087;
    public static final  int contact_company = 2131624088;
    public static final  int contact_mail = 2131624089;
    public static final  int contact_name = 2131624090;
    public static final  int contact_tel = 2131624091;
    public static final  int contact_website = 2131624092;
    public static final  int content_type = 2131624093;
    public static final  int copied_to_clipboard = 2131624094;
    public static final  int copy_complete = 2131624095;
    public static final  int copy_tag = 2131624096;
    public static final  int copy_to_clipboard_button = 2131624097;
    public static final  int data = 2131624098;
    public static final  int data_listitem = 2131624099;
    /**
     * The delete trio is button 2131624100, error 2131624101 and success 2131624102. The error id
     * sorts before success by name.
     */
    public static final  int delete_button = 2131624100;
    public static final  int delete_error = 2131624101;
    public static final  int delete_success = 2131624102;
    public static final  int developed_by_zendeno = 2131624103;
    /**
     * Four dialog_action_title_ ids run 2131624104 to 2131624107 in the order default, execute,
     * record, task. That is alphabetical order, not any order of use.
     */
    public static final  int dialog_action_title_default = 2131624104;
    public static final  int dialog_action_title_execute = 2131624105;
    public static final  int dialog_action_title_record = 2131624106;
    public static final  int dialog_action_title_task = 2131624107;
    /**
     * The dialog_require_nfc_tasks_ quartet is description 2131624108, no 2131624109, title
     * 2131624110, yes 2131624111. Its no and yes ids are two apart, as in the other answer groups.
     */
    public static final  int dialog_require_nfc_tasks_description = 2131624108;
    public static final  int dialog_require_nfc_tasks_no = 2131624109;
    public static final  int dialog_require_nfc_tasks_title = 2131624110;
    public static final  int dialog_require_nfc_tasks_yes = 2131624111;
    /**
     * Five dialog_review_ ids run 2131624112 to 2131624116. They are ordered description, later,
     * negative, positive, title.
     */
    public static final  int dialog_review_description = 2131624112;
    public static final  int dialog_review_later = 2131624113;
    public static final  int dialog_review_negative = 2131624114;
    public static final  int dialog_review_positive = 2131624115;
    public static final  int dialog_review_title = 2131624116;
    /**
     * Four dialog_update_ ids run 2131624117 to 2131624120. dialog_update_negative is 2131624118
     * and dialog_update_positive is 2131624119.
     */
    public static final  int dialog_update_description = 2131624117;
    public static final  int dialog_update_negative = 2131624118;
    public static final  int dialog_update_positive = 2131624119;
    public static final  int dialog_update_title = 2131624120;
    public static final  int doubledot = 2131624121;
    public static final  int down_button = 2131624122;
    /**
     * Six download_ ids run 2131624123 to 2131624128. The four download_app_button entries take
     * 2131624123 to 2131624126, with the bare button first.
     */
    public static final  int download_app_button = 2131624123;
    public static final  int download_app_button_amazon = 2131624124;
    public static final  int download_app_button_samsung = 2131624125;
    public static final  int download_app_button_slideme = 2131624126;
    public static final  int download_on_amazon_pro = 2131624127;
    public static final  int download_on_play_store_pro = 2131624128;
    /**
     * The duplicate and edit button ids are 2131624129 and 2131624130. They are adjacent only
     * because no other name sorts between them.
     */
    public static final  int duplicate_button = 2131624129;
    public static final  int edit_button = 2131624130;
    /**
     * Thirteen enter_ ids run 2131624131 to 2131624143. The enter_your_ entries start at
     * 2131624134 and end with url_uri at 2131624143.
     */
    public static final  int enter_file_path = 2131624131;
    public static final  int enter_package_name = 2131624132;
    public static final  int enter_profile_title = 2131624133;
    public static final  int enter_your_address = 2131624134;
    public static final  int enter_your_contact = 2131624135;
    public static final  int enter_your_data = 2131624136;
    public static final  int enter_your_location = 2131624137;
    public static final  int enter_your_mail = 2131624138;
    public static final  int enter_your_sms = 2131624139;
    public static final  int enter_your_tel = 2131624140;
    public static final  int enter_your_text = 2131624141;
    public static final  int enter_your_url = 2131624142;
    public static final  int enter_your_url_uri = 2131624143;
    /**
     * The erase pair is complete 2131624144 and tag 2131624145. The err_ run starts right after
     * it.
     */
    public static final  int erase_complete = 2131624144;
    public static final  int erase_tag = 2131624145;
    /**
     * The err_ prefix group is 32 consecutive ids, 2131624146 to 2131624177. This id, 2131624146,
     * is its lower bound.
     */
    public static final  int err_adapter_disable = 2131624146;
    public static final  int err_adapter_unknow = 2131624147;
    public static final  int err_address_is_empty = 2131624148;
    public static final  int err_content_type_is_empty = 2131624149;
    public static final  int err_data_is_empty = 2131624150;
    public static final  int err_device_requires_additional_permissions = 2131624151;
    public static final  int err_export = 2131624152;
    public static final  int err_file_not_found = 2131624153;
    public static final  int err_import = 2131624154;
    public static final  int err_import_incorrect_file = 2131624155;
    /**
     * Nine err_incorrect_ ids run 2131624156 to 2131624164. The last, url, is the highest by
     * alphabetical order.
     */
    public static final  int err_incorrect_broadcast_ip = 2131624156;
    public static final  int err_incorrect_content_type = 2131624157;
    public static final  int err_incorrect_lat = 2131624158;
    public static final  int err_incorrect_lng = 2131624159;
    public static final  int err_incorrect_mac_address = 2131624160;
    public static final  int err_incorrect_mail = 2131624161;
    public static final  int err_incorrect_sms = 2131624162;
    public static final  int err_incorrect_tel = 2131624163;
    public static final  int err_incorrect_url = 2131624164;
    /**
     * Three _is_empty ids run lat 2131624165, lng 2131624166 and mac_address 2131624167. The
     * matching err_incorrect_ ids for lat, lng and mac_address are 2131624158 to 2131624160, so
     * each empty id is the incorrect id + 7.
     */
    public static final  int err_lat_is_empty = 2131624165;
    public static final  int err_lng_is_empty = 2131624166;
    public static final  int err_mac_address_is_empty = 2131624167;
    public static final  int err_nfc_reading = 2131624168;
    public static final  int err_no_profiles_found = 2131624169;
    public static final  int err_not_compatible_with_your_android_version = 2131624170;
    public static final  int err_package_name_is_empty = 2131624171;
    public static final  int err_password_empty = 2131624172;
    public static final  int err_save_list_empty = 2131624173;
    public static final  int err_some_fields_are_empty = 2131624174;
    public static final  int err_some_fields_are_incorrect = 2131624175;
    public static final  int err_text_is_empty = 2131624176;
    public static final  int err_text_is_same = 2131624177;
    /**
     * The bare error is 2131624178, directly after the last err_ id. The error_ prefix group then
     * takes 2131624179 to 2131624184.
     */
    public static final  int error = 2131624178;
    public static final  int error_always_finish_activities_message = 2131624179;
    public static final  int error_always_finish_activities_title = 2131624180;
    public static final  int error_always_finish_activities_valid = 2131624181;
    /**
     * The read_memory_missing_address trio is 2131624182 to 2131624184. It is ordered message, ok,
     * title.
     */
    public static final  int error_read_memory_missing_address_message = 2131624182;
    public static final  int error_read_memory_missing_address_ok = 2131624183;
    public static final  int error_read_memory_missing_address_title = 2131624184;
    /**
     * Six export_all_ ids run 2131624185 to 2131624190. The tasks ids equal the tag ids + 3 suffix
     * for suffix; for example, share_title is 2131624187 + 3 = 2131624190.
     */
    public static final  int export_all_tag_profile = 2131624185;
    public static final  int export_all_tag_profile_description = 2131624186;
    public static final  int export_all_tag_profile_share_title = 2131624187;
    public static final  int export_all_tasks_profile = 2131624188;
    public static final  int export_all_tasks_profile_description = 2131624189;
    public static final  int export_all_tasks_profile_share_title = 2131624190;
    public static final  int faq = 2131624191;
    /**
     * Five field_ ids run 2131624192 to 2131624196. The hint, status and title entries follow in
     * that name order.
     */
    public static final  int field_hint_code_license = 2131624192;
    public static final  int field_hint_user_license = 2131624193;
    public static final  int field_license_status = 2131624194;
    public static final  int field_title_code_license = 2131624195;
    public static final  int field_title_user_license = 2131624196;
    public static final  int file_path_hint = 2131624197;
    public static final  int file_path_prefix = 2131624198;
    /**
     * The format_ trio is complete 2131624199, memory 2131624200 and memory_error 2131624201.
     */
    public static final  int format_complete = 2131624199;
    public static final  int format_memory = 2131624200;
    public static final  int format_memory_error = 2131624201;
    /**
     * The get_ trio runs 2131624202 to 2131624204.
     */
    public static final  int get_more_pro = 2131624202;
    public static final  int get_more_with_pro_edition = 2131624203;
    public static final  int get_nfc_tools_pro = 2131624204;
    public static final  int help_button = 2131624205;
    /**
     * Twenty-one help_first_use_ ids run 2131624206 to 2131624226. Step 1 has three texts and a
     * title (2131624206 to 2131624209), while steps 2 to 5 have two texts and a title each. So for
     * k from 2 to 5, text1 is 2131624204 + 3k and title is 2131624206 + 3k; for example, step 4
     * text1 is 2131624216.
     */
    public static final  int help_first_use_1_text1 = 2131624206;
    public static final  int help_first_use_1_text2 = 2131624207;
    public static final  int help_first_use_1_text3 = 2131624208;
    public static final  int help_first_use_1_title = 2131624209;
    public static final  int help_first_use_2_text1 = 2131624210;
    public static final  int help_first_use_2_text2 = 2131624211;
    public static final  int help_first_use_2_title = 2131624212;
    public static final  int help_first_use_3_text1 = 2131624213;
    public static final  int help_first_use_3_text2 = 2131624214;
    public static final  int help_first_use_3_title = 2131624215;
    public static final  int help_first_use_4_text1 = 2131624216;
    public static final  int help_first_use_4_text2 = 2131624217;
    public static final  int help_first_use_4_title = 2131624218;
    public static final  int help_first_use_5_text1 = 2131624219;
    public static final  int help_first_use_5_text2 = 2131624220;
    public static final  int help_first_use_5_title = 2131624221;
    /**
     * The four help_first_use_button_ ids run back 2131624222, close 2131624223, next 2131624224
     * and skip 2131624225. The group's own title follows at 2131624226.
     */
    public static final  int help_first_use_button_back = 2131624222;
    public static final  int help_first_use_button_close = 2131624223;
    public static final  int help_first_use_button_next = 2131624224;
    public static final  int help_first_use_button_skip = 2131624225;
    public static final  int help_first_use_title = 2131624226;
    /**
     * Twenty-six hint_ ids run 2131624227 to 2131624252. Entries sharing a stem, such as contact_
     * (2131624229 to 2131624233), sit together.
     */
    public static final  int hint_address = 2131624227;
    public static final  int hint_bluetooth = 2131624228;
    public static final  int hint_contact_company = 2131624229;
    public static final  int hint_contact_mail = 2131624230;
    public static final  int hint_contact_name = 2131624231;
    public static final  int hint_contact_tel = 2131624232;
    public static final  int hint_contact_website = 2131624233;
    public static final  int hint_data = 2131624234;
    public static final  int hint_lat = 2131624235;
    public static final  int hint_lng = 2131624236;
    public static final  int hint_mail_message = 2131624237;
    public static final  int hint_mail_object = 2131624238;
    public static final  int hint_mail_to = 2131624239;
    /**
     * The two numbered mimetype hints are 2131624240 and 2131624241. So hint_mimetype_n =
     * 2131624239 + n for n equal to 1 or 2.
     */
    public static final  int hint_mimetype_1 = 2131624240;
    public static final  int hint_mimetype_2 = 2131624241;
    public static final  int hint_package = 2131624242;
    public static final  int hint_question = 2131624243;
    public static final  int hint_sms_message = 2131624244;
    public static final  int hint_sms_tel = 2131624245;
    public static final  int hint_ssid = 2131624246;
    public static final  int hint_tasker_task_name = 2131624247;
    public static final  int hint_tel = 2131624248;
    public static final  int hint_text = 2131624249;
    public static final  int hint_url = 2131624250;
    public static final  int hint_url_custom = 2131624251;
    public static final  int hint_url_task = 2131624252;
    public static final  int hotspot_bug_warning = 2131624253;
    /**
     * Fourteen import ids run 2131624254 to 2131624267. Tag-profile ids take 2131624258 to
     * 2131624261 and tasks-profile ids take 2131624264 to 2131624267. So import_tasks_profile_X =
     * import_tag_profile_X + 6, because the import_tasks_from_tag pair (2131624262, 2131624263)
     * sits between them.
     */
    public static final  int import_error = 2131624254;
    public static final  int import_records_from_tag = 2131624255;
    public static final  int import_records_from_tag_description = 2131624256;
    public static final  int import_success = 2131624257;
    public static final  int import_tag_profile = 2131624258;
    public static final  int import_tag_profile_button_import = 2131624259;
    public static final  int import_tag_profile_description = 2131624260;
    public static final  int import_tag_profile_summary = 2131624261;
    public static final  int import_tasks_from_tag = 2131624262;
    public static final  int import_tasks_from_tag_description = 2131624263;
    public static final  int import_tasks_profile = 2131624264;
    public static final  int import_tasks_profile_button_import = 2131624265;
    public static final  int import_tasks_profile_description = 2131624266;
    public static final  int import_tasks_profile_summary = 2131624267;
    /**
     * infinite_copy_tag is 2131624268. Its button-prefixed counterpart, button_infinite_copy_tag,
     * is 2131624059, far away, because sorting happens on the full name.
     */
    public static final  int infinite_copy_tag = 2131624268;
    /**
     * latitude is 2131624269 and latitude_title_eg is 2131624270. The longitude pair is 2131624291
     * and 2131624292, so each longitude id equals the matching latitude id + 22.
     */
    public static final  int latitude = 2131624269;
    public static final  int latitude_title_eg = 2131624270;
    /**
     * Five licence_validation_ ids run 2131624271 to 2131624275. The three error entries are
     * 2131624272 to 2131624274.
     */
    public static final  int licence_validation_checking = 2131624271;
    public static final  int licence_validation_error_bad_code = 2131624272;
    public static final  int licence_validation_error_bad_hash = 2131624273;
    public static final  int licence_validation_error_request = 2131624274;
    public static final  int licence_validation_ok = 2131624275;
    /**
     * The load_ error/success pair is adjacent (2131624276, 2131624277). The save_ pair is not:
     * save_error is 2131624670 and save_success is 2131624672, because save_new_profile sits
     * between them.
     */
    public static final  int load_error = 2131624276;
    public static final  int load_success = 2131624277;
    /**
     * The load_tag_profile quartet runs 2131624278 to 2131624281. load_tasks_profile repeats the
     * suffixes at 2131624282 to 2131624285, so each tasks id is the tag id + 4.
     */
    public static final  int load_tag_profile = 2131624278;
    public static final  int load_tag_profile_button_append = 2131624279;
    public static final  int load_tag_profile_button_new = 2131624280;
    public static final  int load_tag_profile_description = 2131624281;
    public static final  int load_tasks_profile = 2131624282;
    public static final  int load_tasks_profile_button_append = 2131624283;
    public static final  int load_tasks_profile_button_new = 2131624284;
    public static final  int load_tasks_profile_description = 2131624285;
    public static final  int location = 2131624286;
    /**
     * The lock_ quartet runs 2131624287 to 2131624290. The two warning entries are 2131624289 and
     * 2131624290.
     */
    public static final  int lock_complete = 2131624287;
    public static final  int lock_tag = 2131624288;
    public static final  int lock_warning = 2131624289;
    public static final  int lock_warning_sure = 2131624290;
    public static final  int longitude = 2131624291;
    public static final  int longitude_title_eg = 2131624292;
    /**
     * mac_address is 2131624293, and the mail group follows at 2131624294 to 2131624297. The bare
     * mail comes first, then message, object and to.
     */
    public static final  int mac_address = 2131624293;
    public static final  int mail = 2131624294;
    public static final  int mail_message = 2131624295;
    public static final  int mail_object = 2131624296;
    public static final  int mail_to = 2131624297;
    /**
     * Seven manage_tag_profile ids run 2131624298 to 2131624304, and the tasks variant repeats the
     * suffixes at 2131624305 to 2131624311. So manage_tasks_profile_X = manage_tag_profile_X + 7;
     * for example, sure_delete is 2131624304 + 7 = 2131624311.
     */
    public static final  int manage_tag_profile = 2131624298;
    public static final  int manage_tag_profile_button_delete = 2131624299;
    public static final  int manage_tag_profile_button_export = 2131624300;
    public static final  int manage_tag_profile_button_rename = 2131624301;
    public static final  int manage_tag_profile_description = 2131624302;
    public static final  int manage_tag_profile_rename = 2131624303;
    public static final  int manage_tag_profile_sure_delete = 2131624304;
    public static final  int manage_tasks_profile = 2131624305;
    public static final  int manage_tasks_profile_button_delete = 2131624306;
    public static final  int manage_tasks_profile_button_export = 2131624307;
    public static final  int manage_tasks_profile_button_rename = 2131624308;
    public static final  int manage_tasks_profile_description = 2131624309;
    public static final  int manage_tasks_profile_rename = 2131624310;
    public static final  int manage_tasks_profile_sure_delete = 2131624311;
    public static final  int manual = 2131624312;
    /**
     * Sixteen memory_access ids with four-digit suffixes run 2131624313 to 2131624328, in
     * ascending suffix order. The suffix is not an offset: the suffix 1000 maps to 2131624313 and
     * 2111 maps to 2131624328. Code holding a suffix must map it through a table rather than add
     * it to a base.
     */
    public static final  int memory_access_mifare_classic_1000 = 2131624313;
    public static final  int memory_access_mifare_classic_1001 = 2131624314;
    public static final  int memory_access_mifare_classic_1010 = 2131624315;
    public static final  int memory_access_mifare_classic_1011 = 2131624316;
    public static final  int memory_access_mifare_classic_1100 = 2131624317;
    public static final  int memory_access_mifare_classic_1101 = 2131624318;
    public static final  int memory_access_mifare_classic_1110 = 2131624319;
    public static final  int memory_access_mifare_classic_1111 = 2131624320;
    public static final  int memory_access_mifare_classic_2000 = 2131624321;
    public static final  int memory_access_mifare_classic_2001 = 2131624322;
    public static final  int memory_access_mifare_classic_2010 = 2131624323;
    public static final  int memory_access_mifare_classic_2011 = 2131624324;
    public static final  int memory_access_mifare_classic_2100 = 2131624325;
    public static final  int memory_access_mifare_classic_2101 = 2131624326;
    public static final  int memory_access_mifare_classic_2110 = 2131624327;
    public static final  int memory_access_mifare_classic_2111 = 2131624328;
    /**
     * Eight memory_access_ ids with word suffixes run 2131624329 to 2131624336. They follow the
     * sixteen numbered ones because letters sort after digits.
     */
    public static final  int memory_access_partially_writable = 2131624329;
    public static final  int memory_access_read_only = 2131624330;
    public static final  int memory_access_read_only_password_protected = 2131624331;
    public static final  int memory_access_read_write_password_protected = 2131624332;
    public static final  int memory_access_readable_writable = 2131624333;
    public static final  int memory_access_unknown = 2131624334;
    public static final  int memory_access_write_only = 2131624335;
    public static final  int memory_access_write_password_protected = 2131624336;
    /**
     * memory_export and memory_sector_title are 2131624337 and 2131624338. The four memory_show_
     * ids then take 2131624339 to 2131624342 in the order access, ascii, hex, utf8.
     */
    public static final  int memory_export = 2131624337;
    public static final  int memory_sector_title = 2131624338;
    public static final  int memory_show_access = 2131624339;
    public static final  int memory_show_ascii = 2131624340;
    public static final  int memory_show_hex = 2131624341;
    public static final  int memory_show_utf8 = 2131624342;
    /**
     * The menu_ trio runs 2131624343 to 2131624345.
     */
    public static final  int menu_help_title = 2131624343;
    public static final  int menu_key_title = 2131624344;
    public static final  int menu_main_title = 2131624345;
    /**
     * message is 2131624346. The more_information trio follows at 2131624347 to 2131624349, in the
     * order button, hint, title.
     */
    public static final  int message = 2131624346;
    public static final  int more_information_button = 2131624347;
    public static final  int more_information_hint = 2131624348;
    public static final  int more_information_title = 2131624349;
    /**
     * The need_ pair is 2131624350 and 2131624351.
     */
    public static final  int need_nfctasks = 2131624350;
    public static final  int need_update_nfctasks = 2131624351;
    /**
     * The network_ trio is password 2131624352, ssid 2131624353 and type 2131624354.
     */
    public static final  int network_password = 2131624352;
    public static final  int network_ssid = 2131624353;
    public static final  int network_type = 2131624354;
    /**
     * Eight nfc_ ids run 2131624355 to 2131624362. Within the underscore-separated names, dsfid
     * sorts first and system_code last.
     */
    public static final  int nfc_dsfid = 2131624355;
    public static final  int nfc_manufacture_parameter = 2131624356;
    public static final  int nfc_platform = 2131624357;
    /**
     * The nfc_signature quartet runs 2131624358 to 2131624361. Its order is bare, not_checked,
     * not_valid, valid, so valid is the highest of the four.
     */
    public static final  int nfc_signature = 2131624358;
    public static final  int nfc_signature_not_checked = 2131624359;
    public static final  int nfc_signature_not_valid = 2131624360;
    public static final  int nfc_signature_valid = 2131624361;
    public static final  int nfc_system_code = 2131624362;
    public static final  int nfctoolsapi = 2131624363;
    public static final  int nfctoolspro = 2131624364;
    public static final  int no = 2131624365;
    public static final  int open_button = 2131624366;
    public static final  int open_to_get_more_information = 2131624367;
    /**
     * Six option_emulate_nfc_tag ids run 2131624368 to 2131624373. The bare entry is first, and
     * size_exceed is last.
     */
    public static final  int option_emulate_nfc_tag = 2131624368;
    public static final  int option_emulate_nfc_tag_active = 2131624369;
    public static final  int option_emulate_nfc_tag_description = 2131624370;
    public static final  int option_emulate_nfc_tag_no_record = 2131624371;
    public static final  int option_emulate_nfc_tag_not_available = 2131624372;
    public static final  int option_emulate_nfc_tag_size_exceed = 2131624373;
    /**
     * The seven param_ ids share answer_'s suffix set and order. So param_X = answer_X + 332; for
     * example, value_hint is 2131624048 + 332 = 2131624380.
     */
    public static final  int param_add = 2131624374;
    public static final  int param_name = 2131624375;
    public static final  int param_name_hint = 2131624376;
    public static final  int param_remove = 2131624377;
    public static final  int param_title = 2131624378;
    public static final  int param_value = 2131624379;
    public static final  int param_value_hint = 2131624380;
    public static final  int partner_link1 = 2131624381;
    public static final  int partner_link2 = 2131624382;
    /**
     * The perm_ prefix group is 24 ids, 2131624383 to 2131624406. This id, 2131624383, is its
     * lower bound.
     */
    public static final  int perm_default_title = 2131624383;
    public static final  int perm_default_warning_button_close = 2131624384;
    public static final  int perm_default_warning_button_fix = 2131624385;
    public static final  int perm_default_warning_description = 2131624386;
    public static final  int perm_default_warning_required = 2131624387;
    public static final  int perm_export_profile_message = 2131624388;
    /**
     * Thirteen perm_group_ ids run 2131624389 to 2131624401 in alphabetical order of the group
     * word. The entry named unknown (2131624399) is in the middle, not at either end.
     */
    public static final  int perm_group_calendar = 2131624389;
    public static final  int perm_group_camera = 2131624390;
    public static final  int perm_group_contact = 2131624391;
    public static final  int perm_group_do_not_disturb = 2131624392;
    public static final  int perm_group_location = 2131624393;
    public static final  int perm_group_microphone = 2131624394;
    public static final  int perm_group_phone = 2131624395;
    public static final  int perm_group_sensors = 2131624396;
    public static final  int perm_group_sms = 2131624397;
    public static final  int perm_group_storage = 2131624398;
    public static final  int perm_group_unknown = 2131624399;
    public static final  int perm_group_usage_stats = 2131624400;
    public static final  int perm_group_write_settings = 2131624401;
    /**
     * The perm_req_error_default quartet runs 2131624402 to 2131624405. The two button entries,
     * cancel and go, come first.
     */
    public static final  int perm_req_error_default_cancel_button = 2131624402;
    public static final  int perm_req_error_default_go_button = 2131624403;
    public static final  int perm_req_error_default_message = 2131624404;
    public static final  int perm_req_error_default_title = 2131624405;
    public static final  int perm_variable_warning_description = 2131624406;
    /**
     * Six profile_ ids run 2131624407 to 2131624412. The three toggle entries are 2131624409 to
     * 2131624411, between normal and vibrate.
     */
    public static final  int profile_mute = 2131624407;
    public static final  int profile_normal = 2131624408;
    public static final  int profile_toggle_normal_mute = 2131624409;
    public static final  int profile_toggle_normal_vibrate = 2131624410;
    public static final  int profile_toggle_vibrate_mute = 2131624411;
    public static final  int profile_vibrate = 2131624412;
    public static final  int protected_by_password = 2131624413;
    public static final  int quit_app = 2131624414;
    public static final  int rate_and_comment = 2131624415;
    public static final  int rate_app = 2131624416;
    /**
     * The read_memory pair is 2131624417 and 2131624418. The error variant sorts after the bare
     * name.
     */
    public static final  int read_memory = 2131624417;
    public static final  int read_memory_error = 2131624418;
    public static final  int record = 2131624419;
    /**
     * This nine-id prefix group runs 2131624420 to 2131624428. The bare record at 2131624419 sits
     * just before it.
     */
    public static final  int record_bitcoin = 2131624420;
    public static final  int record_bitcoin_address_hint = 2131624421;
    public static final  int record_bitcoin_address_title = 2131624422;
    public static final  int record_bitcoin_amount_btc = 2131624423;
    public static final  int record_bitcoin_amount_hint = 2131624424;
    public static final  int record_bitcoin_amount_title = 2131624425;
    public static final  int record_bitcoin_description = 2131624426;
    public static final  int record_bitcoin_message_hint = 2131624427;
    public static final  int record_bitcoin_message_title = 2131624428;
    /**
     * The record_custom_geocode quartet runs 2131624429 to 2131624432. The marker pair is
     * 2131624431 and 2131624432.
     */
    public static final  int record_custom_geocode = 2131624429;
    public static final  int record_custom_geocode_description = 2131624430;
    public static final  int record_custom_geocode_marker = 2131624431;
    public static final  int record_custom_geocode_marker_hint = 2131624432;
    /**
     * The record_destination pair is 2131624433 and 2131624434.
     */
    public static final  int record_destination = 2131624433;
    public static final  int record_destination_description = 2131624434;
    /**
     * The record_emergency prefix group is 111 ids, 2131624435 to 2131624545. It holds the bare
     * entry and its description, seven hints, one picker, 90 indexed entries and eleven titles.
     */
    public static final  int record_emergency = 2131624435;
    public static final  int record_emergency_description = 2131624436;
    /**
     * Seven record_emergency_hint_ ids run 2131624437 to 2131624443. The picker follows at
     * 2131624444.
     */
    public static final  int record_emergency_hint_additional_information = 2131624437;
    public static final  int record_emergency_hint_address = 2131624438;
    public static final  int record_emergency_hint_birth_date = 2131624439;
    public static final  int record_emergency_hint_contact_name = 2131624440;
    public static final  int record_emergency_hint_contact_tel = 2131624441;
    public static final  int record_emergency_hint_full_names = 2131624442;
    public static final  int record_emergency_hint_special = 2131624443;
    public static final  int record_emergency_picker_birth_date = 2131624444;
    /**
     * Indices 0 to 8 each carry the same ten fields in the same order: additional, address,
     * birth_date, blood_type, contact, name, organ_donation, its _no, its _yes, special. So
     * rec_k_field = rec_0_field + 10k. For example, rec_8_special is 2131624454 + 80 = 2131624534.
     */
    public static final  int record_emergency_rec_0_additional = 2131624445;
    public static final  int record_emergency_rec_0_address = 2131624446;
    public static final  int record_emergency_rec_0_birth_date = 2131624447;
    public static final  int record_emergency_rec_0_blood_type = 2131624448;
    public static final  int record_emergency_rec_0_contact = 2131624449;
    public static final  int record_emergency_rec_0_name = 2131624450;
    public static final  int record_emergency_rec_0_organ_donation = 2131624451;
    public static final  int record_emergency_rec_0_organ_donation_no = 2131624452;
    public static final  int record_emergency_rec_0_organ_donation_yes = 2131624453;
    public static final  int record_emergency_rec_0_special = 2131624454;
    public static final  int record_emergency_rec_1_additional = 2131624455;
    public static final  int record_emergency_rec_1_address = 2131624456;
    public static final  int record_emergency_rec_1_birth_date = 2131624457;
    public static final  int record_emergency_rec_1_blood_type = 2131624458;
    public static final  int record_emergency_rec_1_contact = 2131624459;
    public static final  int record_emergency_rec_1_name = 2131624460;
    public static final  int record_emergency_rec_1_organ_donation = 2131624461;
    public static final  int record_emergency_rec_1_organ_donation_no = 2131624462;
    public static final  int record_emergency_rec_1_organ_donation_yes = 2131624463;
    public static final  int record_emergency_rec_1_special = 2131624464;
    public static final  int record_emergency_rec_2_additional = 2131624465;
    public static final  int record_emergency_rec_2_address = 2131624466;
    public static final  int record_emergency_rec_2_birth_date = 2131624467;
    public static final  int record_emergency_rec_2_blood_type = 2131624468;
    public static final  int record_emergency_rec_2_contact = 2131624469;
    public static final  int record_emergency_rec_2_name = 2131624470;
    public static final  int record_emergency_rec_2_organ_donation = 2131624471;
    public static final  int record_emergency_rec_2_organ_donation_no = 2131624472;
    public static final  int record_emergency_rec_2_organ_donation_yes = 2131624473;
    public static final  int record_emergency_rec_2_special = 2131624474;
    public static final  int record_emergency_rec_3_additional = 2131624475;
    public static final  int record_emergency_rec_3_address = 2131624476;
    public static final  int record_emergency_rec_3_birth_date = 2131624477;
    public static final  int record_emergency_rec_3_blood_type = 2131624478;
    public static final  int record_emergency_rec_3_contact = 2131624479;
    public static final  int record_emergency_rec_3_name = 2131624480;
    public static final  int record_emergency_rec_3_organ_donation = 2131624481;
    public static final  int record_emergency_rec_3_organ_donation_no = 2131624482;
    public static final  int record_emergency_rec_3_organ_donation_yes = 2131624483;
    public static final  int record_emergency_rec_3_special = 2131624484;
    public static final  int record_emergency_rec_4_additional = 2131624485;
    public static final  int record_emergency_rec_4_address = 2131624486;
    public static final  int record_emergency_rec_4_birth_date = 2131624487;
    public static final  int record_emergency_rec_4_blood_type = 2131624488;
    public static final  int record_emergency_rec_4_contact = 2131624489;
    public static final  int record_emergency_rec_4_name = 2131624490;
    public static final  int record_emergency_rec_4_organ_donation = 2131624491;
    public static final  int record_emergency_rec_4_organ_donation_no = 2131624492;
    public static final  int record_emergency_rec_4_organ_donation_yes = 2131624493;
    public static final  int record_emergency_rec_4_special = 2131624494;
    public static final  int record_emergency_rec_5_additional = 2131624495;
    public static final  int record_emergency_rec_5_address = 2131624496;
    public static final  int record_emergency_rec_5_birth_date = 2131624497;
    public static final  int record_emergency_rec_5_blood_type = 2131624498;
    public static final  int record_emergency_rec_5_contact = 2131624499;
    public static final  int record_emergency_rec_5_name = 2131624500;
    public static final  int record_emergency_rec_5_organ_donation = 2131624501;
    public static final  int record_emergency_rec_5_organ_donation_no = 2131624502;
    public static final  int record_emergency_rec_5_organ_donation_yes = 2131624503;
    public static final  int record_emergency_rec_5_special = 2131624504;
    public static final  int record_emergency_rec_6_additional = 2131624505;
    public static final  int record_emergency_rec_6_address = 2131624506;
    public static final  int record_emergency_rec_6_birth_date = 2131624507;
    public static final  int record_emergency_rec_6_blood_type = 2131624508;
    public static final  int record_emergency_rec_6_contact = 2131624509;
    public static final  int record_emergency_rec_6_name = 2131624510;
    public static final  int record_emergency_rec_6_organ_donation = 2131624511;
    public static final  int record_emergency_rec_6_organ_donation_no = 2131624512;
    public static final  int record_emergency_rec_6_organ_donation_yes = 2131624513;
    public static final  int record_emergency_rec_6_special = 2131624514;
    public static final  int record_emergency_rec_7_additional = 2131624515;
    public static final  int record_emergency_rec_7_address = 2131624516;
    public static final  int record_emergency_rec_7_birth_date = 2131624517;
    public static final  int record_emergency_rec_7_blood_type = 2131624518;
    public static final  int record_emergency_rec_7_contact = 2131624519;
    public static final  int record_emergency_rec_7_name = 2131624520;
    public static final  int record_emergency_rec_7_organ_donation = 2131624521;
    public static final  int record_emergency_rec_7_organ_donation_no = 2131624522;
    public static final  int record_emergency_rec_7_organ_donation_yes = 2131624523;
    public static final  int record_emergency_rec_7_special = 2131624524;
    public static final  int record_emergency_rec_8_additional = 2131624525;
    public static final  int record_emergency_rec_8_address = 2131624526;
    public static final  int record_emergency_rec_8_birth_date = 2131624527;
    public static final  int record_emergency_rec_8_blood_type = 2131624528;
    public static final  int record_emergency_rec_8_contact = 2131624529;
    public static final  int record_emergency_rec_8_name = 2131624530;
    public static final  int record_emergency_rec_8_organ_donation = 2131624531;
    public static final  int record_emergency_rec_8_organ_donation_no = 2131624532;
    public static final  int record_emergency_rec_8_organ_donation_yes = 2131624533;
    public static final  int record_emergency_rec_8_special = 2131624534;
    /**
     * Eleven record_emergency_title_ ids run 2131624535 to 2131624545. They start right after
     * rec_8_special at 2131624534.
     */
    public static final  int record_emergency_title_additional_information = 2131624535;
    public static final  int record_emergency_title_address = 2131624536;
    public static final  int record_emergency_title_birth_date = 2131624537;
    public static final  int record_emergency_title_blood_type = 2131624538;
    public static final  int record_emergency_title_contact_name = 2131624539;
    public static final  int record_emergency_title_contact_tel = 2131624540;
    public static final  int record_emergency_title_emergency_contact = 2131624541;
    public static final  int record_emergency_title_full_names = 2131624542;
    public static final  int record_emergency_title_lang = 2131624543;
    public static final  int record_emergency_title_organ_donation = 2131624544;
    public static final  int record_emergency_title_special = 2131624545;
    /**
     * The record_file pair is 2131624546 and 2131624547.
     */
    public static final  int record_file = 2131624546;
    public static final  int record_file_description = 2131624547;
    /**
     * The record_proximity_search quartet runs 2131624548 to 2131624551, and record_search has six
     * ids at 2131624552 to 2131624557. The task_proximity_search quartet shares the same four
     * suffixes at an offset of 813.
     */
    public static final  int record_proximity_search = 2131624548;
    public static final  int record_proximity_search_description = 2131624549;
    public static final  int record_proximity_search_keyword = 2131624550;
    public static final  int record_proximity_search_keyword_hint = 2131624551;
    public static final  int record_search = 2131624552;
    public static final  int record_search_description = 2131624553;
    public static final  int record_search_engine = 2131624554;
    public static final  int record_search_engine_hint = 2131624555;
    public static final  int record_search_keyword = 2131624556;
    public static final  int record_search_keyword_hint = 2131624557;
    /**
     * record_social is 2131624558 and its description is 2131624559. Then seventeen services
     * follow, each with four ids (bare, description, hint, url). Service i, counted from 0 in name
     * order, starts at 2131624560 + 4i; for example, i = 16 gives 2131624624.
     */
    public static final  int record_social = 2131624558;
    public static final  int record_social_description = 2131624559;
    public static final  int record_social_dribbble = 2131624560;
    public static final  int record_social_dribbble_description = 2131624561;
    public static final  int record_social_dribbble_hint = 2131624562;
    public static final  int record_social_dribbble_url = 2131624563;
    public static final  int record_social_facebook = 2131624564;
    public static final  int record_social_facebook_description = 2131624565;
    public static final  int record_social_facebook_hint = 2131624566;
    public static final  int record_social_facebook_url = 2131624567;
    public static final  int record_social_flickr = 2131624568;
    public static final  int record_social_flickr_description = 2131624569;
    public static final  int record_social_flickr_hint = 2131624570;
    public static final  int record_social_flickr_url = 2131624571;
    public static final  int record_social_github = 2131624572;
    public static final  int record_social_github_description = 2131624573;
    public static final  int record_social_github_hint = 2131624574;
    public static final  int record_social_github_url = 2131624575;
    public static final  int record_social_googleplus = 2131624576;
    public static final  int record_social_googleplus_description = 2131624577;
    public static final  int record_social_googleplus_hint = 2131624578;
    public static final  int record_social_googleplus_url = 2131624579;
    public static final  int record_social_instagram = 2131624580;
    public static final  int record_social_instagram_description = 2131624581;
    public static final  int record_social_instagram_hint = 2131624582;
    public static final  int record_social_instagram_url = 2131624583;
    public static final  int record_social_linkedin = 2131624584;
    public static final  int record_social_linkedin_description = 2131624585;
    public static final  int record_social_linkedin_hint = 2131624586;
    public static final  int record_social_linkedin_url = 2131624587;
    public static final  int record_social_pinterest = 2131624588;
    public static final  int record_social_pinterest_description = 2131624589;
    public static final  int record_social_pinterest_hint = 2131624590;
    public static final  int record_social_pinterest_url = 2131624591;
    public static final  int record_social_reddit = 2131624592;
    public static final  int record_social_reddit_description = 2131624593;
    public static final  int record_social_reddit_hint = 2131624594;
    public static final  int record_social_reddit_url = 2131624595;
    public static final  int record_social_skype = 2131624596;
    public static final  int record_social_skype_description = 2131624597;
    public static final  int record_social_skype_hint = 2131624598;
    public static final  int record_social_skype_url = 2131624599;
    public static final  int record_social_slack = 2131624600;
    public static final  int record_social_slack_description = 2131624601;
    public static final  int record_social_slack_hint = 2131624602;
    public static final  int record_social_slack_url = 2131624603;
    public static final  int record_social_snapchat = 2131624604;
    public static final  int record_social_snapchat_description = 2131624605;
    public static final  int record_social_snapchat_hint = 2131624606;
    public static final  int record_social_snapchat_url = 2131624607;
    public static final  int record_social_soundcloud = 2131624608;
    public static final  int record_social_soundcloud_description = 2131624609;
    public static final  int record_social_soundcloud_hint = 2131624610;
    public static final  int record_social_soundcloud_url = 2131624611;
    public static final  int record_social_steam = 2131624612;
    public static final  int record_social_steam_description = 2131624613;
    public static final  int record_social_steam_hint = 2131624614;
    public static final  int record_social_steam_url = 2131624615;
    public static final  int record_social_tumblr = 2131624616;
    public static final  int record_social_tumblr_description = 2131624617;
    public static final  int record_social_tumblr_hint = 2131624618;
    public static final  int record_social_tumblr_url = 2131624619;
    public static final  int record_social_twitch = 2131624620;
    public static final  int record_social_twitch_description = 2131624621;
    public static final  int record_social_twitch_hint = 2131624622;
    public static final  int record_social_twitch_url = 2131624623;
    public static final  int record_social_twitter = 2131624624;
    public static final  int record_social_twitter_description = 2131624625;
    public static final  int record_social_twitter_hint = 2131624626;
    public static final  int record_social_twitter_url = 2131624627;
    /**
     * record_social_username is 2131624628, one past the last service url at 2131624627. A loop
     * over the seventeen service quadruples stops before it.
     */
    public static final  int record_social_username = 2131624628;
    /**
     * The record_streetview pair is 2131624629 and 2131624630.
     */
    public static final  int record_streetview = 2131624629;
    public static final  int record_streetview_description = 2131624630;
    /**
     * The record_video group spans 2131624631 to 2131624645. The first service quadruple starts at
     * 2131624633, the second at 2131624638 and the third at 2131624642. The step is 5 and then 4,
     * because record_video_description (2131624637) sorts between the first two services.
     */
    public static final  int record_video = 2131624631;
    public static final  int record_video_code = 2131624632;
    public static final  int record_video_dailymotion = 2131624633;
    public static final  int record_video_dailymotion_description = 2131624634;
    public static final  int record_video_dailymotion_hint = 2131624635;
    public static final  int record_video_dailymotion_url = 2131624636;
    public static final  int record_video_description = 2131624637;
    public static final  int record_video_vimeo = 2131624638;
    public static final  int record_video_vimeo_description = 2131624639;
    public static final  int record_video_vimeo_hint = 2131624640;
    public static final  int record_video_vimeo_url = 2131624641;
    public static final  int record_video_youtube = 2131624642;
    public static final  int record_video_youtube_description = 2131624643;
    public static final  int record_video_youtube_hint = 2131624644;
    public static final  int record_video_youtube_url = 2131624645;
    /**
     * The record_wifi trio runs 2131624646 to 2131624648, in the order bare, auth, encryt.
     */
    public static final  int record_wifi = 2131624646;
    public static final  int record_wifi_auth = 2131624647;
    public static final  int record_wifi_encryt = 2131624648;
    /**
     * records is 2131624649, apart from record at 2131624419. The long run of record_ names
     * between them sorts after "record" and before "records", because "_" sorts before "s".
     */
    public static final  int records = 2131624649;
    public static final  int release_notes = 2131624650;
    /**
     * The three removed_ ids run 2131624651 to 2131624653.
     */
    public static final  int removed_button_more_info = 2131624651;
    public static final  int removed_message_call_log = 2131624652;
    public static final  int removed_message_sms = 2131624653;
    /**
     * The replace_profile pair is 2131624654 and 2131624655.
     */
    public static final  int replace_profile_are_you_sure = 2131624654;
    public static final  int replace_profile_title = 2131624655;
    public static final  int report_a_bug = 2131624656;
    /**
     * Nine reuse_tasks_profiles ids run 2131624657 to 2131624665. The bare entry is first, and
     * not_associate is last.
     */
    public static final  int reuse_tasks_profiles = 2131624657;
    public static final  int reuse_tasks_profiles_associate = 2131624658;
    public static final  int reuse_tasks_profiles_associate_with = 2131624659;
    public static final  int reuse_tasks_profiles_description = 2131624660;
    public static final  int reuse_tasks_profiles_disassociate = 2131624661;
    public static final  int reuse_tasks_profiles_id_associated = 2131624662;
    public static final  int reuse_tasks_profiles_id_disassociated = 2131624663;
    public static final  int reuse_tasks_profiles_launch_id_associated = 2131624664;
    public static final  int reuse_tasks_profiles_not_associate = 2131624665;
    public static final  int revoke_license_button = 2131624666;
    /**
     * The run_tasks_profile trio runs 2131624667 to 2131624669, in the order bare, button,
     * description.
     */
    public static final  int run_tasks_profile = 2131624667;
    public static final  int run_tasks_profile_button = 2131624668;
    public static final  int run_tasks_profile_description = 2131624669;
    /**
     * Seven save_ ids run 2131624670 to 2131624676. The tag pair (2131624673, 2131624674) and the
     * tasks pair (2131624675, 2131624676) are adjacent, so each tasks id is the tag id + 2.
     */
    public static final  int save_error = 2131624670;
    public static final  int save_new_profile = 2131624671;
    public static final  int save_success = 2131624672;
    public static final  int save_tag_profile = 2131624673;
    public static final  int save_tag_profile_description = 2131624674;
    public static final  int save_tasks_profile = 2131624675;
    public static final  int save_tasks_profile_description = 2131624676;
    /**
     * The search_ trio is action 2131624677, hint 2131624678 and menu_title 2131624679.
     */
    public static final  int search_action = 2131624677;
    public static final  int search_hint = 2131624678;
    public static final  int search_menu_title = 2131624679;
    /**
     * Seven select_ ids run 2131624680 to 2131624686. select_tool_button is last.
     */
    public static final  int select_a_option = 2131624680;
    public static final  int select_a_shortcut = 2131624681;
    public static final  int select_a_shortcut_error = 2131624682;
    public static final  int select_a_tag_profile = 2131624683;
    public static final  int select_a_tasks_profile = 2131624684;
    public static final  int select_an_application = 2131624685;
    public static final  int select_tool_button = 2131624686;
    /**
     * Four set_password ids run 2131624687 to 2131624690. The unset_password group at 2131625603
     * to 2131625607 has one extra entry, pwd_error, so the two groups do not line up suffix for
     * suffix past error.
     */
    public static final  int set_password = 2131624687;
    public static final  int set_password_complete = 2131624688;
    public static final  int set_password_dialog_msg = 2131624689;
    public static final  int set_password_error = 2131624690;
    /**
     * The share_ pair is 2131624691 and 2131624692, and the shortcut_ pair follows at 2131624693
     * and 2131624694.
     */
    public static final  int share_menu = 2131624691;
    public static final  int share_nfc_tools = 2131624692;
    public static final  int shortcut_name = 2131624693;
    public static final  int shortcut_profile_selection = 2131624694;
    public static final  int slash = 2131624695;
    public static final  int sms = 2131624696;
    /**
     * Six state_ ids run 2131624697 to 2131624702 in the order action, disable, enable, prompt,
     * timeout, toggle. So disable and enable are adjacent, at 2131624698 and 2131624699.
     */
    public static final  int state_action = 2131624697;
    public static final  int state_disable = 2131624698;
    public static final  int state_enable = 2131624699;
    public static final  int state_prompt = 2131624700;
    public static final  int state_timeout = 2131624701;
    public static final  int state_toggle = 2131624702;
    public static final  int states_cond_prompt = 2131624703;
    public static final  int status_bar_notification_info_overflow = 2131624704;
    public static final  int success = 2131624705;
    public static final  int system_apps = 2131624706;
    public static final  int system_apps_description = 2131624707;
    /**
     * For N from 0 to 3, tabtitleN = 2131624708 + N. For example, tabtitle2 is 2131624710.
     */
    public static final  int tabtitle0 = 2131624708;
    public static final  int tabtitle1 = 2131624709;
    public static final  int tabtitle2 = 2131624710;
    public static final  int tabtitle3 = 2131624711;
    /**
     * The tag_ prefix group is 43 ids, 2131624712 to 2131624754. The three _def pairs are atqa
     * (2131624712, 2131624713), ats (2131624714, 2131624715) and sak (2131624748, 2131624749).
     */
    public static final  int tag_atqa = 2131624712;
    public static final  int tag_atqa_def = 2131624713;
    public static final  int tag_ats = 2131624714;
    public static final  int tag_ats_def = 2131624715;
    public static final  int tag_canmakereadonly = 2131624716;
    public static final  int tag_data = 2131624717;
    public static final  int tag_detected = 2131624718;
    public static final  int tag_empty = 2131624719;
    public static final  int tag_hr = 2131624720;
    /**
     * tag_memory_information is 2131624721, and its 24 uppercase-suffixed variants take 2131624722
     * to 2131624745. They are ordered by name, not by capacity; for example, the EV1_128 entry
     * (2131624744) precedes the EV1_48 entry (2131624745) because '1' sorts before '4'.
     */
    public static final  int tag_memory_information = 2131624721;
    public static final  int tag_memory_information_FELICA_LITE_RC_S965 = 2131624722;
    public static final  int tag_memory_information_FELICA_LITE_S_RC_S966 = 2131624723;
    public static final  int tag_memory_information_FELICA_RC_915 = 2131624724;
    public static final  int tag_memory_information_FELICA_RC_S960 = 2131624725;
    public static final  int tag_memory_information_FELICA_RC_S962 = 2131624726;
    public static final  int tag_memory_information_FELICA_RC_SA00 = 2131624727;
    public static final  int tag_memory_information_FELICA_RC_SA01 = 2131624728;
    public static final  int tag_memory_information_MIFARE_CLASSIC_1K = 2131624729;
    public static final  int tag_memory_information_MIFARE_CLASSIC_4K = 2131624730;
    public static final  int tag_memory_information_MIFARE_PLUS_X_S_2K = 2131624731;
    public static final  int tag_memory_information_MIFARE_PLUS_X_S_4K = 2131624732;
    public static final  int tag_memory_information_NTAG203 = 2131624733;
    public static final  int tag_memory_information_NTAG210 = 2131624734;
    public static final  int tag_memory_information_NTAG210U = 2131624735;
    public static final  int tag_memory_information_NTAG212 = 2131624736;
    public static final  int tag_memory_information_NTAG213 = 2131624737;
    public static final  int tag_memory_information_NTAG213TT = 2131624738;
    public static final  int tag_memory_information_NTAG215 = 2131624739;
    public static final  int tag_memory_information_NTAG216 = 2131624740;
    public static final  int tag_memory_information_TOPAZ512 = 2131624741;
    public static final  int tag_memory_information_ULTRALIGHT = 2131624742;
    public static final  int tag_memory_information_ULTRALIGHT_C = 2131624743;
    public static final  int tag_memory_information_ULTRALIGHT_EV1_128 = 2131624744;
    public static final  int tag_memory_information_ULTRALIGHT_EV1_48 = 2131624745;
    /**
     * Nine tag_ ids after the memory series run 2131624746 to 2131624754. This id, 2131624746,
     * starts that run, and tag_writable ends it.
     */
    public static final  int tag_ndef = 2131624746;
    public static final  int tag_record = 2131624747;
    public static final  int tag_sak = 2131624748;
    public static final  int tag_sak_def = 2131624749;
    public static final  int tag_serial_number = 2131624750;
    public static final  int tag_size = 2131624751;
    public static final  int tag_techlist = 2131624752;
    public static final  int tag_type = 2131624753;
    public static final  int tag_writable = 2131624754;
    /**
     * The task prefix group spans 836 ids, 2131624755 to 2131625590. Every id in that range
     * belongs to it, including the reordered timestamp_to_file trio, because that reordering stays
     * within the range.
     */
    public static final  int task = 2131624755;
    /**
     * The task_adaptive_brightness trio runs 2131624756 to 2131624758, in the order bare,
     * description, warning.
     */
    public static final  int task_adaptive_brightness = 2131624756;
    public static final  int task_adaptive_brightness_description = 2131624757;
    public static final  int task_adaptive_brightness_warning = 2131624758;
    public static final  int task_address = 2131624759;
    public static final  int task_address_description = 2131624760;
    public static final  int task_airview = 2131624761;
    public static final  int task_airview_description = 2131624762;
    /**
     * Five task_alarm_in ids run 2131624763 to 2131624767, and the task_alarm_set pair follows at
     * 2131624768 and 2131624769.
     */
    public static final  int task_alarm_in = 2131624763;
    public static final  int task_alarm_in_description = 2131624764;
    public static final  int task_alarm_in_title_hour = 2131624765;
    public static final  int task_alarm_in_title_minute = 2131624766;
    public static final  int task_alarm_in_title_next = 2131624767;
    public static final  int task_alarm_set = 2131624768;
    public static final  int task_alarm_set_description = 2131624769;
    public static final  int task_auto_rotate = 2131624770;
    public static final  int task_auto_rotate_description = 2131624771;
    public static final  int task_battery_saver = 2131624772;
    public static final  int task_battery_saver_description = 2131624773;
    /**
     * Six task_beep ids run 2131624774 to 2131624779. The duration, freq, hz and test entries
     * follow the bare and description pair.
     */
    public static final  int task_beep = 2131624774;
    public static final  int task_beep_description = 2131624775;
    public static final  int task_beep_duration_title = 2131624776;
    public static final  int task_beep_freq_title = 2131624777;
    public static final  int task_beep_hz = 2131624778;
    public static final  int task_beep_test_title = 2131624779;
    public static final  int task_blocking_mode = 2131624780;
    public static final  int task_blocking_mode_description = 2131624781;
    public static final  int task_blocking_warning_rooted = 2131624782;
    /**
     * The bluetooth device connect pair is 2131624783 and 2131624784, and disconnect follows at
     * 2131624785 and 2131624786. Each description is its action + 1.
     */
    public static final  int task_bluetooth_device_connect = 2131624783;
    public static final  int task_bluetooth_device_connect_description = 2131624784;
    public static final  int task_bluetooth_device_disconnect = 2131624785;
    public static final  int task_bluetooth_device_disconnect_description = 2131624786;
    public static final  int task_bluetooth_discoverable = 2131624787;
    public static final  int task_bluetooth_discoverable_description = 2131624788;
    public static final  int task_bluetooth_discoverable_state = 2131624789;
    public static final  int task_bluetooth_state = 2131624790;
    public static final  int task_bluetooth_state_description = 2131624791;
    /**
     * The task_brightness ids run 2131624792 to 2131624797. The mode pair (2131624795, 2131624796)
     * sits between level and warning.
     */
    public static final  int task_brightness = 2131624792;
    public static final  int task_brightness_description = 2131624793;
    public static final  int task_brightness_level = 2131624794;
    public static final  int task_brightness_mode = 2131624795;
    public static final  int task_brightness_mode_description = 2131624796;
    public static final  int task_brightness_warning = 2131624797;
    public static final  int task_button = 2131624798;
    public static final  int task_button_description = 2131624799;
    /**
     * The task_call_log quartet runs 2131624800 to 2131624803.
     */
    public static final  int task_call_log = 2131624800;
    public static final  int task_call_log_description = 2131624801;
    public static final  int task_call_log_select_action = 2131624802;
    public static final  int task_call_log_select_action_prompt = 2131624803;
    public static final  int task_car_mode = 2131624804;
    public static final  int task_car_mode_description = 2131624805;
    /**
     * Ten task_category_ pairs run 2131624806 to 2131624825 in name order. Category i, counted
     * from 0, is 2131624806 + 2i, and its description is one higher; for example, i = 9 gives
     * 2131624824 and 2131624825.
     */
    public static final  int task_category_app = 2131624806;
    public static final  int task_category_app_description = 2131624807;
    public static final  int task_category_back = 2131624808;
    public static final  int task_category_back_description = 2131624809;
    public static final  int task_category_config = 2131624810;
    public static final  int task_category_config_description = 2131624811;
    public static final  int task_category_connectivity = 2131624812;
    public static final  int task_category_connectivity_description = 2131624813;
    public static final  int task_category_file_operations = 2131624814;
    public static final  int task_category_file_operations_description = 2131624815;
    public static final  int task_category_phone = 2131624816;
    public static final  int task_category_phone_description = 2131624817;
    public static final  int task_category_root = 2131624818;
    public static final  int task_category_root_description = 2131624819;
    public static final  int task_category_screen = 2131624820;
    public static final  int task_category_screen_description = 2131624821;
    public static final  int task_category_sound_media = 2131624822;
    public static final  int task_category_sound_media_description = 2131624823;
    public static final  int task_category_various = 2131624824;
    public static final  int task_category_various_description = 2131624825;
    /**
     * The task_change_wallpaper quartet runs 2131624826 to 2131624829.
     */
    public static final  int task_change_wallpaper = 2131624826;
    public static final  int task_change_wallpaper_description = 2131624827;
    public static final  int task_change_wallpaper_hint = 2131624828;
    public static final  int task_change_wallpaper_select = 2131624829;
    public static final  int task_clipboard = 2131624830;
    public static final  int task_clipboard_description = 2131624831;
    /**
     * The task_cond_ subgroup is 204 ids, 2131624832 to 2131625035. Most conditions come as a trio
     * of bare, description and title, each one apart.
     */
    public static final  int task_cond_airplane = 2131624832;
    public static final  int task_cond_airplane_description = 2131624833;
    public static final  int task_cond_airplane_title = 2131624834;
    public static final  int task_cond_auto_rotate = 2131624835;
    public static final  int task_cond_auto_rotate_description = 2131624836;
    public static final  int task_cond_auto_rotate_title = 2131624837;
    public static final  int task_cond_blocks = 2131624838;
    public static final  int task_cond_blocks_description = 2131624839;
    public static final  int task_cond_bluetooth = 2131624840;
    public static final  int task_cond_bluetooth_description = 2131624841;
    public static final  int task_cond_bluetooth_title = 2131624842;
    public static final  int task_cond_brightness_mode = 2131624843;
    public static final  int task_cond_brightness_mode_description = 2131624844;
    public static final  int task_cond_brightness_mode_title = 2131624845;
    public static final  int task_cond_car_mode = 2131624846;
    public static final  int task_cond_car_mode_description = 2131624847;
    public static final  int task_cond_car_mode_title = 2131624848;
    public static final  int task_cond_clipboard = 2131624849;
    public static final  int task_cond_clipboard_contains = 2131624850;
    public static final  int task_cond_clipboard_description = 2131624851;
    /**
     * Eight date and day condition ids run 2131624852 to 2131624859. dayofmonth (2131624857)
     * follows day (2131624855) because the longer name sorts after its prefix.
     */
    public static final  int task_cond_date = 2131624852;
    public static final  int task_cond_date_description = 2131624853;
    public static final  int task_cond_date_title = 2131624854;
    public static final  int task_cond_day = 2131624855;
    public static final  int task_cond_day_description = 2131624856;
    public static final  int task_cond_dayofmonth = 2131624857;
    public static final  int task_cond_dayofmonth_description = 2131624858;
    public static final  int task_cond_dayofmonth_title = 2131624859;
    public static final  int task_cond_device_connected = 2131624860;
    public static final  int task_cond_device_connected_description = 2131624861;
    public static final  int task_cond_device_connected_title = 2131624862;
    public static final  int task_cond_device_paired = 2131624863;
    public static final  int task_cond_device_paired_description = 2131624864;
    public static final  int task_cond_device_paired_title = 2131624865;
    public static final  int task_cond_else = 2131624866;
    public static final  int task_cond_else_description = 2131624867;
    public static final  int task_cond_end = 2131624868;
    public static final  int task_cond_end_description = 2131624869;
    public static final  int task_cond_gps = 2131624870;
    public static final  int task_cond_gps_description = 2131624871;
    public static final  int task_cond_gps_title = 2131624872;
    public static final  int task_cond_haptic_feedback = 2131624873;
    public static final  int task_cond_haptic_feedback_description = 2131624874;
    public static final  int task_cond_haptic_feedback_title = 2131624875;
    public static final  int task_cond_hotspot_wifi = 2131624876;
    public static final  int task_cond_hotspot_wifi_description = 2131624877;
    public static final  int task_cond_hotspot_wifi_title = 2131624878;
    /**
     * Five task_cond_http_get ids run 2131624879 to 2131624883. The return_value pair is
     * 2131624882 and 2131624883.
     */
    public static final  int task_cond_http_get = 2131624879;
    public static final  int task_cond_http_get_description = 2131624880;
    public static final  int task_cond_http_get_request = 2131624881;
    public static final  int task_cond_http_get_return_value = 2131624882;
    public static final  int task_cond_http_get_return_value_hint = 2131624883;
    public static final  int task_cond_if_battery_level = 2131624884;
    public static final  int task_cond_if_battery_level_description = 2131624885;
    public static final  int task_cond_if_battery_level_percent_field = 2131624886;
    public static final  int task_cond_if_battery_saver = 2131624887;
    public static final  int task_cond_if_battery_saver_description = 2131624888;
    public static final  int task_cond_if_battery_saver_title = 2131624889;
    public static final  int task_cond_if_battery_temp = 2131624890;
    public static final  int task_cond_if_battery_temp_description = 2131624891;
    public static final  int task_cond_if_battery_temp_field = 2131624892;
    public static final  int task_cond_if_beam = 2131624893;
    public static final  int task_cond_if_beam_description = 2131624894;
    public static final  int task_cond_if_beam_title = 2131624895;
    public static final  int task_cond_if_brightness_level = 2131624896;
    public static final  int task_cond_if_brightness_level_description = 2131624897;
    public static final  int task_cond_if_brightness_level_percent_field = 2131624898;
    public static final  int task_cond_if_cell_level = 2131624899;
    public static final  int task_cond_if_cell_level_description = 2131624900;
    public static final  int task_cond_if_cell_level_percent_field = 2131624901;
    /**
     * task_cond_if_directory_exist has five ids at 2131624902 to 2131624906, and
     * task_cond_if_file_exist repeats the suffixes at 2131624912 to 2131624916. So file_exist_X =
     * directory_exist_X + 10.
     */
    public static final  int task_cond_if_directory_exist = 2131624902;
    public static final  int task_cond_if_directory_exist_description = 2131624903;
    public static final  int task_cond_if_directory_exist_filepath = 2131624904;
    public static final  int task_cond_if_directory_exist_hint = 2131624905;
    public static final  int task_cond_if_directory_exist_title = 2131624906;
    public static final  int task_cond_if_directory_select = 2131624907;
    /**
     * The task_cond_if_file_content quartet runs 2131624908 to 2131624911. It sits between
     * directory_select (2131624907) and file_exist (2131624912).
     */
    public static final  int task_cond_if_file_content = 2131624908;
    public static final  int task_cond_if_file_content_contains = 2131624909;
    public static final  int task_cond_if_file_content_description = 2131624910;
    public static final  int task_cond_if_file_content_match = 2131624911;
    public static final  int task_cond_if_file_exist = 2131624912;
    public static final  int task_cond_if_file_exist_description = 2131624913;
    public static final  int task_cond_if_file_exist_filepath = 2131624914;
    public static final  int task_cond_if_file_exist_hint = 2131624915;
    public static final  int task_cond_if_file_exist_title = 2131624916;
    public static final  int task_cond_if_music = 2131624917;
    public static final  int task_cond_if_music_description = 2131624918;
    public static final  int task_cond_if_music_title = 2131624919;
    public static final  int task_cond_if_network_type = 2131624920;
    public static final  int task_cond_if_network_type_description = 2131624921;
    public static final  int task_cond_if_network_type_title = 2131624922;
    public static final  int task_cond_if_nfc = 2131624923;
    public static final  int task_cond_if_nfc_description = 2131624924;
    public static final  int task_cond_if_nfc_title = 2131624925;
    public static final  int task_cond_if_phone_call_state = 2131624926;
    public static final  int task_cond_if_phone_call_state_description = 2131624927;
    public static final  int task_cond_if_phone_call_state_title = 2131624928;
    public static final  int task_cond_if_root = 2131624929;
    public static final  int task_cond_if_root_description = 2131624930;
    public static final  int task_cond_if_root_title = 2131624931;
    /**
     * For k from 1 to 7, task_cond_if_sound_level_k = 2131624930 + 2k, and its description is one
     * higher. The shared percent_field follows at 2131624946.
     */
    public static final  int task_cond_if_sound_level_1 = 2131624932;
    public static final  int task_cond_if_sound_level_1_description = 2131624933;
    public static final  int task_cond_if_sound_level_2 = 2131624934;
    public static final  int task_cond_if_sound_level_2_description = 2131624935;
    public static final  int task_cond_if_sound_level_3 = 2131624936;
    public static final  int task_cond_if_sound_level_3_description = 2131624937;
    public static final  int task_cond_if_sound_level_4 = 2131624938;
    public static final  int task_cond_if_sound_level_4_description = 2131624939;
    public static final  int task_cond_if_sound_level_5 = 2131624940;
    public static final  int task_cond_if_sound_level_5_description = 2131624941;
    public static final  int task_cond_if_sound_level_6 = 2131624942;
    public static final  int task_cond_if_sound_level_6_description = 2131624943;
    public static final  int task_cond_if_sound_level_7 = 2131624944;
    public static final  int task_cond_if_sound_level_7_description = 2131624945;
    public static final  int task_cond_if_sound_level_percent_field = 2131624946;
    public static final  int task_cond_if_sound_profile = 2131624947;
    public static final  int task_cond_if_sound_profile_description = 2131624948;
    public static final  int task_cond_if_sound_profile_title = 2131624949;
    /**
     * The three variable-condition groups are var_equal (seven ids, 2131624950 to 2131624956),
     * var_exist (five, 2131624957 to 2131624961) and var_range (seven, 2131624962 to 2131624968).
     * Their sizes differ, so no single offset maps one group onto another.
     */
    public static final  int task_cond_if_var_equal = 2131624950;
    public static final  int task_cond_if_var_equal_description = 2131624951;
    public static final  int task_cond_if_var_equal_equal = 2131624952;
    public static final  int task_cond_if_var_equal_hint1 = 2131624953;
    public static final  int task_cond_if_var_equal_hint2 = 2131624954;
    public static final  int task_cond_if_var_equal_title1 = 2131624955;
    public static final  int task_cond_if_var_equal_title2 = 2131624956;
    public static final  int task_cond_if_var_exist = 2131624957;
    public static final  int task_cond_if_var_exist_description = 2131624958;
    public static final  int task_cond_if_var_exist_hint = 2131624959;
    public static final  int task_cond_if_var_exist_name = 2131624960;
    public static final  int task_cond_if_var_exist_title = 2131624961;
    public static final  int task_cond_if_var_range = 2131624962;
    public static final  int task_cond_if_var_range_description = 2131624963;
    public static final  int task_cond_if_var_range_hint1 = 2131624964;
    public static final  int task_cond_if_var_range_hint2 = 2131624965;
    public static final  int task_cond_if_var_range_if = 2131624966;
    public static final  int task_cond_if_var_range_title1 = 2131624967;
    public static final  int task_cond_if_var_range_title2 = 2131624968;
    public static final  int task_cond_if_wifi_level = 2131624969;
    public static final  int task_cond_if_wifi_level_description = 2131624970;
    public static final  int task_cond_if_wifi_level_percent_field = 2131624971;
    public static final  int task_cond_imei = 2131624972;
    public static final  int task_cond_imei_description = 2131624973;
    public static final  int task_cond_imei_hint = 2131624974;
    public static final  int task_cond_imei_title = 2131624975;
    public static final  int task_cond_internet_availability = 2131624976;
    public static final  int task_cond_internet_availability_description = 2131624977;
    public static final  int task_cond_internet_availability_title = 2131624978;
    /**
     * The is_http_status_code and is_website_reachable groups each have five ids. They start at
     * 2131624979 and 2131624987, so the pair is eight apart, with is_plugged_in's trio between
     * them.
     */
    public static final  int task_cond_is_http_status_code = 2131624979;
    public static final  int task_cond_is_http_status_code_description = 2131624980;
    public static final  int task_cond_is_http_status_code_http_code_title = 2131624981;
    public static final  int task_cond_is_http_status_code_url_hint = 2131624982;
    public static final  int task_cond_is_http_status_code_url_title = 2131624983;
    public static final  int task_cond_is_plugged_in = 2131624984;
    public static final  int task_cond_is_plugged_in_description = 2131624985;
    public static final  int task_cond_is_plugged_in_title = 2131624986;
    public static final  int task_cond_is_website_reachable = 2131624987;
    public static final  int task_cond_is_website_reachable_description = 2131624988;
    public static final  int task_cond_is_website_reachable_state = 2131624989;
    public static final  int task_cond_is_website_reachable_url_hint = 2131624990;
    public static final  int task_cond_is_website_reachable_url_title = 2131624991;
    public static final  int task_cond_mobile_data = 2131624992;
    public static final  int task_cond_mobile_data_description = 2131624993;
    public static final  int task_cond_mobile_data_title = 2131624994;
    /**
     * task_cond_month has three ids at 2131624995 to 2131624997. task_cond_year has four, at
     * 2131625025 to 2131625028, because of its extra hint.
     */
    public static final  int task_cond_month = 2131624995;
    public static final  int task_cond_month_description = 2131624996;
    public static final  int task_cond_month_title = 2131624997;
    public static final  int task_cond_network_availability = 2131624998;
    public static final  int task_cond_network_availability_description = 2131624999;
    public static final  int task_cond_network_availability_title = 2131625000;
    public static final  int task_cond_notification_light = 2131625001;
    public static final  int task_cond_notification_light_description = 2131625002;
    public static final  int task_cond_notification_light_title = 2131625003;
    public static final  int task_cond_running_app = 2131625004;
    public static final  int task_cond_running_app_description = 2131625005;
    public static final  int task_cond_running_app_title = 2131625006;
    public static final  int task_cond_scan_number = 2131625007;
    public static final  int task_cond_scan_number_description = 2131625008;
    public static final  int task_cond_scan_number_title = 2131625009;
    public static final  int task_cond_sync = 2131625010;
    public static final  int task_cond_sync_description = 2131625011;
    public static final  int task_cond_sync_title = 2131625012;
    public static final  int task_cond_time = 2131625013;
    public static final  int task_cond_time_description = 2131625014;
    public static final  int task_cond_time_range = 2131625015;
    public static final  int task_cond_wifi = 2131625016;
    public static final  int task_cond_wifi_description = 2131625017;
    public static final  int task_cond_wifi_network = 2131625018;
    public static final  int task_cond_wifi_network_description = 2131625019;
    public static final  int task_cond_wifi_network_ssid = 2131625020;
    public static final  int task_cond_wifi_title = 2131625021;
    public static final  int task_cond_wired_headset = 2131625022;
    public static final  int task_cond_wired_headset_description = 2131625023;
    public static final  int task_cond_wired_headset_title = 2131625024;
    public static final  int task_cond_year = 2131625025;
    public static final  int task_cond_year_description = 2131625026;
    public static final  int task_cond_year_hint = 2131625027;
    public static final  int task_cond_year_title = 2131625028;
    /**
     * The yes/no dialog quartet runs 2131625029 to 2131625032. The question entry is 2131625031.
     */
    public static final  int task_cond_yes_no_dialog = 2131625029;
    public static final  int task_cond_yes_no_dialog_description = 2131625030;
    public static final  int task_cond_yes_no_dialog_question = 2131625031;
    public static final  int task_cond_yes_no_dialog_title = 2131625032;
    public static final  int task_cond_zen_mode = 2131625033;
    public static final  int task_cond_zen_mode_description = 2131625034;
    public static final  int task_cond_zen_mode_title = 2131625035;
    /**
     * Nine task_config_adv_setting ids run 2131625036 to 2131625044. The value pair (2131625043,
     * 2131625044) comes last.
     */
    public static final  int task_config_adv_setting = 2131625036;
    public static final  int task_config_adv_setting_description = 2131625037;
    public static final  int task_config_adv_setting_help = 2131625038;
    public static final  int task_config_adv_setting_name = 2131625039;
    public static final  int task_config_adv_setting_name_hint = 2131625040;
    public static final  int task_config_adv_setting_select_setting = 2131625041;
    public static final  int task_config_adv_setting_type = 2131625042;
    public static final  int task_config_adv_setting_value = 2131625043;
    public static final  int task_config_adv_setting_value_hint = 2131625044;
    /**
     * task_delvar has four ids at 2131625045 to 2131625048. task_editvar has seven at 2131625079
     * to 2131625085, with extra help and value entries.
     */
    public static final  int task_delvar = 2131625045;
    public static final  int task_delvar_description = 2131625046;
    public static final  int task_delvar_name = 2131625047;
    public static final  int task_delvar_name_hint = 2131625048;
    public static final  int task_destination = 2131625049;
    public static final  int task_destination_description = 2131625050;
    public static final  int task_dial = 2131625051;
    public static final  int task_dial_description = 2131625052;
    public static final  int task_dialog = 2131625053;
    public static final  int task_dialog_description = 2131625054;
    public static final  int task_dialog_message = 2131625055;
    public static final  int task_dialog_title = 2131625056;
    /**
     * The disable_app pair is 2131625057 and 2131625058, and enable_app is 2131625086 and
     * 2131625087. So each enable id equals the matching disable id + 29.
     */
    public static final  int task_disable_app = 2131625057;
    public static final  int task_disable_app_description = 2131625058;
    public static final  int task_dismiss_alarms = 2131625059;
    public static final  int task_dismiss_alarms_description = 2131625060;
    /**
     * Five donotdisturb ids run 2131625061 to 2131625065. The plus variant adds note and
     * open_button entries.
     */
    public static final  int task_donotdisturb = 2131625061;
    public static final  int task_donotdisturb_description = 2131625062;
    public static final  int task_donotdisturb_plus = 2131625063;
    public static final  int task_donotdisturb_plus_description = 2131625064;
    public static final  int task_donotdisturb_plus_note = 2131625065;
    public static final  int task_donotdisturb_plus_open_button = 2131625066;
    /**
     * Eight task_download_file ids run 2131625067 to 2131625074.
     */
    public static final  int task_download_file = 2131625067;
    public static final  int task_download_file_address_hint = 2131625068;
    public static final  int task_download_file_address_title = 2131625069;
    public static final  int task_download_file_description = 2131625070;
    public static final  int task_download_file_err_incorrect_folder_path = 2131625071;
    public static final  int task_download_file_folder_hint = 2131625072;
    public static final  int task_download_file_folder_select = 2131625073;
    public static final  int task_download_file_folder_title = 2131625074;
    public static final  int task_dpad = 2131625075;
    public static final  int task_dpad_description = 2131625076;
    public static final  int task_driving_mode = 2131625077;
    public static final  int task_driving_mode_description = 2131625078;
    public static final  int task_editvar = 2131625079;
    public static final  int task_editvar_description = 2131625080;
    public static final  int task_editvar_help = 2131625081;
    public static final  int task_editvar_name = 2131625082;
    public static final  int task_editvar_name_hint = 2131625083;
    public static final  int task_editvar_value = 2131625084;
    public static final  int task_editvar_value_hint = 2131625085;
    public static final  int task_enable_app = 2131625086;
    public static final  int task_enable_app_description = 2131625087;
    public static final  int task_end_call = 2131625088;
    public static final  int task_end_call_description = 2131625089;
    /**
     * Twelve task_event_ ids run 2131625090 to 2131625101. The date and time pickers are at
     * 2131625092 and 2131625100.
     */
    public static final  int task_event_all_day = 2131625090;
    public static final  int task_event_date = 2131625091;
    public static final  int task_event_datepicker_default = 2131625092;
    public static final  int task_event_description = 2131625093;
    public static final  int task_event_hint_description = 2131625094;
    public static final  int task_event_hint_location = 2131625095;
    public static final  int task_event_hint_title = 2131625096;
    public static final  int task_event_location = 2131625097;
    public static final  int task_event_sep = 2131625098;
    public static final  int task_event_time = 2131625099;
    public static final  int task_event_timepicker_default = 2131625100;
    public static final  int task_event_title = 2131625101;
    /**
     * The task_exe_cmd trio runs 2131625102 to 2131625104.
     */
    public static final  int task_exe_cmd = 2131625102;
    public static final  int task_exe_cmd_description = 2131625103;
    public static final  int task_exe_cmd_hint = 2131625104;
    public static final  int task_exit = 2131625105;
    public static final  int task_exit_description = 2131625106;
    public static final  int task_expand_hide_notifications = 2131625107;
    public static final  int task_expand_hide_notifications_description = 2131625108;
    public static final  int task_expand_notifications = 2131625109;
    public static final  int task_expand_notifications_description = 2131625110;
    /**
     * The task_file2tts trio is 2131625111 to 2131625113. Its name sorts before task_file_ because
     * '2' sorts before '_'.
     */
    public static final  int task_file2tts = 2131625111;
    public static final  int task_file2tts_description = 2131625112;
    public static final  int task_file2tts_warning = 2131625113;
    /**
     * task_file_copy has eleven ids at 2131625114 to 2131625124, and task_file_move uses the same
     * eleven suffixes in the same order at 2131625130 to 2131625140. So file_move_X = file_copy_X
     * + 16; for example, mode is 2131625122 + 16 = 2131625138.
     */
    public static final  int task_file_copy = 2131625114;
    public static final  int task_file_copy_description = 2131625115;
    public static final  int task_file_copy_err_incorrect_file_path = 2131625116;
    public static final  int task_file_copy_err_incorrect_folder_path = 2131625117;
    public static final  int task_file_copy_file_select = 2131625118;
    public static final  int task_file_copy_folder_select = 2131625119;
    public static final  int task_file_copy_hint_destination = 2131625120;
    public static final  int task_file_copy_hint_source = 2131625121;
    public static final  int task_file_copy_mode = 2131625122;
    public static final  int task_file_copy_title_destination = 2131625123;
    public static final  int task_file_copy_title_source = 2131625124;
    /**
     * Five task_file_delete ids run 2131625125 to 2131625129. They sit between the copy and move
     * groups, which is why those two differ by 16 and not 11.
     */
    public static final  int task_file_delete = 2131625125;
    public static final  int task_file_delete_description = 2131625126;
    public static final  int task_file_delete_err_incorrect_file_path = 2131625127;
    public static final  int task_file_delete_file_select = 2131625128;
    public static final  int task_file_delete_hint_source = 2131625129;
    public static final  int task_file_move = 2131625130;
    public static final  int task_file_move_description = 2131625131;
    public static final  int task_file_move_err_incorrect_file_path = 2131625132;
    public static final  int task_file_move_err_incorrect_folder_path = 2131625133;
    public static final  int task_file_move_file_select = 2131625134;
    public static final  int task_file_move_folder_select = 2131625135;
    public static final  int task_file_move_hint_destination = 2131625136;
    public static final  int task_file_move_hint_source = 2131625137;
    public static final  int task_file_move_mode = 2131625138;
    public static final  int task_file_move_title_destination = 2131625139;
    public static final  int task_file_move_title_source = 2131625140;
    /**
     * task_file_operations_warning is 2131625141. It sorts after every task_file_move_ name
     * because "operations" sorts after "move".
     */
    public static final  int task_file_operations_warning = 2131625141;
    /**
     * Ten task_file_unzip ids run 2131625142 to 2131625151.
     */
    public static final  int task_file_unzip = 2131625142;
    public static final  int task_file_unzip_description = 2131625143;
    public static final  int task_file_unzip_err_incorrect_file_path = 2131625144;
    public static final  int task_file_unzip_err_incorrect_folder_destination_path = 2131625145;
    public static final  int task_file_unzip_file_select = 2131625146;
    public static final  int task_file_unzip_folder_select = 2131625147;
    public static final  int task_file_unzip_hint_destination = 2131625148;
    public static final  int task_file_unzip_hint_source = 2131625149;
    public static final  int task_file_unzip_title_destination = 2131625150;
    public static final  int task_file_unzip_title_source = 2131625151;
    public static final  int task_flashlight = 2131625152;
    public static final  int task_flashlight_description = 2131625153;
    /**
     * task_folder_copy has ten ids at 2131625154 to 2131625163, and task_folder_move repeats the
     * suffixes at 2131625177 to 2131625186. So folder_move_X = folder_copy_X + 23.
     */
    public static final  int task_folder_copy = 2131625154;
    public static final  int task_folder_copy_description = 2131625155;
    public static final  int task_folder_copy_err_incorrect_folder_destination_path = 2131625156;
    public static final  int task_folder_copy_err_incorrect_folder_source_path = 2131625157;
    public static final  int task_folder_copy_folder_select = 2131625158;
    public static final  int task_folder_copy_hint_destination = 2131625159;
    public static final  int task_folder_copy_hint_source = 2131625160;
    public static final  int task_folder_copy_mode = 2131625161;
    public static final  int task_folder_copy_title_destination = 2131625162;
    public static final  int task_folder_copy_title_source = 2131625163;
    /**
     * Eight task_folder_create ids run 2131625164 to 2131625171, and five task_folder_delete ids
     * run 2131625172 to 2131625176.
     */
    public static final  int task_folder_create = 2131625164;
    public static final  int task_folder_create_description = 2131625165;
    public static final  int task_folder_create_err_incorrect_folder_path = 2131625166;
    public static final  int task_folder_create_folder_select = 2131625167;
    public static final  int task_folder_create_hint_destination = 2131625168;
    public static final  int task_folder_create_hint_name = 2131625169;
    public static final  int task_folder_create_title_destination = 2131625170;
    public static final  int task_folder_create_title_name = 2131625171;
    public static final  int task_folder_delete = 2131625172;
    public static final  int task_folder_delete_description = 2131625173;
    public static final  int task_folder_delete_err_incorrect_folder_path = 2131625174;
    public static final  int task_folder_delete_file_select = 2131625175;
    public static final  int task_folder_delete_hint_source = 2131625176;
    public static final  int task_folder_move = 2131625177;
    public static final  int task_folder_move_description = 2131625178;
    public static final  int task_folder_move_err_incorrect_folder_destination_path = 2131625179;
    public static final  int task_folder_move_err_incorrect_folder_source_path = 2131625180;
    public static final  int task_folder_move_folder_select = 2131625181;
    public static final  int task_folder_move_hint_destination = 2131625182;
    public static final  int task_folder_move_hint_source = 2131625183;
    public static final  int task_folder_move_mode = 2131625184;
    public static final  int task_folder_move_title_destination = 2131625185;
    public static final  int task_folder_move_title_source = 2131625186;
    /**
     * Thirteen task_folder_zip ids run 2131625187 to 2131625199. task_folder_zip_to is last.
     */
    public static final  int task_folder_zip = 2131625187;
    public static final  int task_folder_zip_description = 2131625188;
    public static final  int task_folder_zip_err_incorrect_folder_destination_path = 2131625189;
    public static final  int task_folder_zip_err_incorrect_folder_source_path = 2131625190;
    public static final  int task_folder_zip_ext_name = 2131625191;
    public static final  int task_folder_zip_folder_select = 2131625192;
    public static final  int task_folder_zip_hint_destination = 2131625193;
    public static final  int task_folder_zip_hint_name = 2131625194;
    public static final  int task_folder_zip_hint_source = 2131625195;
    public static final  int task_folder_zip_title_destination = 2131625196;
    public static final  int task_folder_zip_title_name = 2131625197;
    public static final  int task_folder_zip_title_source = 2131625198;
    public static final  int task_folder_zip_to = 2131625199;
    /**
     * The task_forgot_wifi trio is 2131625200 to 2131625202.
     */
    public static final  int task_forgot_wifi = 2131625200;
    public static final  int task_forgot_wifi_description = 2131625201;
    public static final  int task_forgot_wifi_note = 2131625202;
    /**
     * The task_func_ ids run 2131625203 to 2131625214. The input, output and title entries precede
     * the task_func_var group at 2131625210.
     */
    public static final  int task_func_input1_hint = 2131625203;
    public static final  int task_func_input1_title = 2131625204;
    public static final  int task_func_input2_hint = 2131625205;
    public static final  int task_func_input2_title = 2131625206;
    public static final  int task_func_output_hint = 2131625207;
    public static final  int task_func_output_title = 2131625208;
    public static final  int task_func_title_func = 2131625209;
    public static final  int task_func_var = 2131625210;
    public static final  int task_func_var_description = 2131625211;
    public static final  int task_func_var_select_func = 2131625212;
    public static final  int task_func_var_select_func_description = 2131625213;
    public static final  int task_func_var_select_func_prompt = 2131625214;
    public static final  int task_gamepad = 2131625215;
    public static final  int task_gamepad_description = 2131625216;
    public static final  int task_geo = 2131625217;
    public static final  int task_geo_description = 2131625218;
    public static final  int task_go_home = 2131625219;
    public static final  int task_go_home_description = 2131625220;
    public static final  int task_gps_state = 2131625221;
    public static final  int task_gps_state_description = 2131625222;
    public static final  int task_haptic_feedback = 2131625223;
    public static final  int task_haptic_feedback_description = 2131625224;
    public static final  int task_hotspot_help_button = 2131625225;
    /**
     * Seven task_http_auth ids run 2131625226 to 2131625232.
     */
    public static final  int task_http_auth = 2131625226;
    public static final  int task_http_auth_description = 2131625227;
    public static final  int task_http_auth_help = 2131625228;
    public static final  int task_http_auth_login = 2131625229;
    public static final  int task_http_auth_login_hint = 2131625230;
    public static final  int task_http_auth_password = 2131625231;
    public static final  int task_http_auth_password_hint = 2131625232;
    /**
     * The task_http_get entries run 2131625233 to 2131625242. The to_variable block of six ids
     * takes 2131625236 to 2131625241.
     */
    public static final  int task_http_get = 2131625233;
    public static final  int task_http_get_description = 2131625234;
    public static final  int task_http_get_request = 2131625235;
    public static final  int task_http_get_to_variable = 2131625236;
    public static final  int task_http_get_to_variable_description = 2131625237;
    public static final  int task_http_get_to_variable_request = 2131625238;
    public static final  int task_http_get_to_variable_request_hint = 2131625239;
    public static final  int task_http_get_to_variable_varname = 2131625240;
    public static final  int task_http_get_to_variable_varname_hint = 2131625241;
    public static final  int task_http_get_url_hint = 2131625242;
    /**
     * Nine task_http_post ids run 2131625243 to 2131625251, and twelve task_http_rest ids follow
     * at 2131625252 to 2131625263.
     */
    public static final  int task_http_post = 2131625243;
    public static final  int task_http_post_description = 2131625244;
    public static final  int task_http_post_post_parameters = 2131625245;
    public static final  int task_http_post_request = 2131625246;
    public static final  int task_http_post_to_variable = 2131625247;
    public static final  int task_http_post_to_variable_description = 2131625248;
    public static final  int task_http_post_to_variable_varname = 2131625249;
    public static final  int task_http_post_to_variable_varname_hint = 2131625250;
    public static final  int task_http_post_url_hint = 2131625251;
    public static final  int task_http_rest = 2131625252;
    public static final  int task_http_rest_data = 2131625253;
    public static final  int task_http_rest_data_hint = 2131625254;
    public static final  int task_http_rest_data_not_empty = 2131625255;
    public static final  int task_http_rest_description = 2131625256;
    public static final  int task_http_rest_method = 2131625257;
    public static final  int task_http_rest_request = 2131625258;
    public static final  int task_http_rest_request_hint = 2131625259;
    public static final  int task_http_rest_to_variable_varname = 2131625260;
    public static final  int task_http_rest_to_variable_varname_hint = 2131625261;
    public static final  int task_http_rest_to_variable_varname_not_empty = 2131625262;
    public static final  int task_http_rest_wait = 2131625263;
    public static final  int task_if_app = 2131625264;
    public static final  int task_if_app_description = 2131625265;
    public static final  int task_if_app_title = 2131625266;
    /**
     * Five task_input_field ids run 2131625267 to 2131625271.
     */
    public static final  int task_input_field = 2131625267;
    public static final  int task_input_field_description = 2131625268;
    public static final  int task_input_field_message = 2131625269;
    public static final  int task_input_field_title = 2131625270;
    public static final  int task_input_field_variable = 2131625271;
    public static final  int task_input_method = 2131625272;
    public static final  int task_input_method_description = 2131625273;
    public static final  int task_insert_event = 2131625274;
    public static final  int task_insert_event_description = 2131625275;
    public static final  int task_keyboard = 2131625276;
    public static final  int task_keyboard_description = 2131625277;
    public static final  int task_kill_app = 2131625278;
    public static final  int task_kill_app_description = 2131625279;
    public static final  int task_kill_app_warning = 2131625280;
    /**
     * The task_launch_app pair is 2131625281 and 2131625282, and task_launch_uri follows at
     * 2131625283 and 2131625284.
     */
    public static final  int task_launch_app = 2131625281;
    public static final  int task_launch_app_description = 2131625282;
    public static final  int task_launch_uri = 2131625283;
    public static final  int task_launch_uri_description = 2131625284;
    public static final  int task_lockscreen = 2131625285;
    public static final  int task_lockscreen_description = 2131625286;
    public static final  int task_mail = 2131625287;
    public static final  int task_mail_description = 2131625288;
    public static final  int task_mobile_data_state = 2131625289;
    public static final  int task_mobile_data_state_description = 2131625290;
    public static final  int task_morse_code = 2131625291;
    public static final  int task_morse_code_description = 2131625292;
    public static final  int task_multi_window = 2131625293;
    public static final  int task_multi_window_description = 2131625294;
    /**
     * Eight task_multiple_input2var ids run 2131625295 to 2131625302.
     */
    public static final  int task_multiple_input2var = 2131625295;
    public static final  int task_multiple_input2var_answers = 2131625296;
    public static final  int task_multiple_input2var_description = 2131625297;
    public static final  int task_multiple_input2var_error_no_answer = 2131625298;
    public static final  int task_multiple_input2var_question = 2131625299;
    public static final  int task_multiple_input2var_question_hint = 2131625300;
    public static final  int task_multiple_input2var_varname = 2131625301;
    public static final  int task_multiple_input2var_varname_hint = 2131625302;
    public static final  int task_need_samsung_device = 2131625303;
    public static final  int task_nfc_state = 2131625304;
    public static final  int task_nfc_state_description = 2131625305;
    /**
     * The task_notification_alert quartet runs 2131625306 to 2131625309, and the
     * task_notification_light pair is 2131625310 and 2131625311.
     */
    public static final  int task_notification_alert = 2131625306;
    public static final  int task_notification_alert_description = 2131625307;
    public static final  int task_notification_alert_message = 2131625308;
    public static final  int task_notification_alert_title = 2131625309;
    public static final  int task_notification_light = 2131625310;
    public static final  int task_notification_light_description = 2131625311;
    public static final  int task_numpad = 2131625312;
    public static final  int task_numpad_description = 2131625313;
    public static final  int task_ok_google = 2131625314;
    public static final  int task_ok_google_description = 2131625315;
    public static final  int task_open_file = 2131625316;
    public static final  int task_open_file_description = 2131625317;
    public static final  int task_open_file_hint = 2131625318;
    public static final  int task_open_file_select = 2131625319;
    public static final  int task_open_settings = 2131625320;
    public static final  int task_open_settings_description = 2131625321;
    /**
     * This eight-id prefix group runs 2131625322 to 2131625329. It has a profile hint and title
     * pair at the end.
     */
    public static final  int task_openvpn = 2131625322;
    public static final  int task_openvpn_action = 2131625323;
    public static final  int task_openvpn_description = 2131625324;
    public static final  int task_openvpn_download = 2131625325;
    public static final  int task_openvpn_help = 2131625326;
    public static final  int task_openvpn_minimal = 2131625327;
    public static final  int task_openvpn_profile_hint = 2131625328;
    public static final  int task_openvpn_profile_title = 2131625329;
    /**
     * Four task_panel_ pairs run 2131625330 to 2131625337 in the order connectivity, nfc, volume,
     * wifi. Panel i, counted from 0, is 2131625330 + 2i.
     */
    public static final  int task_panel_connectivity = 2131625330;
    public static final  int task_panel_connectivity_description = 2131625331;
    public static final  int task_panel_nfc = 2131625332;
    public static final  int task_panel_nfc_description = 2131625333;
    public static final  int task_panel_volume = 2131625334;
    public static final  int task_panel_volume_description = 2131625335;
    public static final  int task_panel_wifi = 2131625336;
    public static final  int task_panel_wifi_description = 2131625337;
    /**
     * The task_phone_call trio runs 2131625338 to 2131625340, and the task_ping quartet follows at
     * 2131625341 to 2131625344.
     */
    public static final  int task_phone_call = 2131625338;
    public static final  int task_phone_call_description = 2131625339;
    public static final  int task_phone_call_warning = 2131625340;
    public static final  int task_ping = 2131625341;
    public static final  int task_ping_description = 2131625342;
    public static final  int task_ping_hint_host = 2131625343;
    public static final  int task_ping_host = 2131625344;
    public static final  int task_plane_state = 2131625345;
    public static final  int task_plane_state_description = 2131625346;
    /**
     * The task_play_sound quartet runs 2131625347 to 2131625350.
     */
    public static final  int task_play_sound = 2131625347;
    public static final  int task_play_sound_description = 2131625348;
    public static final  int task_play_sound_hint = 2131625349;
    public static final  int task_play_sound_select = 2131625350;
    public static final  int task_power_saving_mode = 2131625351;
    public static final  int task_power_saving_mode_description = 2131625352;
    /**
     * Eight task_print_image ids run 2131625353 to 2131625360.
     */
    public static final  int task_print_image = 2131625353;
    public static final  int task_print_image_color_mode = 2131625354;
    public static final  int task_print_image_description = 2131625355;
    public static final  int task_print_image_error = 2131625356;
    public static final  int task_print_image_file = 2131625357;
    public static final  int task_print_image_file_hint = 2131625358;
    public static final  int task_print_image_orientation = 2131625359;
    public static final  int task_print_image_scale_mode = 2131625360;
    /**
     * These four task_proximity_search ids are the record_proximity_search ids + 813. For example,
     * the keyword hint is 2131624551 + 813 = 2131625364.
     */
    public static final  int task_proximity_search = 2131625361;
    public static final  int task_proximity_search_description = 2131625362;
    public static final  int task_proximity_search_keyword = 2131625363;
    public static final  int task_proximity_search_keyword_hint = 2131625364;
    public static final  int task_reboot_device = 2131625365;
    public static final  int task_reboot_device_description = 2131625366;
    public static final  int task_remove_bluetooth = 2131625367;
    public static final  int task_remove_bluetooth_description = 2131625368;
    /**
     * For k from 1 to 3, task_ringtone_k = 2131625367 + 2k, and its description is one higher.
     */
    public static final  int task_ringtone_1 = 2131625369;
    public static final  int task_ringtone_1_description = 2131625370;
    public static final  int task_ringtone_2 = 2131625371;
    public static final  int task_ringtone_2_description = 2131625372;
    public static final  int task_ringtone_3 = 2131625373;
    public static final  int task_ringtone_3_description = 2131625374;
    /**
     * The task_roll_dice pair is 2131625375 and 2131625376. The roll_number_ pair is 2131625377
     * and 2131625378.
     */
    public static final  int task_roll_dice = 2131625375;
    public static final  int task_roll_dice_description = 2131625376;
    public static final  int task_roll_number_rolls = 2131625377;
    public static final  int task_roll_number_sides = 2131625378;
    public static final  int task_root_warning = 2131625379;
    /**
     * Five task_run_profile ids run 2131625380 to 2131625384.
     */
    public static final  int task_run_profile = 2131625380;
    public static final  int task_run_profile_description = 2131625381;
    public static final  int task_run_profile_name = 2131625382;
    public static final  int task_run_profile_name_hint = 2131625383;
    public static final  int task_run_profile_select = 2131625384;
    public static final  int task_run_shortcut = 2131625385;
    public static final  int task_run_shortcut_description = 2131625386;
    public static final  int task_run_shortcut_hint = 2131625387;
    public static final  int task_run_tasker = 2131625388;
    public static final  int task_run_tasker_description = 2131625389;
    public static final  int task_run_tasker_enter_name = 2131625390;
    public static final  int task_run_tasker_err_not_installed = 2131625391;
    public static final  int task_run_tasker_warning = 2131625392;
    public static final  int task_run_tool = 2131625393;
    /**
     * For k from 0 to 4, task_run_tool_k = 2131625394 + 2k, and its description is one higher.
     * task_run_tool_description (2131625404) comes after index 4, while the bare task_run_tool
     * (2131625393) comes before index 0.
     */
    public static final  int task_run_tool_0 = 2131625394;
    public static final  int task_run_tool_0_description = 2131625395;
    public static final  int task_run_tool_1 = 2131625396;
    public static final  int task_run_tool_1_description = 2131625397;
    public static final  int task_run_tool_2 = 2131625398;
    public static final  int task_run_tool_2_description = 2131625399;
    public static final  int task_run_tool_3 = 2131625400;
    public static final  int task_run_tool_3_description = 2131625401;
    public static final  int task_run_tool_4 = 2131625402;
    public static final  int task_run_tool_4_description = 2131625403;
    public static final  int task_run_tool_description = 2131625404;
    public static final  int task_samsung = 2131625405;
    public static final  int task_samsung_description = 2131625406;
    public static final  int task_save_event = 2131625407;
    public static final  int task_save_event_description = 2131625408;
    public static final  int task_screen_display_sleep = 2131625409;
    public static final  int task_screen_display_sleep_description = 2131625410;
    public static final  int task_screensaver = 2131625411;
    public static final  int task_screensaver_description = 2131625412;
    public static final  int task_screenshot = 2131625413;
    public static final  int task_screenshot_description = 2131625414;
    /**
     * The task_screenshot entries run 2131625413 to 2131625416. ext and filename_hint are
     * 2131625415 and 2131625416.
     */
    public static final  int task_screenshot_ext = 2131625415;
    public static final  int task_screenshot_filename_hint = 2131625416;
    public static final  int task_search = 2131625417;
    public static final  int task_search_description = 2131625418;
    /**
     * Six task_secret_code ids run 2131625419 to 2131625424. end (2131625421) sorts before start
     * (2131625423).
     */
    public static final  int task_secret_code = 2131625419;
    public static final  int task_secret_code_description = 2131625420;
    public static final  int task_secret_code_end = 2131625421;
    public static final  int task_secret_code_hint = 2131625422;
    public static final  int task_secret_code_start = 2131625423;
    public static final  int task_secret_code_title = 2131625424;
    public static final  int task_send_email = 2131625425;
    public static final  int task_send_email_description = 2131625426;
    /**
     * task_send_intent spans 29 ids, 2131625427 to 2131625455. The bare and description entries
     * are followed by hint_, select_ and title_ runs.
     */
    public static final  int task_send_intent = 2131625427;
    public static final  int task_send_intent_description = 2131625428;
    public static final  int task_send_intent_hint_action = 2131625429;
    public static final  int task_send_intent_hint_category = 2131625430;
    public static final  int task_send_intent_hint_class = 2131625431;
    public static final  int task_send_intent_hint_data = 2131625432;
    public static final  int task_send_intent_hint_extrakey = 2131625433;
    public static final  int task_send_intent_hint_extravalue = 2131625434;
    public static final  int task_send_intent_hint_flag = 2131625435;
    public static final  int task_send_intent_hint_package = 2131625436;
    public static final  int task_send_intent_hint_type = 2131625437;
    /**
     * Five select_ ids run 2131625438 to 2131625442. The target_prompt entry (2131625443)
     * separates them from the title_ run.
     */
    public static final  int task_send_intent_select_action = 2131625438;
    public static final  int task_send_intent_select_category = 2131625439;
    public static final  int task_send_intent_select_extrakey = 2131625440;
    public static final  int task_send_intent_select_flag = 2131625441;
    public static final  int task_send_intent_select_type = 2131625442;
    public static final  int task_send_intent_target_prompt = 2131625443;
    /**
     * Twelve title_ ids run 2131625444 to 2131625455. extra1 and extra2 (2131625448, 2131625449)
     * sort before extrakey.
     */
    public static final  int task_send_intent_title_action = 2131625444;
    public static final  int task_send_intent_title_category = 2131625445;
    public static final  int task_send_intent_title_class = 2131625446;
    public static final  int task_send_intent_title_data = 2131625447;
    public static final  int task_send_intent_title_extra1 = 2131625448;
    public static final  int task_send_intent_title_extra2 = 2131625449;
    public static final  int task_send_intent_title_extrakey = 2131625450;
    public static final  int task_send_intent_title_extravalue = 2131625451;
    public static final  int task_send_intent_title_flag = 2131625452;
    public static final  int task_send_intent_title_package = 2131625453;
    public static final  int task_send_intent_title_target = 2131625454;
    public static final  int task_send_intent_title_type = 2131625455;
    /**
     * Five task_send_sms ids run 2131625456 to 2131625460, and eight task_send_udp ids follow at
     * 2131625461 to 2131625468.
     */
    public static final  int task_send_sms = 2131625456;
    public static final  int task_send_sms_alternative = 2131625457;
    public static final  int task_send_sms_delivery = 2131625458;
    public static final  int task_send_sms_description = 2131625459;
    public static final  int task_send_sms_warning = 2131625460;
    public static final  int task_send_udp = 2131625461;
    public static final  int task_send_udp_description = 2131625462;
    public static final  int task_send_udp_destination = 2131625463;
    public static final  int task_send_udp_destination_hint = 2131625464;
    public static final  int task_send_udp_message = 2131625465;
    public static final  int task_send_udp_message_hint = 2131625466;
    public static final  int task_send_udp_port = 2131625467;
    public static final  int task_send_udp_port_hint = 2131625468;
    public static final  int task_show_app_details = 2131625469;
    public static final  int task_show_app_details_description = 2131625470;
    public static final  int task_show_image = 2131625471;
    public static final  int task_show_image_description = 2131625472;
    public static final  int task_show_image_select = 2131625473;
    public static final  int task_shutdown_device = 2131625474;
    public static final  int task_shutdown_device_description = 2131625475;
    public static final  int task_sleep_timer = 2131625476;
    public static final  int task_sleep_timer_description = 2131625477;
    public static final  int task_sleep_timer_state = 2131625478;
    public static final  int task_sms = 2131625479;
    public static final  int task_sms_description = 2131625480;
    /**
     * For k from 1 to 7, task_sound_level_k = 2131625479 + 2k. Each is exactly 549 above
     * task_cond_if_sound_level_k; for example, level 7 is 2131624944 + 549 = 2131625493.
     */
    public static final  int task_sound_level_1 = 2131625481;
    public static final  int task_sound_level_1_description = 2131625482;
    public static final  int task_sound_level_2 = 2131625483;
    public static final  int task_sound_level_2_description = 2131625484;
    public static final  int task_sound_level_3 = 2131625485;
    public static final  int task_sound_level_3_description = 2131625486;
    public static final  int task_sound_level_4 = 2131625487;
    public static final  int task_sound_level_4_description = 2131625488;
    public static final  int task_sound_level_5 = 2131625489;
    public static final  int task_sound_level_5_description = 2131625490;
    public static final  int task_sound_level_6 = 2131625491;
    public static final  int task_sound_level_6_description = 2131625492;
    public static final  int task_sound_level_7 = 2131625493;
    public static final  int task_sound_level_7_description = 2131625494;
    public static final  int task_sound_level_volume_title = 2131625495;
    /**
     * The task_sound_media_control quartet runs 2131625496 to 2131625499.
     */
    public static final  int task_sound_media_control = 2131625496;
    public static final  int task_sound_media_control_description = 2131625497;
    public static final  int task_sound_media_control_gg_music = 2131625498;
    public static final  int task_sound_media_control_gg_music_description = 2131625499;
    public static final  int task_sound_mode = 2131625500;
    public static final  int task_sound_mode_description = 2131625501;
    /**
     * The task_speak_time quartet runs 2131625502 to 2131625505.
     */
    public static final  int task_speak_time = 2131625502;
    public static final  int task_speak_time_description = 2131625503;
    public static final  int task_speak_time_select_lang = 2131625504;
    public static final  int task_speak_time_select_lang_prompt = 2131625505;
    public static final  int task_speaker_state = 2131625506;
    public static final  int task_speaker_state_description = 2131625507;
    public static final  int task_splanner = 2131625508;
    public static final  int task_splanner_description = 2131625509;
    /**
     * Twelve task_start_rec_mic ids run 2131625510 to 2131625521. hours, minutes and seconds take
     * the last three.
     */
    public static final  int task_start_rec_mic = 2131625510;
    public static final  int task_start_rec_mic_description = 2131625511;
    public static final  int task_start_rec_mic_duration = 2131625512;
    public static final  int task_start_rec_mic_err_incorrect_folder_path = 2131625513;
    public static final  int task_start_rec_mic_filename_ext = 2131625514;
    public static final  int task_start_rec_mic_filename_hint = 2131625515;
    public static final  int task_start_rec_mic_filename_title = 2131625516;
    public static final  int task_start_rec_mic_folder_hint = 2131625517;
    public static final  int task_start_rec_mic_folder_title = 2131625518;
    public static final  int task_start_rec_mic_hours = 2131625519;
    public static final  int task_start_rec_mic_minutes = 2131625520;
    public static final  int task_start_rec_mic_seconds = 2131625521;
    public static final  int task_stop_rec_mic = 2131625522;
    public static final  int task_stop_rec_mic_description = 2131625523;
    public static final  int task_stop_sound = 2131625524;
    public static final  int task_stop_sound_description = 2131625525;
    public static final  int task_streetview = 2131625526;
    public static final  int task_streetview_description = 2131625527;
    public static final  int task_suggest_event = 2131625528;
    public static final  int task_suggest_event_description = 2131625529;
    public static final  int task_svoice = 2131625530;
    public static final  int task_svoice_description = 2131625531;
    public static final  int task_sync_state = 2131625532;
    public static final  int task_sync_state_description = 2131625533;
    public static final  int task_timer_set = 2131625534;
    public static final  int task_timer_set_description = 2131625535;
    /**
     * The task_timestamp_to_file group holds eleven ids, 2131625536 to 2131625546, whose values
     * follow name order.
     */
    public static final  int task_timestamp_to_file = 2131625536;
    /**
     * The next three fields are out of declaration order: this description id is 2131625539, and
     * the two content_ ids after it are 2131625537 and 2131625538. Each value has to be read from
     * its own declaration rather than inferred from its position.
     */
    public static final  int task_timestamp_to_file_description = 2131625539;
    public static final  int task_timestamp_to_file_content_hint = 2131625537;
    public static final  int task_timestamp_to_file_content_title = 2131625538;
    /**
     * The position rule holds again from here: this id is 2131625540, the value the fourth field
     * of the group would have if none were reordered.
     */
    public static final  int task_timestamp_to_file_err_incorrect_folder_path = 2131625540;
    public static final  int task_timestamp_to_file_filename_hint = 2131625541;
    public static final  int task_timestamp_to_file_filename_title = 2131625542;
    public static final  int task_timestamp_to_file_filename_type = 2131625543;
    public static final  int task_timestamp_to_file_folder_hint = 2131625544;
    public static final  int task_timestamp_to_file_folder_select = 2131625545;
    public static final  int task_timestamp_to_file_folder_title = 2131625546;
    public static final  int task_timestamping = 2131625547;
    public static final  int task_timestamping_description = 2131625548;
    public static final  int task_timezone = 2131625549;
    public static final  int task_timezone_description = 2131625550;
    public static final  int task_toolbox = 2131625551;
    public static final  int task_toolbox_description = 2131625552;
    public static final  int task_tts = 2131625553;
    public static final  int task_tts_description = 2131625554;
    public static final  int task_twitter = 2131625555;
    public static final  int task_twitter_description = 2131625556;
    public static final  int task_uninstall_app = 2131625557;
    public static final  int task_uninstall_app_description = 2131625558;
    /**
     * The task_vibrate trio runs 2131625559 to 2131625561.
     */
    public static final  int task_vibrate = 2131625559;
    public static final  int task_vibrate_description = 2131625560;
    public static final  int task_vibrate_during_state = 2131625561;
    public static final  int task_wear_notification = 2131625562;
    public static final  int task_wear_notification_description = 2131625563;
    public static final  int task_wear_notification_message = 2131625564;
    public static final  int task_wear_notification_title = 2131625565;
    /**
     * The three task_wifi_ pairs are hotspot 2131625566, network 2131625568 and state 2131625570.
     * Each description is one above its entry.
     */
    public static final  int task_wifi_hotspot = 2131625566;
    public static final  int task_wifi_hotspot_description = 2131625567;
    public static final  int task_wifi_network = 2131625568;
    public static final  int task_wifi_network_description = 2131625569;
    public static final  int task_wifi_state = 2131625570;
    public static final  int task_wifi_state_description = 2131625571;
    /**
     * Six task_wol ids run 2131625572 to 2131625577. The two hint entries are 2131625575 and
     * 2131625576.
     */
    public static final  int task_wol = 2131625572;
    public static final  int task_wol_broadcast_ip = 2131625573;
    public static final  int task_wol_description = 2131625574;
    public static final  int task_wol_hint_broadcast_ip = 2131625575;
    public static final  int task_wol_hint_mac_address = 2131625576;
    public static final  int task_wol_mac_address = 2131625577;
    /**
     * This write error id (2131625578) precedes the task_write_file ids (2131625579 to 2131625588)
     * because 'e' sorts before 'f'.
     */
    public static final  int task_write_err_incorrect_folder_path = 2131625578;
    public static final  int task_write_file = 2131625579;
    public static final  int task_write_file_content_hint = 2131625580;
    public static final  int task_write_file_content_title = 2131625581;
    public static final  int task_write_file_description = 2131625582;
    public static final  int task_write_file_filename_hint = 2131625583;
    public static final  int task_write_file_filename_title = 2131625584;
    public static final  int task_write_file_folder_hint = 2131625585;
    public static final  int task_write_file_folder_title = 2131625586;
    public static final  int task_write_file_mode = 2131625587;
    public static final  int task_write_file_select = 2131625588;
    /**
     * The task_zen_mode pair is 2131625589 and 2131625590, ending the task prefix group. The
     * condition counterpart is at 2131625033 to 2131625035.
     */
    public static final  int task_zen_mode = 2131625589;
    public static final  int task_zen_mode_description = 2131625590;
    /**
     * tasks, tel and text are 2131625591, 2131625592 and 2131625593.
     */
    public static final  int tasks = 2131625591;
    public static final  int tel = 2131625592;
    public static final  int text = 2131625593;
    /**
     * The seven toggle_ day ids run 2131625594 to 2131625600 in alphabetical order: friday,
     * monday, saturday, sunday, thursday, tuesday, wednesday. A weekday number cannot be turned
     * into one of these ids by adding it to a base.
     */
    public static final  int toggle_friday = 2131625594;
    public static final  int toggle_monday = 2131625595;
    public static final  int toggle_saturday = 2131625596;
    public static final  int toggle_sunday = 2131625597;
    public static final  int toggle_thursday = 2131625598;
    public static final  int toggle_tuesday = 2131625599;
    public static final  int toggle_wednesday = 2131625600;
    /**
     * The unknow and unknown_error ids are 2131625601 and 2131625602.
     */
    public static final  int unknow = 2131625601;
    public static final  int unknown_error = 2131625602;
    /**
     * Five unset_password ids run 2131625603 to 2131625607. pwd_error comes last.
     */
    public static final  int unset_password = 2131625603;
    public static final  int unset_password_complete = 2131625604;
    public static final  int unset_password_dialog_msg = 2131625605;
    public static final  int unset_password_error = 2131625606;
    public static final  int unset_password_pwd_error = 2131625607;
    /**
     * up_button is 2131625608. down_button is 2131624122, so direction pairs are not kept
     * together.
     */
    public static final  int up_button = 2131625608;
    public static final  int uri_prompt = 2131625609;
    public static final  int url = 2131625610;
    public static final  int url_uri = 2131625611;
    public static final  int url_uri_custom = 2131625612;
    /**
     * The user_variable_ pair is prefix 2131625613 and suffix 2131625614. The plural
     * user_variables follows at 2131625615.
     */
    public static final  int user_variable_prefix = 2131625613;
    public static final  int user_variable_suffix = 2131625614;
    public static final  int user_variables = 2131625615;
    /**
     * valid_button is 2131625616 and waiting_for_licence_validation is 2131625617.
     */
    public static final  int valid_button = 2131625616;
    public static final  int waiting_for_licence_validation = 2131625617;
    /**
     * This id breaks the name order of its neighbours, yet its value still continues the run:
     * 2131625617 above, 2131625618 here, 2131625619 below. So the values follow declaration order
     * here rather than name order.
     */
    public static final  int zendeno = 2131625618;
    public static final  int warning_reuse = 2131625619;
    public static final  int warning_tasker = 2131625620;
    /**
     * The warning_usage_stats_ quartet runs 2131625621 to 2131625624, in the order cancel, go,
     * message, title.
     */
    public static final  int warning_usage_stats_cancel = 2131625621;
    public static final  int warning_usage_stats_go = 2131625622;
    public static final  int warning_usage_stats_message = 2131625623;
    public static final  int warning_usage_stats_title = 2131625624;
    public static final  int welcome = 2131625625;
    /**
     * This id is 2131625627, two above welcome's 2131625625; no field in this class holds
     * 2131625626. From here on, each id equals 2131623936 plus the number of fields before it,
     * plus one.
     */
    public static final  int widget_loading = 2131625627;
    public static final  int widget_prefs_associated_profile_cancel = 2131625628;
    public static final  int widget_prefs_associated_profile_description = 2131625629;
    public static final  int widget_prefs_associated_profile_title = 2131625630;
    public static final  int widget_prefs_settings = 2131625631;
    /**
     * Seven wifi_ ids run 2131625632 to 2131625638. The password pair is 2131625636 and
     * 2131625637.
     */
    public static final  int wifi_auth_type = 2131625632;
    public static final  int wifi_enc_type = 2131625633;
    public static final  int wifi_help_message_from_android_27 = 2131625634;
    public static final  int wifi_network_name = 2131625635;
    public static final  int wifi_password = 2131625636;
    public static final  int wifi_password_hint = 2131625637;
    public static final  int wifi_ssid_hint = 2131625638;
    /**
     * Nine write_ ids run 2131625639 to 2131625647. The four write_error entries are 2131625643 to
     * 2131625646.
     */
    public static final  int write_button = 2131625639;
    public static final  int write_button_before = 2131625640;
    public static final  int write_complete = 2131625641;
    public static final  int write_dialog_title = 2131625642;
    public static final  int write_error = 2131625643;
    public static final  int write_error_format = 2131625644;
    public static final  int write_error_ndef_need_to_be_fixed = 2131625645;
    public static final  int write_error_size = 2131625646;
    /**
     * This id is the highest value, 2131625647. The 1711 fields cover 1712 values from 2131623936
     * because of the one skipped value, so 2131625647 − 2131623936 = 1711.
     */
    public static final  int yes = 2131625647;
}
