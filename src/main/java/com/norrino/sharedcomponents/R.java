package com.norrino.sharedcomponents;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    @Instrumented
    public static final class color {
        public static int away_message_on_overlay = 2131099715;
        public static int gray = 2131099873;
    }

    @Instrumented
    public static final class dimen {
        public static int ic_chevron_padding_horizontal = 2131165470;
        public static int ic_chevron_padding_vertical = 2131165471;
        public static int margin_base_2_3 = 2131166202;
        public static int margin_base_2_7 = 2131166204;
        public static int template_text_height = 2131166623;
    }

    @Instrumented
    public static final class drawable {
        public static int alert = 2131230846;
        public static int automated_message_customize_background = 2131230880;
        public static int automated_message_customize_bg_disabled = 2131230881;
        public static int automated_message_customize_bg_enabled = 2131230882;
        public static int automated_message_edit_text_background = 2131230883;
        public static int automated_message_spinner_background = 2131230884;
        public static int automated_message_spinner_icon = 2131230885;
        public static int automation_intro_dialog_header_image = 2131230886;
        public static int automation_new_templates_dialog_header_image = 2131230887;
        public static int edittext_rounded_corners_no_background = 2131231033;
        public static int error_broken_fence_green = 2131231039;
        public static int ic_check = 2131231231;
        public static int ic_check_circle = 2131231233;
        public static int ic_dialog_close = 2131231268;
        public static int ic_edit = 2131231272;
        public static int ic_message_black = 2131231318;
        public static int ic_new = 2131231334;
        public static int ic_off = 2131231342;
        public static int ic_on = 2131231343;
        public static int ic_phone_blue = 2131231350;
        public static int ic_quick_message = 2131231366;
        public static int ic_reset = 2131231379;
        public static int ic_union = 2131231409;
        public static int rounded_white_box_12 = 2131231707;
        public static int rounded_white_box_8 = 2131231708;
    }

    @Instrumented
    public static final class id {
        public static int addAnotherNumber = 2131362021;
        public static int automation_controls_container = 2131362114;
        public static int automation_on_off_switch = 2131362115;
        public static int backButton = 2131362126;
        public static int banner = 2131362141;
        public static int bottom_buttons = 2131362170;
        public static int bottom_space = 2131362184;
        public static int buttons_container = 2131362260;
        public static int cancel_button = 2131362278;
        public static int card_view = 2131362287;
        public static int change_template_button = 2131362311;
        public static int change_template_button_short = 2131362312;
        public static int chevron = 2131362335;
        public static int close = 2131362353;
        public static int close_button = 2131362367;
        public static int connectedNumbersImage = 2131362407;
        public static int connectedNumbersInputContainer = 2131362408;
        public static int connectedNumbersInputInfo = 2131362409;
        public static int connectedNumbersInputSubTitle = 2131362410;
        public static int connectedNumbersInputTitle = 2131362411;
        public static int container = 2131362416;
        public static int contentLayout = 2131362426;
        public static int dataLayout = 2131362491;
        public static int deleteButton = 2131362511;
        public static int delete_connected_number_insight_box = 2131362513;
        public static int dismiss = 2131362538;
        public static int divider = 2131362541;
        public static int errorIcon = 2131362641;
        public static int errorLayout = 2131362642;
        public static int errorTextLayout = 2131362648;
        public static int error_page_heading = 2131362654;
        public static int error_page_icon = 2131362655;
        public static int error_page_retry_button = 2131362656;
        public static int error_page_subheading = 2131362657;
        public static int gotIt = 2131362818;
        public static int header_image = 2131362849;
        public static int header_text = 2131362852;
        public static int headingText = 2131362855;
        public static int icon = 2131362910;
        public static int isSelected = 2131363006;
        public static int line = 2131363183;
        public static int loadingSpinner = 2131363203;
        public static int loading_indicator = 2131363205;
        public static int main_header = 2131363237;
        public static int message_character_count = 2131363296;
        public static int message_container = 2131363297;
        public static int message_edit_text = 2131363299;
        public static int name = 2131363369;
        public static int nameInput = 2131363370;
        public static int networkErrorText = 2131363395;
        public static int new_icon = 2131363408;
        public static int off_icon = 2131363485;
        public static int on_icon = 2131363523;
        public static int phoneInput = 2131363670;
        public static int phoneNumber = 2131363671;
        public static int preview_prefix = 2131363706;
        public static int progress = 2131363760;
        public static int progressLayout = 2131363762;
        public static int quick_message_icon = 2131363799;
        public static int recyclerView = 2131363836;
        public static int refreshLayout = 2131363839;
        public static int reset_template_button = 2131363872;
        public static int root_view = 2131363929;
        public static int save = 2131363939;
        public static int saveButton = 2131363940;
        public static int save_button = 2131363941;
        public static int send_message_button = 2131364005;
        public static int shimmer_view = 2131364052;
        public static int short_template_buttons_container = 2131364053;
        public static int snackbarContainer = 2131364076;
        public static int sub_header = 2131364135;
        public static int sub_text = 2131364136;
        public static int subheadingText = 2131364140;
        public static int subtitle = 2131364156;
        public static int successButtonsContainer = 2131364162;
        public static int swipe_bar = 2131364172;
        public static int switch_container = 2131364182;
        public static int template_selector_spinner = 2131364227;
        public static int template_text = 2131364228;
        public static int textView3 = 2131364246;
        public static int textView4 = 2131364247;
        public static int title = 2131364293;
        public static int toolbar_divider = 2131364320;
        public static int top_space = 2131364332;
        public static int treatmentName = 2131364347;
        public static int treatmentRecycler = 2131364348;
        public static int try_it_now_button = 2131364350;
        public static int use_automation_button = 2131364402;
        public static int vertical_guideline = 2131364422;
        public static int write_your_own_button_short = 2131364491;
    }

    @Instrumented
    public static final class layout {
        public static int automated_message_spinner_item_layout = 2131558464;
        public static int automated_message_spinner_layout = 2131558465;
        public static int automation_shimmer_view = 2131558466;
        public static int fragment_automations = 2131558568;
        public static int fragment_automations_intro_dialog = 2131558569;
        public static int fragment_automations_template_chooser_bottom_sheet = 2131558570;
        public static int fragment_automations_write_your_own_bottom_sheet = 2131558571;
        public static int fragment_conncected_numbers_bottom_sheet = 2131558582;
        public static int fragment_connected_numbers = 2131558583;
        public static int fragment_edit_connected_numbers = 2131558592;
        public static int fragment_edit_split = 2131558595;
        public static int fragment_fingerprint_login = 2131558599;
        public static int fragment_quick_message_bottom_sheet_dialog_v2 = 2131558636;
        public static int item_connected_number = 2131558749;
        public static int item_split_custom = 2131558753;
        public static int item_split_toggle = 2131558754;
        public static int tab_automated_message = 2131558940;
        public static int view_custom_banner = 2131558956;
    }

    @Instrumented
    public static final class string {
        public static int add_another_number = 2132017226;
        public static int ask_lead_questions_analytics = 2132017299;
        public static int ask_lead_questions_dropdown = 2132017300;
        public static int ask_lead_questions_text = 2132017301;
        public static int automated_message_disabled = 2132017306;
        public static int automated_message_enabled = 2132017307;
        public static int automated_template_selected = 2132017308;
        public static int automations = 2132017309;
        public static int automations_intro_header_text = 2132017310;
        public static int automations_intro_sub_text = 2132017311;
        public static int automations_main_heading = 2132017312;
        public static int automations_new_templates_header_text = 2132017313;
        public static int automations_new_templates_sub_text = 2132017314;
        public static int automations_sub_heading = 2132017315;
        public static int back = 2132017318;
        public static int cancel = 2132017453;
        public static int change_template = 2132017470;
        public static int change_your_template = 2132017471;
        public static int connected_numbers_delete = 2132017544;
        public static int connected_numbers_duplicate_error = 2132017549;
        public static int connected_numbers_heading_text = 2132017552;
        public static int connected_numbers_input_sub_title = 2132017553;
        public static int connected_numbers_input_title = 2132017554;
        public static int connected_numbers_network_error = 2132017556;
        public static int connected_numbers_save = 2132017559;
        public static int connected_numbers_success_sub_title = 2132017562;
        public static int connected_numbers_title = 2132017564;
        public static int customize_message_cancel_dialog_body = 2132017645;
        public static int customize_message_cancel_dialog_negative_button_text = 2132017646;
        public static int customize_message_cancel_dialog_positive_button_text = 2132017647;
        public static int customize_message_cancel_dialog_title = 2132017648;
        public static int customize_message_character_count = 2132017649;
        public static int customize_message_error_retrieving = 2132017650;
        public static int customize_message_header = 2132017651;
        public static int customize_message_message_saved = 2132017652;
        public static int customize_message_preview_hint = 2132017653;
        public static int delete_connected_number_insight_box_text = 2132017680;
        public static int error = 2132017763;
        public static int error_delete_message = 2132017767;
        public static int fingerprint_confirm = 2132017867;
        public static int fingerprint_instruction = 2132017874;
        public static int fingerprint_login = 2132017875;
        public static int fingerprint_login_use_password = 2132017876;
        public static int get_more_details_analytics = 2132017904;
        public static int get_more_details_dropdown = 2132017905;
        public static int get_more_details_text = 2132017906;
        public static int here_is_how_your_message_will_look = 2132017938;
        public static int input_text_name = 2132018033;
        public static int input_text_phone = 2132018034;
        public static int lead_board_error_heading = 2132018535;
        public static int lead_board_error_retry = 2132018536;
        public static int lead_board_error_sub_heading = 2132018537;
        public static int learn_more_modal_positive_button = 2132018675;
        public static int manage_connected_number = 2132018804;
        public static int no_comma_thanks = 2132019041;
        public static int no_phone_app_error = 2132019049;
        public static int preview = 2132019334;
        public static int preview_your_message = 2132019337;
        public static int quick_message_character_count = 2132019536;
        public static int quick_message_reset_template = 2132019538;
        public static int quick_message_subtitle = 2132019539;
        public static int quick_message_template = 2132019540;
        public static int quick_message_title = 2132019541;
        public static int review_now = 2132019713;
        public static int save = 2132019732;
        public static int schedule_a_call_analytics = 2132019738;
        public static int schedule_a_call_dropdown = 2132019739;
        public static int schedule_a_call_text = 2132019740;
        public static int sign_in = 2132019848;
        public static int try_it_now = 2132019957;
        public static int use_automation = 2132019980;
        public static int we_will_start_your_message_with = 2132020031;
        public static int write_your_message = 2132020039;
        public static int write_your_own = 2132020040;
    }

    @Instrumented
    public static final class style {
        public static int DatePickerStyle = 2132083066;
        public static int DatePickerTextAppearance = 2132083067;
        public static int DatePickerThemeDarkOverlay = 2132083068;
        public static int TabTextAppearance = 2132083482;
        public static int TextAppearance_TimePickerDialogStyle_TimeLabel = 2132083634;
        public static int TimePickerDialogStyle = 2132083872;
        public static int customTabLayout = 2132084330;
    }
}
