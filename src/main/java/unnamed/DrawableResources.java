/*
 * Holds int identifiers for drawables as public static final constants, one field per drawable
 * name, with no methods. Callers pass these ids wherever a drawable is looked up by number. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled.
 */
package unnamed;

/**
 * All members are static constants, so instances of this class carry no state.
 */
public final class DrawableResources {
  /**
   * The abc_ group runs from here to abc_vector_test as 86 fields with values 2131230837 through
   * 2131230922, each exactly one above the previous. Across the whole class, values rise strictly
   * as the names go down in sorted order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;

  public static final int abc_action_bar_item_background_material = 2131230838;

  public static final int abc_btn_borderless_material = 2131230839;

  public static final int abc_btn_check_material = 2131230840;

  public static final int abc_btn_check_material_anim = 2131230841;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;

  public static final int abc_btn_colored_material = 2131230844;

  public static final int abc_btn_default_mtrl_shape = 2131230845;

  public static final int abc_btn_radio_material = 2131230846;

  public static final int abc_btn_radio_material_anim = 2131230847;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;

  public static final int abc_cab_background_internal_bg = 2131230852;

  public static final int abc_cab_background_top_material = 2131230853;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230854;

  public static final int abc_control_background_material = 2131230855;

  public static final int abc_dialog_material_background = 2131230856;

  public static final int abc_edit_text_material = 2131230857;

  public static final int abc_ic_ab_back_material = 2131230858;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;

  public static final int abc_ic_clear_material = 2131230860;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;

  public static final int abc_ic_go_search_api_material = 2131230862;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;

  public static final int abc_ic_menu_overflow_material = 2131230865;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;

  public static final int abc_ic_search_api_material = 2131230869;

  public static final int abc_ic_star_black_16dp = 2131230870;

  public static final int abc_ic_star_black_36dp = 2131230871;

  public static final int abc_ic_star_black_48dp = 2131230872;

  public static final int abc_ic_star_half_black_16dp = 2131230873;

  public static final int abc_ic_star_half_black_36dp = 2131230874;

  public static final int abc_ic_star_half_black_48dp = 2131230875;

  public static final int abc_ic_voice_search_api_material = 2131230876;

  public static final int abc_item_background_holo_dark = 2131230877;

  public static final int abc_item_background_holo_light = 2131230878;

  public static final int abc_list_divider_material = 2131230879;

  public static final int abc_list_divider_mtrl_alpha = 2131230880;

  public static final int abc_list_focused_holo = 2131230881;

  public static final int abc_list_longpressed_holo = 2131230882;

  public static final int abc_list_pressed_holo_dark = 2131230883;

  public static final int abc_list_pressed_holo_light = 2131230884;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230885;

  public static final int abc_list_selector_background_transition_holo_light = 2131230886;

  public static final int abc_list_selector_disabled_holo_dark = 2131230887;

  public static final int abc_list_selector_disabled_holo_light = 2131230888;

  public static final int abc_list_selector_holo_dark = 2131230889;

  public static final int abc_list_selector_holo_light = 2131230890;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;

  public static final int abc_popup_background_mtrl_mult = 2131230892;

  public static final int abc_ratingbar_indicator_material = 2131230893;

  public static final int abc_ratingbar_material = 2131230894;

  public static final int abc_ratingbar_small_material = 2131230895;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230900;

  public static final int abc_seekbar_thumb_material = 2131230901;

  public static final int abc_seekbar_tick_mark_material = 2131230902;

  public static final int abc_seekbar_track_material = 2131230903;

  public static final int abc_spinner_mtrl_am_alpha = 2131230904;

  public static final int abc_spinner_textfield_background_material = 2131230905;

  public static final int abc_switch_thumb_material = 2131230906;

  public static final int abc_switch_track_mtrl_alpha = 2131230907;

  public static final int abc_tab_indicator_material = 2131230908;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230909;

  public static final int abc_text_cursor_material = 2131230910;

  /**
   * The left, middle and right handle entries come in dark and light pairs, and each light id is
   * its dark partner plus one, for example 2131230911 and 2131230912.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230911;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230912;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230913;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230914;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230915;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230916;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230917;

  public static final int abc_textfield_default_mtrl_alpha = 2131230918;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;

  public static final int abc_textfield_search_material = 2131230921;

  public static final int abc_vector_test = 2131230922;

  /**
   * From here the numbering is no longer contiguous: avd_hide_password is 16 above abc_vector_test
   * (2131230922 to 2131230938). An id cannot be derived from a neighbouring field by a fixed
   * offset.
   */
  public static final int avd_hide_password = 2131230938;

  public static final int avd_show_password = 2131230939;

  public static final int bg_round_8_dark_orange = 2131230944;

  public static final int bg_rounded_corners_8 = 2131230947;

  /**
   * The eight btn_ checkbox and radio entries run unbroken from 2131230953 to 2131230960, with
   * each animation id between its start and end states in name order.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230953;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230954;

  public static final int btn_checkbox_unchecked_mtrl = 2131230955;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230956;

  public static final int btn_radio_off_mtrl = 2131230957;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230958;

  public static final int btn_radio_on_mtrl = 2131230959;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230960;

  /**
   * The six design_ entries are consecutive, 2131231007 to 2131231012, after a jump of 47 from
   * btn_radio_on_to_off_mtrl_animation.
   */
  public static final int design_bottom_navigation_item_background = 2131231007;

  public static final int design_fab_background = 2131231008;

  public static final int design_ic_visibility = 2131231009;

  public static final int design_ic_visibility_off = 2131231010;

  public static final int design_password_eye = 2131231011;

  public static final int design_snackbar_background = 2131231012;

  public static final int gray_oval_background = 2131231036;

  public static final int gray_oval_background_pressed = 2131231037;

  public static final int gray_oval_background_selector = 2131231038;

  public static final int grey_round_4_background = 2131231039;

  /**
   * The ic_ entries are not contiguous: ic_add_key is 2131231045 and ic_red_key is 2131231122,
   * with only 32 fields declared across that range of 78 values.
   */
  public static final int ic_add_key = 2131231045;

  public static final int ic_add_tenant = 2131231046;

  public static final int ic_backspace = 2131231051;

  public static final int ic_border_color_black_24dp = 2131231052;

  public static final int ic_circle_close = 2131231057;

  public static final int ic_door_green = 2131231063;

  public static final int ic_door_red = 2131231064;

  public static final int ic_edit_24 = 2131231065;

  public static final int ic_edit_underlined = 2131231066;

  public static final int ic_green_key = 2131231072;

  public static final int ic_grey_key = 2131231073;

  public static final int ic_icon_add = 2131231074;

  public static final int ic_icon_arrow_right = 2131231075;

  public static final int ic_info_24 = 2131231079;

  /**
   * Nine consecutive values follow, 2131231080 to 2131231088, from ic_intercom_indicator_gray
   * through ic_key_red. The gray, green and red variants sort and number in that order.
   */
  public static final int ic_intercom_indicator_gray = 2131231080;

  public static final int ic_intercom_indicator_green = 2131231081;

  public static final int ic_intercom_indicator_red = 2131231082;

  public static final int ic_intercom_info = 2131231083;

  public static final int ic_intercom_key_green = 2131231084;

  public static final int ic_intercom_key_red = 2131231085;

  public static final int ic_key_gray = 2131231086;

  public static final int ic_key_green = 2131231087;

  public static final int ic_key_red = 2131231088;

  public static final int ic_list_item_arrow_right = 2131231091;

  public static final int ic_minus_24 = 2131231094;

  public static final int ic_mtrl_checked_circle = 2131231095;

  public static final int ic_mtrl_chip_checked_black = 2131231096;

  public static final int ic_mtrl_chip_checked_circle = 2131231097;

  public static final int ic_mtrl_chip_close_circle = 2131231098;

  public static final int ic_nav_close = 2131231100;

  public static final int ic_plus_24 = 2131231106;

  public static final int ic_red_door = 2131231121;

  public static final int ic_red_key = 2131231122;

  /**
   * The seven material_ entries are consecutive, 2131231157 to 2131231163.
   */
  public static final int material_ic_calendar_black_24dp = 2131231157;

  public static final int material_ic_clear_black_24dp = 2131231158;

  public static final int material_ic_edit_black_24dp = 2131231159;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231160;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231161;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231162;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231163;

  /**
   * The nine mtrl_ entries are consecutive, 2131231181 to 2131231189, with each _dark variant one
   * above its base name.
   */
  public static final int mtrl_dialog_background = 2131231181;

  public static final int mtrl_dropdown_arrow = 2131231182;

  public static final int mtrl_ic_arrow_drop_down = 2131231183;

  public static final int mtrl_ic_arrow_drop_up = 2131231184;

  public static final int mtrl_ic_cancel = 2131231185;

  public static final int mtrl_ic_error = 2131231186;

  public static final int mtrl_popupmenu_background = 2131231187;

  public static final int mtrl_popupmenu_background_dark = 2131231188;

  public static final int mtrl_tabs_default_indicator = 2131231189;

  public static final int navigation_empty_icon = 2131231201;

  /**
   * The twelve notification-related entries, through notify_panel_notification_icon_bg, run
   * unbroken from 2131231204 to 2131231215.
   */
  public static final int notification_action_background = 2131231204;

  public static final int notification_bg = 2131231205;

  public static final int notification_bg_low = 2131231206;

  public static final int notification_bg_low_normal = 2131231207;

  public static final int notification_bg_low_pressed = 2131231208;

  public static final int notification_bg_normal = 2131231209;

  public static final int notification_bg_normal_pressed = 2131231210;

  public static final int notification_icon_background = 2131231211;

  public static final int notification_template_icon_bg = 2131231212;

  public static final int notification_template_icon_low_bg = 2131231213;

  public static final int notification_tile_bg = 2131231214;

  public static final int notify_panel_notification_icon_bg = 2131231215;

  public static final int orange_black_button_background_selector = 2131231218;

  public static final int orange_black_round_4_background = 2131231219;

  public static final int shape_add_key = 2131231284;

  public static final int shape_add_tenant = 2131231285;

  public static final int test_custom_background = 2131231297;

  /**
   * tooltip_frame_light is tooltip_frame_dark plus one, matching the dark and light pairing used
   * by the abc_ entries.
   */
  public static final int tooltip_frame_dark = 2131231301;

  public static final int tooltip_frame_light = 2131231302;

  /**
   * This is the last and highest value. The 178 fields in the class span 472 possible values, from
   * 2131230837 to 2131231308.
   */
  public static final int vertical_gradient_background = 2131231308;
}
