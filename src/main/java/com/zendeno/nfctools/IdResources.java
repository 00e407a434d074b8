/*
 * Holds a flat table of named int constants that other code can refer to by name instead of by
 * literal number. The class has no methods and no state besides these static final fields, and
 * each field is given a constant expression. The Java compiler therefore copies each value into
 * any class that reads it, so a changed value takes effect there only after that class is
 * recompiled. The values rise in declaration order, and that order also follows the sorted order
 * of the names, so no two fields share a value.
 */
package com.zendeno.nfctools;

/**
 * Final, with no explicit constructor, so the compiler supplies a public no-argument one. Nothing
 * here needs an instance, and every field is read through the class name. Because each field is a
 * compile-time constant, it can serve as a case label in a switch statement. If two fields used in
 * the same switch ever held the same value, that switch would no longer compile.
 */
public final class IdResources
{
  /**
   * The first value, 2131230726, and the last, 2131231135, span 410 integers, while the table
   * declares 372 fields, so the sequence has gaps. The highest value sits about 16.25 million
   * below Integer.MAX_VALUE (2147483647 minus 2131231135 is 16252512), so every value fits in an
   * int without overflow.
   */
  public static final int action0 = 2131230726;
  public static final int action_bar = 2131230727;
  public static final int action_bar_activity_content = 2131230728;
  public static final int action_bar_container = 2131230729;
  public static final int action_bar_root = 2131230730;
  public static final int action_bar_spinner = 2131230731;
  public static final int action_bar_subtitle = 2131230732;
  public static final int action_bar_title = 2131230733;
  public static final int action_container = 2131230734;
  public static final int action_context_bar = 2131230735;
  public static final int action_description = 2131230736;
  public static final int action_divider = 2131230737;
  public static final int action_image = 2131230738;
  public static final int action_menu_divider = 2131230739;
  public static final int action_menu_presenter = 2131230740;
  public static final int action_mode_bar = 2131230741;
  public static final int action_mode_bar_stub = 2131230742;
  public static final int action_mode_close_button = 2131230743;
  public static final int action_search = 2131230744;
  public static final int action_text = 2131230745;
  public static final int actions = 2131230746;
  public static final int activity_chooser_view_content = 2131230747;
  public static final int add = 2131230748;
  public static final int alertTitle = 2131230749;
  /**
   * A gap falls just above this line: alertTitle holds 2131230749 and this field holds 2131230752,
   * so no field here takes 2131230750 or 2131230751. Code that computes a neighbouring value by
   * adding one must not assume the result is declared here.
   */
  public static final int anim_approach_nfc_tag = 2131230752;
  public static final int anim_emulate_nfc_tag = 2131230753;
  public static final int app_description = 2131230754;
  public static final int async = 2131230755;
  public static final int baseline = 2131230756;
  public static final int blocking = 2131230758;
  public static final int bottom = 2131230759;
  /**
   * btn1 through btn5 hold five consecutive values, 2131230760 to 2131230764, so btn1 + 4 equals
   * btn5. Arithmetic that steps through them this way stays correct only while the five values
   * remain adjacent as written.
   */
  public static final int btn1 = 2131230760;
  public static final int btn2 = 2131230761;
  public static final int btn3 = 2131230762;
  public static final int btn4 = 2131230763;
  public static final int btn5 = 2131230764;
  public static final int buttonPanel = 2131230765;
  public static final int cancel_action = 2131230766;
  public static final int checkBoxDeliveryReport = 2131230770;
  public static final int checkBoxExactMatch = 2131230771;
  public static final int checkbox = 2131230772;
  public static final int chronometer = 2131230773;
  /**
   * clickRemove (2131230774) and click_remove (2131230775) differ only in naming style, yet they
   * hold distinct values, so an equality test between them fails. The same holds for myContactName
   * and my_contact_name (2131230897 and 2131231000), myAddress and my_address (2131230878 and
   * 2131230997), myData and my_data (2131230904 and 2131231002), and myRequest and my_request
   * (2131230965 and 2131231007).
   */
  public static final int clickRemove = 2131230774;
  public static final int click_remove = 2131230775;
  public static final int color_mode_spinner = 2131230779;
  public static final int content = 2131230780;
  public static final int contentPanel = 2131230781;
  public static final int copy_to_clipboard_button = 2131230782;
  public static final int custom = 2131230783;
  public static final int customPanel = 2131230784;
  public static final int decor_content_parent = 2131230785;
  public static final int default_activity_button = 2131230786;
  public static final int description_perm = 2131230787;
  /**
   * The dialog_ fields do not form one contiguous range. dialog_delete_button (2131230791) is
   * followed by dialog_down_button (2131230793), skipping 2131230792. dialog_edit_button
   * (2131230795) is followed by dialog_help_button (2131230797). dialog_text (2131230801) comes
   * after dialog_image (2131230798). A range check from the lowest to the highest dialog_ value
   * would therefore also accept integers that belong to no dialog_ field.
   */
  public static final int dialog_cancel_button = 2131230790;
  public static final int dialog_delete_button = 2131230791;
  public static final int dialog_down_button = 2131230793;
  public static final int dialog_duplicate_button = 2131230794;
  public static final int dialog_edit_button = 2131230795;
  public static final int dialog_help_button = 2131230797;
  public static final int dialog_image = 2131230798;
  public static final int dialog_text = 2131230801;
  public static final int dialog_up_button = 2131230802;
  public static final int donate_button = 2131230804;
  public static final int download_button = 2131230805;
  public static final int download_pro_button = 2131230806;
  public static final int download_tasks_button = 2131230808;
  public static final int drag_handle = 2131230809;
  public static final int edit_query = 2131230810;
  public static final int end = 2131230811;
  public static final int end_padder = 2131230812;
  public static final int expand_activities_button = 2131230813;
  public static final int expanded_menu = 2131230814;
  public static final int file_operations_warning = 2131230815;
  public static final int flingRemove = 2131230819;
  public static final int forever = 2131230820;
  public static final int funcDescription = 2131230821;
  public static final int funcSpinner = 2131230822;
  public static final int group_divider = 2131230823;
  public static final int headline = 2131230824;
  public static final int home = 2131230825;
  public static final int icon = 2131230827;
  public static final int icon_group = 2131230828;
  public static final int image = 2131230830;
  public static final int image_path = 2131230831;
  public static final int info = 2131230832;
  public static final int italic = 2131230833;
  public static final int item_divider_color = 2131230834;
  public static final int item_image = 2131230835;
  public static final int item_image_right = 2131230836;
  public static final int item_indicator_color = 2131230837;
  public static final int item_title = 2131230838;
  public static final int layoutInput2 = 2131230839;
  public static final int layout_buttons = 2131230840;
  public static final int layout_perm = 2131230841;
  public static final int layout_title = 2131230842;
  public static final int left = 2131230843;
  /**
   * line1 (2131230844) and line3 (2131230845) are adjacent, and no line2 field exists, so line1 +
   * 1 equals line3 rather than a value named line2.
   */
  public static final int line1 = 2131230844;
  public static final int line3 = 2131230845;
  public static final int listMode = 2131230848;
  public static final int list_item = 2131230849;
  public static final int main_layout = 2131230850;
  public static final int mainlayout_section0 = 2131230851;
  public static final int mainlayout_section0_image = 2131230852;
  public static final int mainlayout_section0_text1 = 2131230853;
  public static final int media_actions = 2131230854;
  public static final int menu_about = 2131230855;
  public static final int menu_api = 2131230856;
  public static final int menu_exit = 2131230857;
  public static final int menu_export = 2131230858;
  public static final int menu_help = 2131230859;
  public static final int menu_key = 2131230860;
  public static final int menu_main = 2131230861;
  public static final int menu_orientation = 2131230862;
  public static final int menu_search = 2131230863;
  public static final int menu_share = 2131230864;
  public static final int menu_show_access = 2131230865;
  public static final int menu_show_ascii = 2131230866;
  public static final int menu_show_hex = 2131230867;
  public static final int menu_show_utf8 = 2131230868;
  public static final int message = 2131230869;
  public static final int method_spinner = 2131230870;
  public static final int modeSpinner = 2131230872;
  public static final int more_information_button = 2131230873;
  public static final int more_information_text = 2131230874;
  public static final int multiply = 2131230875;
  /**
   * The fields from myAction (2131230876) to myZipName (2131230995) span 120 integers but hold 119
   * fields. The single missing value is 2131230912, which lies between myExtraValue2 (2131230911)
   * and myFileName (2131230913). Every other value in this stretch is taken by exactly one field.
   */
  public static final int myAction = 2131230876;
  public static final int myActionSpinner = 2131230877;
  public static final int myAddress = 2131230878;
  public static final int myAddressRecord = 2131230879;
  public static final int myAlarmTitle = 2131230880;
  public static final int myAllDay = 2131230881;
  public static final int myAmount = 2131230882;
  public static final int myAnswerItem = 2131230883;
  public static final int myAnswers = 2131230884;
  public static final int myAppRecord = 2131230885;
  public static final int myBatteryPercent = 2131230886;
  public static final int myBatterySeekbar = 2131230887;
  public static final int myBatterySpinner = 2131230888;
  public static final int myBatteryTempField = 2131230889;
  public static final int myBroadcastIP = 2131230890;
  public static final int myCategory = 2131230891;
  public static final int myClass = 2131230892;
  public static final int myClassSpinner = 2131230893;
  public static final int myClearButton = 2131230894;
  public static final int myCodeRecord = 2131230895;
  public static final int myCompany = 2131230896;
  public static final int myContactName = 2131230897;
  public static final int myContent = 2131230898;
  public static final int myCopyToClipBoardButton = 2131230899;
  public static final int myCustomDataRecord = 2131230900;
  public static final int myCustomMimeRecord1 = 2131230901;
  public static final int myCustomMimeRecord2 = 2131230902;
  public static final int myCustomURIRecord = 2131230903;
  public static final int myData = 2131230904;
  public static final int myDescription = 2131230905;
  public static final int myDestination = 2131230906;
  public static final int myEncIntent = 2131230907;
  /**
   * The two keys come first and the two values follow them: myExtraKey1 and myExtraKey2 hold
   * 2131230908 and 2131230909, and myExtraValue1 and myExtraValue2 hold 2131230910 and 2131230911.
   * Keys and values are not interleaved, so myExtraKey1 + 1 gives myExtraKey2, not myExtraValue1,
   * and each key is two below the value with the same number.
   */
  public static final int myExtraKey1 = 2131230908;
  public static final int myExtraKey2 = 2131230909;
  public static final int myExtraValue1 = 2131230910;
  public static final int myExtraValue2 = 2131230911;
  public static final int myFileName = 2131230913;
  public static final int myFilePath = 2131230914;
  public static final int myFlag = 2131230915;
  public static final int myFolderDestinationPath = 2131230916;
  public static final int myFolderName = 2131230917;
  public static final int myFolderPath = 2131230918;
  public static final int myFolderSourcePath = 2131230919;
  public static final int myHostname = 2131230920;
  public static final int myIncExcSpinner = 2131230921;
  /**
   * myInput1 and myInput2 are adjacent at 2131230922 and 2131230923. layoutInput2, despite its
   * similar name, holds the unrelated value 2131230839 and must not be confused with myInput2.
   */
  public static final int myInput1 = 2131230922;
  public static final int myInput2 = 2131230923;
  public static final int myKeyword = 2131230924;
  public static final int myKeywordRecord = 2131230925;
  /**
   * For myLat, myLng, myMAC and myTel, the field with the Record suffix is exactly one higher than
   * the plain one. For example, myLat is 2131230926 and myLatRecord is 2131230927, and myTel is
   * 2131230978 and myTelRecord is 2131230979.
   */
  public static final int myLat = 2131230926;
  public static final int myLatRecord = 2131230927;
  public static final int myLicenseKey = 2131230928;
  public static final int myLicenseStatus = 2131230929;
  public static final int myLicenseUser = 2131230930;
  public static final int myLng = 2131230931;
  public static final int myLngRecord = 2131230932;
  public static final int myLocation = 2131230933;
  public static final int myLocationButton = 2131230934;
  public static final int myLog = 2131230935;
  public static final int myLogin = 2131230936;
  public static final int myMAC = 2131230937;
  public static final int myMACRecord = 2131230938;
  public static final int myMail = 2131230939;
  public static final int myMailMessage = 2131230940;
  public static final int myMailObject = 2131230941;
  public static final int myMailTo = 2131230942;
  public static final int myMarkerLabelRecord = 2131230943;
  public static final int myMessage = 2131230944;
  public static final int myName = 2131230945;
  public static final int myNetworkPwd = 2131230946;
  public static final int myNetworkSSID = 2131230947;
  public static final int myNotificationPolicyButton = 2131230948;
  public static final int myOpenVPNDownload = 2131230949;
  public static final int myOutput = 2131230950;
  public static final int myPackage = 2131230951;
  public static final int myParamItem = 2131230952;
  public static final int myParamRemoveButton = 2131230953;
  public static final int myParameters = 2131230954;
  public static final int myPassword = 2131230955;
  public static final int myPercent = 2131230956;
  public static final int myPickUpButton = 2131230957;
  public static final int myPort = 2131230958;
  public static final int myPostParams = 2131230959;
  public static final int myProfileName = 2131230960;
  public static final int myQuestion = 2131230961;
  public static final int myRangeSpinner = 2131230962;
  public static final int myRecord = 2131230963;
  public static final int myRemoveButton = 2131230964;
  public static final int myRequest = 2131230965;
  public static final int myRevokeButton = 2131230966;
  public static final int mySMSMessage = 2131230967;
  public static final int mySMSTo = 2131230968;
  public static final int mySSID = 2131230969;
  public static final int mySearchButton = 2131230970;
  public static final int mySeekbar = 2131230971;
  public static final int mySendButton = 2131230972;
  public static final int mySettingName = 2131230973;
  public static final int mySettingValue = 2131230974;
  public static final int mySpinner = 2131230975;
  public static final int myTarget = 2131230976;
  public static final int myTaskerTaskRecord = 2131230977;
  public static final int myTel = 2131230978;
  public static final int myTelRecord = 2131230979;
  public static final int myText = 2131230980;
  public static final int myTextRecord = 2131230981;
  public static final int myTimePicker = 2131230982;
  public static final int myTitle = 2131230983;
  public static final int myTitleRecord = 2131230984;
  public static final int myType = 2131230985;
  public static final int myURIRecord = 2131230986;
  public static final int myURLRecord = 2131230987;
  public static final int myUrl = 2131230988;
  public static final int myUserNameRecord = 2131230989;
  /**
   * myValue, myValue1 and myValue2 hold three consecutive values, 2131230990 to 2131230992, with
   * the unnumbered field lowest.
   */
  public static final int myValue = 2131230990;
  public static final int myValue1 = 2131230991;
  public static final int myValue2 = 2131230992;
  public static final int myVar = 2131230993;
  public static final int myWebsite = 2131230994;
  public static final int myZipName = 2131230995;
  /**
   * The fourteen fields from my_additional_information to my_variable run without a gap from
   * 2131230996 to 2131231009. This stretch lies above the camel-case my-prefixed fields, not
   * interleaved with them.
   */
  public static final int my_additional_information = 2131230996;
  public static final int my_address = 2131230997;
  public static final int my_awesome_toolbar = 2131230998;
  public static final int my_blood_type_spinner = 2131230999;
  public static final int my_contact_name = 2131231000;
  public static final int my_contact_tel = 2131231001;
  public static final int my_data = 2131231002;
  public static final int my_full_names = 2131231003;
  public static final int my_lang_spinner = 2131231004;
  public static final int my_organ_spinner = 2131231005;
  public static final int my_pick_birth_date = 2131231006;
  public static final int my_request = 2131231007;
  public static final int my_special_conditions = 2131231008;
  public static final int my_variable = 2131231009;
  public static final int mylist_image_right = 2131231010;
  public static final int mylistview_choose = 2131231011;
  /**
   * A gap falls just above this line: mylistview_choose holds 2131231011 and
   * mylistview_choose_record holds 2131231013, so 2131231012 belongs to no field here.
   */
  public static final int mylistview_choose_record = 2131231013;
  public static final int mylistview_choose_task = 2131231014;
  public static final int mylistview_choose_tool = 2131231015;
  public static final int mylistview_memory = 2131231016;
  public static final int mylistview_section0 = 2131231017;
  public static final int mylistview_section1 = 2131231018;
  public static final int mylistview_section1_separator = 2131231019;
  public static final int mylistview_section3 = 2131231020;
  public static final int mylistview_section3_separator = 2131231021;
  public static final int networkAuthTypeSpinner = 2131231023;
  public static final int networkEncTypeSpinner = 2131231024;
  public static final int networkTypeSpinner = 2131231025;
  public static final int none = 2131231027;
  public static final int normal = 2131231028;
  public static final int notification_background = 2131231029;
  public static final int notification_main_column = 2131231030;
  public static final int notification_main_column_container = 2131231031;
  /**
   * The hours, minutes and seconds fields hold 2131231032, 2131231033 and 2131231034. Their values
   * ascend from the largest time unit to the smallest.
   */
  public static final int numberPickerHours = 2131231032;
  public static final int numberPickerMinutes = 2131231033;
  public static final int numberPickerSeconds = 2131231034;
  public static final int onDown = 2131231035;
  public static final int onLongPress = 2131231036;
  public static final int onMove = 2131231037;
  public static final int open_button = 2131231038;
  public static final int orientation_spinner = 2131231039;
  public static final int pager = 2131231040;
  public static final int parentPanel = 2131231041;
  /**
   * These four values follow alphabetical order, not chronological order. pickEndDate (2131231042)
   * and pickEndTime (2131231043) come before pickStartDate (2131231044) and pickStartTime
   * (2131231045), so sorting by value puts end before start.
   */
  public static final int pickEndDate = 2131231042;
  public static final int pickEndTime = 2131231043;
  public static final int pickStartDate = 2131231044;
  public static final int pickStartTime = 2131231045;
  public static final int progress_circular = 2131231046;
  public static final int progress_horizontal = 2131231047;
  public static final int radio = 2131231048;
  public static final int right = 2131231049;
  public static final int right_icon = 2131231050;
  public static final int right_side = 2131231051;
  public static final int save_new_button = 2131231052;
  public static final int scale_mode_spinner = 2131231053;
  public static final int screen = 2131231054;
  public static final int scrollIndicatorDown = 2131231055;
  public static final int scrollIndicatorUp = 2131231056;
  public static final int scrollView = 2131231057;
  public static final int searchEngineSpinner = 2131231058;
  public static final int search_badge = 2131231059;
  public static final int search_bar = 2131231060;
  public static final int search_button = 2131231061;
  public static final int search_close_btn = 2131231062;
  public static final int search_edit_frame = 2131231063;
  public static final int search_go_btn = 2131231064;
  public static final int search_mag_icon = 2131231065;
  public static final int search_plate = 2131231066;
  public static final int search_src_text = 2131231067;
  public static final int search_voice_btn = 2131231068;
  /**
   * The four seekBar fields run without a gap from 2131231069 to 2131231072, and they sit apart
   * from the mySeekbar and myBatterySeekbar fields.
   */
  public static final int seekBarBrightness = 2131231069;
  public static final int seekBarDuration = 2131231070;
  public static final int seekBarFreq = 2131231071;
  public static final int seekBarSoundLevel = 2131231072;
  public static final int select_button = 2131231073;
  public static final int select_dialog_listview = 2131231074;
  public static final int shortcut = 2131231075;
  public static final int sliding_tabs = 2131231079;
  public static final int spacer = 2131231080;
  public static final int split_action_bar = 2131231081;
  public static final int src_atop = 2131231082;
  public static final int src_in = 2131231083;
  public static final int src_over = 2131231084;
  public static final int start = 2131231085;
  /**
   * state_spinner, state_spinner1 and state_spinner2 hold 2131231086 to 2131231088, with the
   * unnumbered field lowest.
   */
  public static final int state_spinner = 2131231086;
  public static final int state_spinner1 = 2131231087;
  public static final int state_spinner2 = 2131231088;
  public static final int status_bar_latest_event_content = 2131231089;
  public static final int submenuarrow = 2131231090;
  public static final int submit_area = 2131231091;
  public static final int tabMode = 2131231092;
  public static final int tag_transition_group = 2131231093;
  public static final int tag_unhandled_key_event_manager = 2131231094;
  public static final int tag_unhandled_key_listeners = 2131231095;
  public static final int text = 2131231096;
  public static final int text2 = 2131231097;
  public static final int textSpacerNoButtons = 2131231098;
  public static final int textSpacerNoTitle = 2131231099;
  public static final int textViewDuration = 2131231100;
  public static final int textViewFreq = 2131231101;
  public static final int textViewLevel = 2131231102;
  public static final int textViewVolume = 2131231103;
  public static final int textview_root_warning = 2131231104;
  public static final int textview_warning = 2131231105;
  public static final int textview_warning_security = 2131231106;
  public static final int thumbnail = 2131231107;
  public static final int time = 2131231108;
  public static final int title = 2131231109;
  public static final int titleDividerNoCustom = 2131231110;
  public static final int title_template = 2131231111;
  /**
   * toggleButton0 through toggleButton6 hold seven consecutive values, 2131231112 to 2131231118.
   * For n from 0 to 6, toggleButton0 + n equals the field numbered n; for example, toggleButton0 +
   * 3 equals toggleButton3 at 2131231115.
   */
  public static final int toggleButton0 = 2131231112;
  public static final int toggleButton1 = 2131231113;
  public static final int toggleButton2 = 2131231114;
  public static final int toggleButton3 = 2131231115;
  public static final int toggleButton4 = 2131231116;
  public static final int toggleButton5 = 2131231117;
  public static final int toggleButton6 = 2131231118;
  public static final int top = 2131231119;
  public static final int topPanel = 2131231120;
  public static final int uniform = 2131231121;
  public static final int up = 2131231122;
  public static final int uri_type_spinner = 2131231123;
  public static final int viewPager = 2131231125;
  public static final int wait_checkbox = 2131231126;
  public static final int warning_bug = 2131231127;
  public static final int warning_button = 2131231128;
  /**
   * A gap of four integers falls just above this line: warning_button holds 2131231128 and
   * wrap_content holds 2131231133, so 2131231129 through 2131231132 belong to no field.
   */
  public static final int wrap_content = 2131231133;
  /**
   * The highest value in the table. Any new field whose value lies above it would extend the range
   * that the first field and this one bound.
   */
  public static final int write_button = 2131231134;
  public static final int write_tasks_button = 2131231135;
}
