/*
 * Maps each layout resource name to the integer ID that Android code passes to calls such as
 * setContentView or LayoutInflater.inflate to build a screen, list row, dialog or other view. The
 * class holds only public static final int constants and no methods, so it has no state, no call
 * order and nothing to construct. Each value packs three fields in the standard Android resource
 * ID format: the top byte 0x7f for the application package, the next byte 0x03 for the resource
 * type shared by every entry here, and the low 16 bits as the entry index. Names appear in
 * ascending character order, and indices run up by one from 0x0000 to 0x015b.
 */
package com.ixtenia.ncenglish;

/**
 * Declared final with only constant fields, so it is never subclassed and serves purely as a
 * namespace for the IDs. Each field is a static final int set to a literal, so the Java compiler
 * copies its value into every class that reads it. Changing a number here has no effect on already
 * compiled callers until they are rebuilt. A value that no longer matches the packaged resource
 * table makes inflation load a different layout or fail with Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * First entry, index 0x0000: 0x7f030000 is 0x7f << 24 | 0x03 << 16 | 0. Every later ID in this
     * class equals this base plus the entry's zero-based position in the list, so the n-th name's
     * ID is 0x7f030000 + n, with no gaps anywhere in the table.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_alert_dialog_material=0x7f030009;
    public static final int abc_dialog_title_material=0x7f03000a;
    public static final int abc_expanded_menu_layout=0x7f03000b;
    public static final int abc_list_menu_item_checkbox=0x7f03000c;
    public static final int abc_list_menu_item_icon=0x7f03000d;
    public static final int abc_list_menu_item_layout=0x7f03000e;
    public static final int abc_list_menu_item_radio=0x7f03000f;
    public static final int abc_popup_menu_item_layout=0x7f030010;
    public static final int abc_screen_content_include=0x7f030011;
    public static final int abc_screen_simple=0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030013;
    public static final int abc_screen_toolbar=0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
    public static final int abc_search_view=0x7f030016;
    public static final int abc_select_dialog_material=0x7f030017;
    /**
     * Last of the names beginning abc_. They sort ahead of the activity_ names because the
     * comparison is character by character and 'b' comes before 'c' in the second position. The
     * run of 25 abc_ entries occupies indices 0x00 through 0x18.
     */
    public static final int abc_simple_dropdown_hint=0x7f030018;
    /**
     * Worked example: activity_about sits 25 places after the first entry, so its ID is 0x7f030000
     * + 25 = 0x7f030000 + 0x19 = 0x7f030019, which matches the literal.
     */
    public static final int activity_about=0x7f030019;
    public static final int activity_chat_comment_info=0x7f03001a;
    public static final int activity_chat_info=0x7f03001b;
    public static final int activity_comment=0x7f03001c;
    public static final int activity_comment_info=0x7f03001d;
    public static final int activity_comment_sub_info=0x7f03001e;
    public static final int activity_cut_pic=0x7f03001f;
    public static final int activity_diary_add=0x7f030020;
    public static final int activity_listen_new_word=0x7f030021;
    public static final int activity_more_screenlock=0x7f030022;
    public static final int activity_more_theme=0x7f030023;
    public static final int activity_more_write=0x7f030024;
    public static final int activity_more_write_main_item=0x7f030025;
    public static final int activity_mp3lrc=0x7f030026;
    /**
     * A suffixed name follows its base name directly, because a string that is a prefix of a
     * longer one sorts first: activity_mp3lrc takes 0x26 and activity_mp3lrc_new takes 0x27. Two
     * distinct names must never share a value, or both would resolve to the same layout.
     */
    public static final int activity_mp3lrc_new=0x7f030027;
    public static final int activity_nce_book=0x7f030028;
    public static final int activity_note_text=0x7f030029;
    public static final int activity_oral_detail=0x7f03002a;
    public static final int activity_personal_center=0x7f03002b;
    public static final int activity_robots=0x7f03002c;
    public static final int activity_setting=0x7f03002d;
    public static final int activity_sign_calendar=0x7f03002e;
    public static final int activity_studry_setting=0x7f03002f;
    public static final int activity_tool_ename=0x7f030030;
    public static final int activity_tool_ename_de=0x7f030031;
    public static final int activity_translate=0x7f030032;
    public static final int activity_user_info=0x7f030033;
    public static final int activity_user_modifer=0x7f030034;
    public static final int activity_user_register=0x7f030035;
    public static final int activity_video_intr=0x7f030036;
    public static final int activity_video_intr_item=0x7f030037;
    public static final int activity_viewpager=0x7f030038;
    public static final int activity_viewpager_daily=0x7f030039;
    public static final int activity_webview=0x7f03003a;
    public static final int activity_webview_com=0x7f03003b;
    public static final int activity_webview_mp3=0x7f03003c;
    public static final int activity_webview_word=0x7f03003d;
    public static final int activity_word_learn_pic=0x7f03003e;
    public static final int activity_word_learn_simp=0x7f03003f;
    public static final int activity_word_list=0x7f030040;
    public static final int activity_word_main=0x7f030041;
    public static final int activity_word_main1=0x7f030042;
    public static final int activity_word_pk=0x7f030043;
    public static final int activity_word_plan=0x7f030044;
    public static final int activity_word_plan_make=0x7f030045;
    public static final int activity_word_selectdb=0x7f030046;
    public static final int activity_word_static=0x7f030047;
    public static final int activity_word_write=0x7f030048;
    public static final int activity_write_correct=0x7f030049;
    /**
     * The hexadecimal indices carry on across first letters without a break:
     * activity_write_correct ends at 0x49 and alarm_alert takes 0x4a, which is decimal 74, making
     * it the 75th layout.
     */
    public static final int alarm_alert=0x7f03004a;
    public static final int alarm_alert_full=0x7f03004b;
    public static final int artical_channel_pannal=0x7f03004c;
    public static final int artical_chat_pannal=0x7f03004d;
    public static final int artical_follow_pannal=0x7f03004e;
    public static final int artical_recite_pannal=0x7f03004f;
    public static final int artical_setting=0x7f030050;
    public static final int artical_setting_pannal=0x7f030051;
    public static final int artical_trans_pannal=0x7f030052;
    public static final int artical_word_pannal=0x7f030053;
    public static final int balance_view=0x7f030054;
    public static final int base_container=0x7f030055;
    public static final int book=0x7f030056;
    public static final int book_list=0x7f030057;
    public static final int center_pager=0x7f030058;
    public static final int center_pager_head=0x7f030059;
    public static final int cetquestion_item=0x7f03005a;
    public static final int chat_info_publish=0x7f03005b;
    public static final int common_copyright=0x7f03005c;
    public static final int common_font_setting=0x7f03005d;
    public static final int common_info_load=0x7f03005e;
    public static final int common_list_load=0x7f03005f;
    public static final int common_listview=0x7f030060;
    public static final int common_listview_blade=0x7f030061;
    public static final int common_listview_comment=0x7f030062;
    public static final int common_listview_load=0x7f030063;
    public static final int common_listview_simple=0x7f030064;
    public static final int common_search=0x7f030065;
    public static final int common_vewpager_bottom=0x7f030066;
    public static final int course=0x7f030067;
    public static final int course_list=0x7f030068;
    public static final int course_list_item=0x7f030069;
    public static final int course_list_item_image=0x7f03006a;
    public static final int course_simple_item=0x7f03006b;
    /**
     * The cube_ptr_ names sort after course_simple_item because 'o' precedes 'u' in the second
     * character. Their positions are 0x6c and 0x6d, that is 108 and 109.
     */
    public static final int cube_ptr_classic_default_header=0x7f03006c;
    public static final int cube_ptr_simple_loading=0x7f03006d;
    public static final int daily_word_temp=0x7f03006e;
    public static final int daily_word_temp1=0x7f03006f;
    public static final int dialog_grid=0x7f030070;
    public static final int dialog_layout_wheel=0x7f030071;
    public static final int dialog_layout_wheel_bom=0x7f030072;
    public static final int dialog_list=0x7f030073;
    public static final int dialog_new_wordbook=0x7f030074;
    public static final int dialog_qrcode_app=0x7f030075;
    public static final int dialog_view=0x7f030076;
    public static final int diary_list_item=0x7f030077;
    public static final int dict_notes_player=0x7f030078;
    public static final int dict_notes_word_card=0x7f030079;
    public static final int dict_rem_num_item=0x7f03007a;
    public static final int dict_rem_player=0x7f03007b;
    public static final int download_progress=0x7f03007c;
    public static final int download_progress_new=0x7f03007d;
    public static final int drug_reminder_add=0x7f03007e;
    public static final int drug_reminder_add_msg=0x7f03007f;
    public static final int drug_reminder_list_item=0x7f030080;
    public static final int drug_reminder_ring=0x7f030081;
    public static final int drug_reminder_ring_item=0x7f030082;
    public static final int drug_reminder_time=0x7f030083;
    public static final int drug_reminder_time_item=0x7f030084;
    public static final int drug_reminder_time_item2=0x7f030085;
    public static final int edit_widget_editview=0x7f030086;
    public static final int edit_widget_imageview=0x7f030087;
    public static final int eng_detail=0x7f030088;
    public static final int eng_main=0x7f030089;
    public static final int exam_info_item=0x7f03008a;
    public static final int exercise=0x7f03008b;
    public static final int explain=0x7f03008c;
    public static final int explorerrow=0x7f03008d;
    /**
     * The four fragment_book_play entries run from 0x8e to 0x91. The bare name comes first, and
     * its suffixed variants follow in ascending order of suffix: cover, player, spinner.
     */
    public static final int fragment_book_play=0x7f03008e;
    public static final int fragment_book_play_cover=0x7f03008f;
    public static final int fragment_book_play_player=0x7f030090;
    public static final int fragment_book_play_spinner=0x7f030091;
    public static final int fragment_learn_listen=0x7f030092;
    public static final int fragment_learn_word=0x7f030093;
    public static final int fragment_rest=0x7f030094;
    public static final int fragment_write_correct_pub=0x7f030095;
    public static final int game_guess_item=0x7f030096;
    public static final int grammar_main=0x7f030097;
    public static final int grammar_score_time=0x7f030098;
    public static final int grammar_viewpager=0x7f030099;
    public static final int header_item=0x7f03009a;
    public static final int help=0x7f03009b;
    public static final int help_view=0x7f03009c;
    public static final int image_picker=0x7f03009d;
    public static final int include_emo_gridview=0x7f03009e;
    public static final int include_switch_choice=0x7f03009f;
    public static final int include_switch_savefile=0x7f0300a0;
    /**
     * ios_dialog (0xa1, decimal 161) comes after include_switch_savefile and before
     * item_active_sport because their second characters n, o and t are in ascending order. The
     * shared first letter i plays no part in this ordering.
     */
    public static final int ios_dialog=0x7f0300a1;
    public static final int ios_dialog_radio=0x7f0300a2;
    public static final int ios_input_dialog=0x7f0300a3;
    public static final int item_active_sport=0x7f0300a4;
    public static final int item_ba=0x7f0300a5;
    public static final int item_chat_comment=0x7f0300a6;
    public static final int item_chat_comment_head=0x7f0300a7;
    public static final int item_chat_comment_sub=0x7f0300a8;
    public static final int item_chat_group=0x7f0300a9;
    public static final int item_chat_info=0x7f0300aa;
    public static final int item_chat_info_head=0x7f0300ab;
    public static final int item_chat_info_nopic=0x7f0300ac;
    public static final int item_chat_record=0x7f0300ad;
    public static final int item_chat_user=0x7f0300ae;
    public static final int item_chat_voice=0x7f0300af;
    public static final int item_child_main=0x7f0300b0;
    public static final int item_comment=0x7f0300b1;
    public static final int item_daily_comment=0x7f0300b2;
    public static final int item_donate=0x7f0300b3;
    public static final int item_donate_color=0x7f0300b4;
    public static final int item_face_img=0x7f0300b5;
    public static final int item_footprint=0x7f0300b6;
    public static final int item_group_main=0x7f0300b7;
    public static final int item_image_text=0x7f0300b8;
    /**
     * item_image_text1 (0xb9) comes before item_image_text_grid (0xba) because the digit '1' (code
     * 0x31) sorts below the underscore (code 0x5f). For the same reason, list_lyricorigin further
     * down takes 0xd9 ahead of listitem_store_item at 0xda, since '_' sorts below 'i' (0x69).
     */
    public static final int item_image_text1=0x7f0300b9;
    public static final int item_image_text_grid=0x7f0300ba;
    public static final int item_image_word=0x7f0300bb;
    public static final int item_joke=0x7f0300bc;
    public static final int item_level_choice=0x7f0300bd;
    public static final int item_lockscreen_recom=0x7f0300be;
    public static final int item_offline_down=0x7f0300bf;
    public static final int item_pk_rank=0x7f0300c0;
    public static final int item_recite_read=0x7f0300c1;
    public static final int item_select_db=0x7f0300c2;
    public static final int item_select_db1=0x7f0300c3;
    public static final int item_show_picture=0x7f0300c4;
    public static final int item_view_record=0x7f0300c5;
    public static final int item_view_voice=0x7f0300c6;
    public static final int item_word=0x7f0300c7;
    public static final int item_wordbook=0x7f0300c8;
    public static final int item_write_correct_info=0x7f0300c9;
    public static final int item_write_correct_score=0x7f0300ca;
    public static final int item_write_correct_sub=0x7f0300cb;
    /**
     * layout_game_memorybox_item opens the layout_ names at 0xcc, decimal 204. A lookup that
     * computes an ID from a position stays valid only while the list is contiguous, which holds
     * here because each value is exactly one above the line before it.
     */
    public static final int layout_game_memorybox_item=0x7f0300cc;
    public static final int layout_game_schulte=0x7f0300cd;
    public static final int layout_game_schulte_item=0x7f0300ce;
    public static final int layout_game_word=0x7f0300cf;
    public static final int layout_game_wordline=0x7f0300d0;
    public static final int layout_gamecenter=0x7f0300d1;
    public static final int layout_gamecenter_item=0x7f0300d2;
    public static final int layout_materialdialog=0x7f0300d3;
    public static final int layout_translation=0x7f0300d4;
    public static final int layout_translation_pop_show=0x7f0300d5;
    public static final int layout_translation_show_unit=0x7f0300d6;
    public static final int layout_translation_tip_show=0x7f0300d7;
    public static final int layout_write=0x7f0300d8;
    public static final int list_lyricorigin=0x7f0300d9;
    public static final int listitem_store_item=0x7f0300da;
    public static final int listview_item_divider=0x7f0300db;
    public static final int loading_activity=0x7f0300dc;
    public static final int loadingdialog=0x7f0300dd;
    public static final int main_basic_tool=0x7f0300de;
    public static final int main_box_tool=0x7f0300df;
    public static final int main_chat_from_msg=0x7f0300e0;
    public static final int main_chat_send_msg=0x7f0300e1;
    public static final int main_item_desc_new=0x7f0300e2;
    public static final int main_item_new=0x7f0300e3;
    public static final int meiwen_content=0x7f0300e4;
    public static final int meiwen_listitem=0x7f0300e5;
    public static final int model_follow_layout=0x7f0300e6;
    public static final int model_recite_layout=0x7f0300e7;
    public static final int model_write_layout=0x7f0300e8;
    public static final int new_data_toast=0x7f0300e9;
    public static final int new_tip_toast=0x7f0300ea;
    /**
     * The notification_ entries take 0xeb through 0xf2, eight consecutive IDs.
     * notification_template_big_media_narrow follows notification_template_big_media by the prefix
     * rule, and it precedes notification_template_lines because 'b' comes before 'l'.
     */
    public static final int notification_media_action=0x7f0300eb;
    public static final int notification_media_cancel_action=0x7f0300ec;
    public static final int notification_template_big_media=0x7f0300ed;
    public static final int notification_template_big_media_narrow=0x7f0300ee;
    public static final int notification_template_lines=0x7f0300ef;
    public static final int notification_template_media=0x7f0300f0;
    public static final int notification_template_part_chronometer=0x7f0300f1;
    public static final int notification_template_part_time=0x7f0300f2;
    public static final int oral_img_listitem=0x7f0300f3;
    public static final int oral_learn_item=0x7f0300f4;
    public static final int oral_listitem=0x7f0300f5;
    public static final int oral_page=0x7f0300f6;
    public static final int oral_page_index=0x7f0300f7;
    public static final int page_add_donate=0x7f0300f8;
    public static final int page_donate_list=0x7f0300f9;
    public static final int pay_view=0x7f0300fa;
    public static final int payeco_keyboard=0x7f0300fb;
    public static final int payeco_plugin_creditinfo=0x7f0300fc;
    public static final int payeco_plugin_keyboard=0x7f0300fd;
    public static final int payeco_plugin_list_item=0x7f0300fe;
    public static final int payeco_plugin_loading=0x7f0300ff;
    /**
     * Moving from entry 0xff to 0x100 carries into the third hex digit of the low 16 bits, not
     * into the type byte: 0x7f0300ff + 1 = 0x7f030100. The entry field holds indices up to 0xffff,
     * so this type has room far beyond its 348 entries.
     */
    public static final int payeco_plugin_order_detail=0x7f030100;
    public static final int payeco_plugin_pay_result=0x7f030101;
    public static final int payeco_plugin_paystep_layout=0x7f030102;
    public static final int payeco_plugin_popupwindow=0x7f030103;
    public static final int payeco_plugin_risk_control=0x7f030104;
    public static final int payeco_plugin_title=0x7f030105;
    public static final int payeco_plugin_toast=0x7f030106;
    public static final int payeco_plugin_wait_dialog=0x7f030107;
    public static final int payeco_plugin_webview=0x7f030108;
    public static final int player=0x7f030109;
    public static final int player_disc_view=0x7f03010a;
    public static final int pop_active=0x7f03010b;
    public static final int popup_btn_window=0x7f03010c;
    public static final int popup_up_window=0x7f03010d;
    /**
     * Field names match the layout file names exactly, double underscore included. sb__snack
     * (0x10e) is followed by sb__snack_container (0x10f) by the prefix rule.
     */
    public static final int sb__snack=0x7f03010e;
    public static final int sb__snack_container=0x7f03010f;
    public static final int screen_lock=0x7f030110;
    public static final int screen_lock_head=0x7f030111;
    public static final int screen_lock_wall=0x7f030112;
    public static final int screen_word_item=0x7f030113;
    public static final int select_dialog_item_material=0x7f030114;
    public static final int select_dialog_multichoice_material=0x7f030115;
    public static final int select_dialog_singlechoice_material=0x7f030116;
    public static final int sentence_item=0x7f030117;
    public static final int sentence_item_new=0x7f030118;
    public static final int sentence_item_tran=0x7f030119;
    public static final int setting_speed=0x7f03011a;
    public static final int shanxue_menu=0x7f03011b;
    public static final int share_dialog=0x7f03011c;
    public static final int simple_cet_toast=0x7f03011d;
    public static final int simple_exitpage_dialog=0x7f03011e;
    public static final int simple_exitpage_view=0x7f03011f;
    public static final int simple_grid_item=0x7f030120;
    public static final int simple_grid_text=0x7f030121;
    public static final int simple_item=0x7f030122;
    public static final int simple_item_word=0x7f030123;
    public static final int simple_item_word1=0x7f030124;
    public static final int simple_list_item=0x7f030125;
    public static final int simple_menu_item=0x7f030126;
    public static final int slidingmenumain=0x7f030127;
    public static final int splash=0x7f030128;
    public static final int status_bar=0x7f030129;
    public static final int status_bar_expanded=0x7f03012a;
    /**
     * support_simple_spinner_dropdown_item (0x12b, decimal 299) sorts after status_bar_expanded
     * because 't' comes before 'u' at the second character.
     */
    public static final int support_simple_spinner_dropdown_item=0x7f03012b;
    public static final int symbol_learn_1=0x7f03012c;
    public static final int symbol_main_item=0x7f03012d;
    public static final int time_header_label=0x7f03012e;
    public static final int time_picker_dialog=0x7f03012f;
    public static final int title_view=0x7f030130;
    public static final int tool_img_listitem=0x7f030131;
    public static final int tools_mwindex=0x7f030132;
    public static final int tools_mwindex_head=0x7f030133;
    public static final int tools_phonetic=0x7f030134;
    public static final int tools_phonetic_content=0x7f030135;
    public static final int tools_phonetic_detail=0x7f030136;
    public static final int tools_phonetic_exam=0x7f030137;
    public static final int tools_phonetic_index=0x7f030138;
    public static final int tools_phonetic_old=0x7f030139;
    public static final int tools_phonetic_old_item=0x7f03013a;
    public static final int tools_proverb_item=0x7f03013b;
    /**
     * topbar (0x13c) follows the tools_ names because 'o' comes before 'p' at the third character,
     * and the bare topbar precedes topbar_search by the prefix rule.
     */
    public static final int topbar=0x7f03013c;
    public static final int topbar_search=0x7f03013d;
    public static final int tutorial_text=0x7f03013e;
    public static final int umeng_analyse_download_notification=0x7f03013f;
    public static final int umeng_fb_activity_contact=0x7f030140;
    public static final int umeng_fb_activity_conversation=0x7f030141;
    public static final int umeng_fb_list_header=0x7f030142;
    public static final int umeng_fb_list_item=0x7f030143;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030144;
    public static final int update_progress=0x7f030145;
    public static final int user_findpass=0x7f030146;
    public static final int user_login=0x7f030147;
    public static final int user_modify_password=0x7f030148;
    public static final int user_register=0x7f030149;
    /**
     * view_empty, view_error and view_loading take 0x14a, 0x14b and 0x14c in that order. The
     * second character after view_ decides it: 'm' before 'r', then 'e' before 'l'.
     */
    public static final int view_empty=0x7f03014a;
    public static final int view_error=0x7f03014b;
    public static final int view_loading=0x7f03014c;
    public static final int view_lock_head=0x7f03014d;
    public static final int view_menu_item=0x7f03014e;
    public static final int view_tips=0x7f03014f;
    public static final int voice_controler=0x7f030150;
    public static final int voice_controler1=0x7f030151;
    public static final int voice_volume=0x7f030152;
    public static final int wheel_view=0x7f030153;
    public static final int wheel_view_or=0x7f030154;
    public static final int widget_emo_main=0x7f030155;
    public static final int word_book_list=0x7f030156;
    public static final int word_item=0x7f030157;
    public static final int wordbook_recomd_item=0x7f030158;
    public static final int write_correct_explain=0x7f030159;
    public static final int write_pager_head=0x7f03015a;
    /**
     * Last entry, index 0x15b = 347, so the table holds 348 layout IDs covering 0x7f030000 through
     * 0x7f03015b with no gaps. A constant added by hand after it would take 0x7f03015c, and it
     * works only if the packaged resource table assigns that same ID to the same name.
     */
    public static final int xblistview_footer=0x7f03015b;
}
