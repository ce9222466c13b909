/*
 * Holds int identifier constants for dimension resources, with one public static final field per
 * name and no methods. Other code reads them through the field names. All 187 values share the
 * upper half 0x7f08. Their low halves cover 0x0000 through 0x00ba exactly once each, so no two
 * names share a value. Fields are listed alphabetically by name, and that order is unrelated to
 * numeric order.
 */
package com.ixtenia.ncenglish;

/**
 * The class is final and holds only static constants, so it is not subclassed and no instance
 * carries state. Every field is a compile-time constant, so javac copies the number into each
 * class that reads it. After a value changes, every dependent class must be recompiled, or it
 * keeps the old number.
 */
public final class R$dimen {
    /**
     * In the Android resource-ID layout 0xPPTTEEEE, 0x7f is the application package byte and 0x08
     * is the type byte. That makes this field's entry index 0x0028, which is 40; across the class,
     * only this low part varies.
     */
    public static final int abc_action_bar_content_inset_material=0x7f080028;
    public static final int abc_action_bar_default_height_material=0x7f080026;
    public static final int abc_action_bar_default_padding_material=0x7f080027;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f08002b;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f080029;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f08002a;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f08002f;
    /**
     * Alphabetical order does not follow numeric order here. progress_bar_size (0x05),
     * stacked_max_height (0x04) and stacked_tab_max_width (0x03) run downward while their names
     * run upward.
     */
    public static final int abc_action_bar_progress_bar_size=0x7f080005;
    public static final int abc_action_bar_stacked_max_height=0x7f080004;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080003;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08002d;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f08002c;
    public static final int abc_action_button_min_height_material=0x7f080032;
    public static final int abc_action_button_min_width_material=0x7f080031;
    public static final int abc_action_button_min_width_overflow_material=0x7f080030;
    public static final int abc_alert_dialog_button_bar_height=0x7f08001d;
    public static final int abc_button_inset_horizontal_material=0x7f080011;
    public static final int abc_button_inset_vertical_material=0x7f080010;
    public static final int abc_button_padding_horizontal_material=0x7f080013;
    public static final int abc_button_padding_vertical_material=0x7f080012;
    public static final int abc_config_prefDialogWidth=0x7f080002;
    public static final int abc_control_corner_material=0x7f080016;
    public static final int abc_control_inset_material=0x7f080014;
    public static final int abc_control_padding_material=0x7f080015;
    public static final int abc_dialog_list_padding_vertical_material=0x7f08001e;
    public static final int abc_dialog_min_width_major=0x7f08001f;
    public static final int abc_dialog_min_width_minor=0x7f080020;
    public static final int abc_dialog_padding_material=0x7f08001b;
    public static final int abc_dialog_padding_top_material=0x7f08001c;
    /**
     * This dark/light pair (0x44, 0x43) is distinct from the similarly named pair further down at
     * 0x01 and 0x00, so each name keeps its own identifier.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f080044;
    public static final int abc_disabled_alpha_material_light=0x7f080043;
    public static final int abc_dropdownitem_icon_width=0x7f08000b;
    public static final int abc_dropdownitem_text_padding_left=0x7f080009;
    public static final int abc_dropdownitem_text_padding_right=0x7f08000a;
    public static final int abc_edit_text_inset_bottom_material=0x7f080019;
    public static final int abc_edit_text_inset_horizontal_material=0x7f080017;
    public static final int abc_edit_text_inset_top_material=0x7f080018;
    /**
     * This is 0x42, sitting between the abc_disabled_alpha pair (0x43, 0x44) and the abc_text_size
     * block, which tops out at 0x41.
     */
    public static final int abc_floating_window_z=0x7f080042;
    public static final int abc_list_item_padding_horizontal_material=0x7f08002e;
    public static final int abc_panel_menu_list_width=0x7f080006;
    public static final int abc_search_view_preferred_width=0x7f080008;
    public static final int abc_search_view_text_min_width=0x7f080007;
    public static final int abc_switch_padding=0x7f08001a;
    public static final int abc_text_size_body_1_material=0x7f08003c;
    public static final int abc_text_size_body_2_material=0x7f08003b;
    public static final int abc_text_size_button_material=0x7f08003e;
    public static final int abc_text_size_caption_material=0x7f08003d;
    public static final int abc_text_size_display_1_material=0x7f080036;
    public static final int abc_text_size_display_2_material=0x7f080035;
    public static final int abc_text_size_display_3_material=0x7f080034;
    public static final int abc_text_size_display_4_material=0x7f080033;
    public static final int abc_text_size_headline_material=0x7f080037;
    public static final int abc_text_size_large_material=0x7f08003f;
    public static final int abc_text_size_medium_material=0x7f080040;
    public static final int abc_text_size_menu_material=0x7f08003a;
    public static final int abc_text_size_small_material=0x7f080041;
    public static final int abc_text_size_subhead_material=0x7f080039;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f080025;
    public static final int abc_text_size_title_material=0x7f080038;
    public static final int abc_text_size_title_material_toolbar=0x7f080024;
    /**
     * The abc_ prefix ends here. Its fields used 0x00 through 0x44, and this field starts at 0x46,
     * while 0x45 goes to default_center_margin further down.
     */
    public static final int activity_horizontal_margin=0x7f080046;
    public static final int ampm_label_size=0x7f08009d;
    public static final int ampm_left_padding=0x7f08009e;
    public static final int app_icon_size=0x7f080065;
    public static final int audio_bg_radius=0x7f080053;
    public static final int behind_list_height=0x7f080060;
    public static final int bladeview_fontsize=0x7f080098;
    public static final int bladeview_popup_fontsize=0x7f080099;
    public static final int bladeview_popup_height=0x7f080097;
    /**
     * The book_ fields form the contiguous block 0x71 through 0x77, but alphabetical order
     * scrambles them: book_width is 0x71, book_height 0x72 and book_text_top 0x73.
     */
    public static final int book_height=0x7f080072;
    public static final int book_text_height=0x7f080075;
    public static final int book_text_left=0x7f080076;
    public static final int book_text_right=0x7f080077;
    public static final int book_text_top=0x7f080073;
    public static final int book_text_width=0x7f080074;
    public static final int book_width=0x7f080071;
    public static final int circle_height=0x7f080057;
    public static final int course_index_height=0x7f08007b;
    public static final int default_center_margin=0x7f080045;
    public static final int dialog_fixed_height_major=0x7f08000e;
    public static final int dialog_fixed_height_minor=0x7f08000f;
    public static final int dialog_fixed_width_major=0x7f08000c;
    public static final int dialog_fixed_width_minor=0x7f08000d;
    public static final int dialog_padding=0x7f0800b1;
    /**
     * These are the two lowest identifiers in the class, 0x7f080001 and 0x7f080000. The second is
     * the bare 0x7f08 prefix with entry index zero, so a zero low half is an ordinary entry in
     * this class.
     */
    public static final int disabled_alpha_material_dark=0x7f080001;
    public static final int disabled_alpha_material_light=0x7f080000;
    public static final int done_label_size=0x7f0800a4;
    public static final int extra_time_label_margin=0x7f08009c;
    /**
     * The fab_ fields fill 0xa7 through 0xb0 with no gaps, assigned in an order other than their
     * names. For example, fab_size_normal is 0xa7, below fab_size_mini at 0xa8, and fab_icon_size
     * is 0xa9.
     */
    public static final int fab_actions_spacing=0x7f0800af;
    public static final int fab_icon_size=0x7f0800a9;
    public static final int fab_labels_margin=0x7f0800b0;
    public static final int fab_plus_icon_size=0x7f0800aa;
    public static final int fab_plus_icon_stroke=0x7f0800ab;
    public static final int fab_shadow_offset=0x7f0800ac;
    public static final int fab_shadow_radius=0x7f0800ad;
    public static final int fab_size_mini=0x7f0800a8;
    public static final int fab_size_normal=0x7f0800a7;
    public static final int fab_stroke_width=0x7f0800ae;
    public static final int flexible_space_image_height=0x7f080062;
    /**
     * Five font_ names run in size order rather than alphabetically: font_small 0x66, font_mini
     * 0x67, font_middle 0x68, font_middle1 0x69, font_large 0x6a and font_xlarge 0x6b.
     * font_mini_wheel lies apart at 0x9a.
     */
    public static final int font_large=0x7f08006a;
    public static final int font_middle=0x7f080068;
    public static final int font_middle1=0x7f080069;
    public static final int font_mini=0x7f080067;
    public static final int font_mini_wheel=0x7f08009a;
    public static final int font_small=0x7f080066;
    public static final int font_xlarge=0x7f08006b;
    public static final int header_height=0x7f0800a0;
    public static final int height_circle_avatar=0x7f080056;
    public static final int height_comment_avatar=0x7f080058;
    public static final int historyscore_tb=0x7f080061;
    /**
     * The item_ba_ fields occupy 0x7d through 0x81. The _wd field (0x7d) comes before the _hg
     * field (0x7e), the reverse of their alphabetical order.
     */
    public static final int item_ba_cr_hg=0x7f08007f;
    public static final int item_ba_cr_hg_left=0x7f080080;
    public static final int item_ba_img_hg=0x7f08007e;
    public static final int item_ba_img_wd=0x7f08007d;
    public static final int item_ba_ln_hg=0x7f080081;
    public static final int item_circle_padding_left=0x7f080055;
    public static final int item_divide_height=0x7f080054;
    public static final int item_image_height=0x7f08006f;
    public static final int item_image_width=0x7f080070;
    public static final int item_padding=0x7f080079;
    public static final int item_padding_big=0x7f08007a;
    public static final int margin=0x7f080064;
    public static final int minimum_margin_sides=0x7f0800a2;
    public static final int minimum_margin_top_bottom=0x7f0800a3;
    /**
     * The notification_ fields are split across two ranges. The _width/_height/_subtext pair sits
     * at 0x21 through 0x23, amid the abc_ values, and the rest sit at 0x4d and 0x4f.
     */
    public static final int notification_expanded_height=0x7f08004d;
    public static final int notification_large_icon_height=0x7f080022;
    public static final int notification_large_icon_width=0x7f080021;
    public static final int notification_padding=0x7f08004f;
    public static final int notification_subtext_size=0x7f080023;
    public static final int padding10=0x7f080063;
    public static final int padding_middle=0x7f080082;
    public static final int padding_small=0x7f080083;
    public static final int panel_width=0x7f080078;
    /**
     * The nine fields sharing this prefix occupy the contiguous block 0xb2 through 0xba, the
     * highest identifiers in the class. The smaller/small entries take the lowest values, and the
     * keyboard button entry takes the top one, 0xba.
     */
    public static final int payeco_button_textsize=0x7f0800b8;
    public static final int payeco_large_textsize=0x7f0800b6;
    public static final int payeco_larger_textsize=0x7f0800b7;
    public static final int payeco_middle_textsize=0x7f0800b5;
    public static final int payeco_normal_textsize=0x7f0800b4;
    public static final int payeco_pw_textsize=0x7f0800b9;
    public static final int payeco_pwkeyboard_button_textsize=0x7f0800ba;
    public static final int payeco_small_textsize=0x7f0800b3;
    public static final int payeco_smaller_textsize=0x7f0800b2;
    public static final int picker_dimen=0x7f0800a1;
    public static final int play_controls_notification=0x7f08004e;
    public static final int player_disc_container_marign=0x7f0800a6;
    public static final int player_disc_size=0x7f0800a5;
    /**
     * The three sb__ fields are 0x47, 0x49 and 0x48, so vertical_margin_top has a lower value than
     * vertical_margin_bottom despite sorting after it.
     */
    public static final int sb__horizontal_margin=0x7f080047;
    public static final int sb__vertical_margin_bottom=0x7f080049;
    public static final int sb__vertical_margin_top=0x7f080048;
    public static final int separator_padding=0x7f08009f;
    /**
     * The setting_ fields fill 0x5b through 0x5f: the two margins come first (0x5b, 0x5c), then
     * the two icons (0x5d, 0x5e), then item_height (0x5f).
     */
    public static final int setting_icon=0x7f08005d;
    public static final int setting_icon1=0x7f08005e;
    public static final int setting_item_height=0x7f08005f;
    public static final int setting_margin=0x7f08005b;
    public static final int setting_margin1=0x7f08005c;
    public static final int shanxue_menu_top=0x7f08007c;
    public static final int slidebtn_height=0x7f080059;
    public static final int slidebtn_width=0x7f08005a;
    public static final int status_bar_album_art=0x7f08004b;
    public static final int status_bar_button_info_container_padding_left=0x7f08004c;
    public static final int status_bar_button_width_height=0x7f08004a;
    /**
     * text_10 through text_14 take 0x84 through 0x88, rising as the number in the name rises.
     */
    public static final int text_10=0x7f080084;
    public static final int text_11=0x7f080085;
    public static final int text_12=0x7f080086;
    public static final int text_13=0x7f080087;
    public static final int text_14=0x7f080088;
    /**
     * The text_NNpx fields run the other way. text_64px is 0x89, and values rise as the number in
     * the name falls, up to text_20px at 0x96. The exception is text_21px, which sits at 0x8c
     * between text_48px (0x8b) and text_38px (0x8d), so the number in a name gives no clue to its
     * identifier.
     */
    public static final int text_20px=0x7f080096;
    public static final int text_21px=0x7f08008c;
    public static final int text_22px=0x7f080095;
    public static final int text_24px=0x7f080094;
    public static final int text_26px=0x7f080093;
    public static final int text_28px=0x7f080092;
    public static final int text_30px=0x7f080091;
    public static final int text_32px=0x7f080090;
    public static final int text_34px=0x7f08008f;
    public static final int text_36px=0x7f08008e;
    public static final int text_38px=0x7f08008d;
    public static final int text_48px=0x7f08008b;
    public static final int text_52px=0x7f08008a;
    public static final int text_64px=0x7f080089;
    /**
     * large sorts before medium by name, but medium has the lower identifier: 0x50 against 0x51.
     */
    public static final int text_size_large=0x7f080051;
    public static final int text_size_medium=0x7f080050;
    public static final int time_label_size=0x7f08009b;
    public static final int title_slider_height=0x7f080052;
    public static final int titlebar_height=0x7f08006d;
    public static final int titlebar_height_width=0x7f08006e;
    /**
     * This is the last field alphabetically, yet its value 0x6c is below titlebar_height (0x6d)
     * and titlebar_height_width (0x6e), both declared just above it.
     */
    public static final int titlebar_margin=0x7f08006c;
}
