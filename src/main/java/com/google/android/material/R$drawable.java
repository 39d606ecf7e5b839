/*
 * Maps drawable names to Android resource IDs, with one public static int per name, read directly
 * as fields such as R$drawable.mtrl_switch_thumb. All values share the upper half 0x7f07, and
 * their lower halves rise strictly in the same order as the alphabetical field names, so no two
 * fields hold the same ID. The fields are not final, so Java does not treat them as compile-time
 * constants: each read fetches the current value from this class rather than a copy folded into
 * the calling code.
 */
package com.google.android.material;

/**
 * Being final with only a private constructor, the class can have no subclass and no instance, so
 * its sole use is as a holder of static fields.
 */
public final class R$drawable {
  /**
   * The lower 16 bits carry the per-name index, here 0x002a, which is 42, and each following abc_
   * entry adds one, so abc_action_bar_item_background_material is 0x002b, or 43.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f07002a;

  public static int abc_action_bar_item_background_material = 0x7f07002b;

  public static int abc_btn_borderless_material = 0x7f07002c;

  public static int abc_btn_check_material = 0x7f07002d;

  /**
   * The _anim variant sits directly after its base name, 0x2d then 0x2e, because ordering follows
   * the full field name character by character.
   */
  public static int abc_btn_check_material_anim = 0x7f07002e;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002f;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f070030;

  public static int abc_btn_colored_material = 0x7f070031;

  public static int abc_btn_default_mtrl_shape = 0x7f070032;

  public static int abc_btn_radio_material = 0x7f070033;

  public static int abc_btn_radio_material_anim = 0x7f070034;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070035;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070036;

  /**
   * Numeric suffixes in names sort as text, so 00001 comes before 00012 and gets the lower ID,
   * 0x37 against 0x38.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070037;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070038;

  public static int abc_cab_background_internal_bg = 0x7f070039;

  public static int abc_cab_background_top_material = 0x7f07003a;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f07003b;

  public static int abc_control_background_material = 0x7f07003c;

  public static int abc_dialog_material_background = 0x7f07003d;

  public static int abc_edit_text_material = 0x7f07003e;

  public static int abc_ic_ab_back_material = 0x7f07003f;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f070040;

  public static int abc_ic_clear_material = 0x7f070041;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070042;

  public static int abc_ic_go_search_api_material = 0x7f070043;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070044;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070045;

  public static int abc_ic_menu_overflow_material = 0x7f070046;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070047;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070048;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070049;

  public static int abc_ic_search_api_material = 0x7f07004a;

  public static int abc_ic_voice_search_api_material = 0x7f07004b;

  public static int abc_item_background_holo_dark = 0x7f07004c;

  public static int abc_item_background_holo_light = 0x7f07004d;

  public static int abc_list_divider_material = 0x7f07004e;

  public static int abc_list_divider_mtrl_alpha = 0x7f07004f;

  public static int abc_list_focused_holo = 0x7f070050;

  public static int abc_list_longpressed_holo = 0x7f070051;

  public static int abc_list_pressed_holo_dark = 0x7f070052;

  public static int abc_list_pressed_holo_light = 0x7f070053;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f070054;

  public static int abc_list_selector_background_transition_holo_light = 0x7f070055;

  public static int abc_list_selector_disabled_holo_dark = 0x7f070056;

  public static int abc_list_selector_disabled_holo_light = 0x7f070057;

  public static int abc_list_selector_holo_dark = 0x7f070058;

  public static int abc_list_selector_holo_light = 0x7f070059;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07005a;

  public static int abc_popup_background_mtrl_mult = 0x7f07005b;

  public static int abc_ratingbar_indicator_material = 0x7f07005c;

  public static int abc_ratingbar_material = 0x7f07005d;

  public static int abc_ratingbar_small_material = 0x7f07005e;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005f;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070060;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070061;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070062;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f070063;

  public static int abc_seekbar_thumb_material = 0x7f070064;

  public static int abc_seekbar_tick_mark_material = 0x7f070065;

  public static int abc_seekbar_track_material = 0x7f070066;

  public static int abc_spinner_mtrl_am_alpha = 0x7f070067;

  public static int abc_spinner_textfield_background_material = 0x7f070068;

  public static int abc_star_black_48dp = 0x7f070069;

  public static int abc_star_half_black_48dp = 0x7f07006a;

  public static int abc_switch_thumb_material = 0x7f07006b;

  public static int abc_switch_track_mtrl_alpha = 0x7f07006c;

  public static int abc_tab_indicator_material = 0x7f07006d;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f07006e;

  public static int abc_text_cursor_material = 0x7f07006f;

  public static int abc_text_select_handle_left_mtrl = 0x7f070070;

  public static int abc_text_select_handle_middle_mtrl = 0x7f070071;

  public static int abc_text_select_handle_right_mtrl = 0x7f070072;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f070073;

  public static int abc_textfield_default_mtrl_alpha = 0x7f070074;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070075;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070076;

  public static int abc_textfield_search_material = 0x7f070077;

  /**
   * This is the last entry of the consecutive abc_ run, which spans 0x2a through 0x78 with no
   * gaps, 79 IDs in all.
   */
  public static int abc_vector_test = 0x7f070078;

  /**
   * The lower half jumps from 0x78 to 0xc6 here, skipping 77 values, so IDs are not contiguous and
   * no code may derive one field's value from another by adding an offset.
   */
  public static int avd_hide_password = 0x7f0700c6;

  public static int avd_show_password = 0x7f0700c7;

  public static int btn_checkbox_checked_mtrl = 0x7f0700c8;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700c9;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0700ca;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700cb;

  /**
   * The four btn_radio_ entries take the consecutive IDs 0xcc through 0xcf, right after the
   * btn_checkbox_ entries at 0xc8 through 0xcb.
   */
  public static int btn_radio_off_mtrl = 0x7f0700cc;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0700cd;

  public static int btn_radio_on_mtrl = 0x7f0700ce;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0700cf;

  /**
   * The design_ entries start at 0xfa after a jump from 0xcf, and the five of them run
   * consecutively to 0xfe.
   */
  public static int design_fab_background = 0x7f0700fa;

  public static int design_ic_visibility = 0x7f0700fb;

  public static int design_ic_visibility_off = 0x7f0700fc;

  public static int design_password_eye = 0x7f0700fd;

  public static int design_snackbar_background = 0x7f0700fe;

  /**
   * ic_arrow_back_black_24 is 0x11e but the next field, ic_call_answer, is 0x120, so even within
   * one prefix the IDs can leave a gap, here one value wide.
   */
  public static int ic_arrow_back_black_24 = 0x7f07011e;

  public static int ic_call_answer = 0x7f070120;

  public static int ic_call_answer_low = 0x7f070121;

  public static int ic_call_answer_video = 0x7f070122;

  public static int ic_call_answer_video_low = 0x7f070123;

  public static int ic_call_decline = 0x7f070124;

  public static int ic_call_decline_low = 0x7f070125;

  public static int ic_clear_black_24 = 0x7f070126;

  public static int ic_clock_black_24dp = 0x7f070127;

  public static int ic_keyboard_black_24dp = 0x7f070128;

  /**
   * After ic_keyboard_black_24dp at 0x128 the lower half jumps to 0x12d, skipping four values,
   * before the ic_m3_ and ic_mtrl_ entries continue one by one.
   */
  public static int ic_m3_chip_check = 0x7f07012d;

  public static int ic_m3_chip_checked_circle = 0x7f07012e;

  public static int ic_m3_chip_close = 0x7f07012f;

  public static int ic_mtrl_checked_circle = 0x7f070130;

  public static int ic_mtrl_chip_checked_black = 0x7f070131;

  public static int ic_mtrl_chip_checked_circle = 0x7f070132;

  public static int ic_mtrl_chip_close_circle = 0x7f070133;

  public static int ic_search_black_24 = 0x7f070134;

  public static int indeterminate_static = 0x7f070135;

  public static int m3_avd_hide_password = 0x7f070136;

  public static int m3_avd_show_password = 0x7f070137;

  public static int m3_bottom_sheet_drag_handle = 0x7f070138;

  public static int m3_password_eye = 0x7f070139;

  public static int m3_popupmenu_background_overlay = 0x7f07013a;

  public static int m3_radiobutton_ripple = 0x7f07013b;

  public static int m3_selection_control_ripple = 0x7f07013c;

  public static int m3_tabs_background = 0x7f07013d;

  public static int m3_tabs_line_indicator = 0x7f07013e;

  public static int m3_tabs_rounded_line_indicator = 0x7f07013f;

  public static int m3_tabs_transparent_background = 0x7f070140;

  /**
   * The material_ entries run consecutively from 0x141 to 0x14a, ten IDs, and the next field,
   * mtrl_bottomsheet_drag_handle, jumps to 0x154.
   */
  public static int material_cursor_drawable = 0x7f070141;

  public static int material_ic_calendar_black_24dp = 0x7f070142;

  public static int material_ic_clear_black_24dp = 0x7f070143;

  public static int material_ic_edit_black_24dp = 0x7f070144;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f070145;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f070146;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070147;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f070148;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f070149;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f07014a;

  public static int mtrl_bottomsheet_drag_handle = 0x7f070154;

  /**
   * The ten mtrl_checkbox_button entries occupy 0x155 through 0x15e without a gap, ordered by full
   * name, so the bare name comes first and the _icon variants sort ahead of _unchecked_checked.
   */
  public static int mtrl_checkbox_button = 0x7f070155;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f070156;

  public static int mtrl_checkbox_button_icon = 0x7f070157;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070158;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070159;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f07015a;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f07015b;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07015c;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07015d;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f07015e;

  public static int mtrl_dialog_background = 0x7f07015f;

  public static int mtrl_dropdown_arrow = 0x7f070160;

  public static int mtrl_ic_arrow_drop_down = 0x7f070161;

  public static int mtrl_ic_arrow_drop_up = 0x7f070162;

  public static int mtrl_ic_cancel = 0x7f070163;

  public static int mtrl_ic_check_mark = 0x7f070164;

  public static int mtrl_ic_checkbox_checked = 0x7f070165;

  public static int mtrl_ic_checkbox_unchecked = 0x7f070166;

  public static int mtrl_ic_error = 0x7f070167;

  public static int mtrl_ic_indeterminate = 0x7f070168;

  public static int mtrl_navigation_bar_item_background = 0x7f070169;

  public static int mtrl_popupmenu_background = 0x7f07016a;

  public static int mtrl_popupmenu_background_overlay = 0x7f07016b;

  /**
   * The mtrl_switch_thumb entries fill 0x16c through 0x175, ten consecutive IDs, with the bare
   * name first and each suffixed variant after it in alphabetical order.
   */
  public static int mtrl_switch_thumb = 0x7f07016c;

  public static int mtrl_switch_thumb_checked = 0x7f07016d;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f07016e;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f07016f;

  public static int mtrl_switch_thumb_pressed = 0x7f070170;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f070171;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f070172;

  public static int mtrl_switch_thumb_unchecked = 0x7f070173;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f070174;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f070175;

  /**
   * mtrl_switch_track at 0x176 follows the last thumb entry at 0x175, and its _decoration variant
   * takes the next value, 0x177.
   */
  public static int mtrl_switch_track = 0x7f070176;

  public static int mtrl_switch_track_decoration = 0x7f070177;

  public static int mtrl_tabs_default_indicator = 0x7f070178;

  public static int navigation_empty_icon = 0x7f070179;

  /**
   * The notification_ entries run from 0x17a through 0x185, twelve consecutive IDs, and
   * notify_panel_notification_icon_bg continues the sequence at 0x186 because notify sorts after
   * notification.
   */
  public static int notification_action_background = 0x7f07017a;

  public static int notification_bg = 0x7f07017b;

  public static int notification_bg_low = 0x7f07017c;

  public static int notification_bg_low_normal = 0x7f07017d;

  public static int notification_bg_low_pressed = 0x7f07017e;

  public static int notification_bg_normal = 0x7f07017f;

  public static int notification_bg_normal_pressed = 0x7f070180;

  public static int notification_icon_background = 0x7f070181;

  public static int notification_oversize_large_icon_bg = 0x7f070182;

  public static int notification_template_icon_bg = 0x7f070183;

  public static int notification_template_icon_low_bg = 0x7f070184;

  public static int notification_tile_bg = 0x7f070185;

  public static int notify_panel_notification_icon_bg = 0x7f070186;

  /**
   * test_level_drawable is 0x189, skipping 0x187 and 0x188 after the previous field at 0x186.
   */
  public static int test_level_drawable = 0x7f070189;

  public static int tooltip_frame_dark = 0x7f07018a;

  /**
   * At 0x18b this is the highest ID here, and it holds the last place in both the name order and
   * the value order.
   */
  public static int tooltip_frame_light = 0x7f07018b;

  /**
   * Private and empty, so new R$drawable() compiles nowhere outside this class, leaving static
   * field access as the only use.
   */
  private R$drawable() {
  }
}
