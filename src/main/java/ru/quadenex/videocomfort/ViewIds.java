/*
 * Maps fixed names to int identifiers, so that other code can refer to each number by its name.
 * Every member is a public static final int: most take a literal where they are declared, and the
 * rest are declared without a value and are filled in by the static initializer block at the end.
 * The class runs no logic and keeps no mutable state, so there is no call order to respect, though
 * the blank fields hold their numbers only once ViewIds has been initialized. The 1230 fields run
 * from 2131361792 to 2131363021, a span of exactly 1230 numbers. The static block's numbers fill
 * the gaps left between inline neighbours, such as 2131361902 and 2131361903 between add
 * (2131361901) and add_another_camera (2131361904).
 */
package ru.quadenex.videocomfort;

/**
 * Declared final, so it cannot be subclassed, and it declares no constructor, so Java supplies a
 * public no-argument one; an instance would hold nothing, since every member is static. Read the
 * fields as ViewIds.NAME or through a static import. With a static import, a local variable or
 * parameter of the same name, for example a local called toolbar, hides the field inside its
 * scope, and the field's number is silently not used there.
 */
public final class ViewIds {
    /**
     * The uppercase names come first, running from 2131361792 here to 2131361819 at XOR: 28 fields
     * in a row. Because ADD is initialized with a literal, it is a constant variable. Code in
     * other classes that reads it is bound to 2131361792 when that code is compiled, so changing
     * the number here does not reach those classes until they are recompiled as well.
     */
    public static final int ADD = 2131361792;
    public static final int ALT = 2131361793;
    public static final int BOTTOM_END = 2131361794;
    public static final int BOTTOM_START = 2131361795;
    public static final int CLEAR = 2131361796;
    public static final int CTRL = 2131361797;
    public static final int DARKEN = 2131361798;
    /**
     * DST, DST_ATOP, DST_IN, DST_OUT and DST_OVER take 2131361799 to 2131361803 in that order. A
     * bare name comes before every longer name that starts with it, because the shorter string
     * runs out first in a character-by-character comparison. The same rule places DST_IN
     * (2131361801) ahead of DST_OUT (2131361802), since 'I' is lower than 'O'.
     */
    public static final int DST = 2131361799;
    public static final int DST_ATOP = 2131361800;
    public static final int DST_IN = 2131361801;
    public static final int DST_OUT = 2131361802;
    public static final int DST_OVER = 2131361803;
    public static final int FUNCTION = 2131361804;
    public static final int LIGHTEN = 2131361805;
    public static final int META = 2131361806;
    public static final int MULTIPLY = 2131361807;
    public static final int OVERLAY = 2131361808;
    public static final int SCREEN = 2131361809;
    public static final int SHIFT = 2131361810;
    /**
     * SRC through SRC_OVER hold 2131361811 to 2131361815. The lowercase src_atop, src_in and
     * src_over further down are separate identifiers with their own values (2131362835 to
     * 2131362837), because Java names are case-sensitive. Writing src_in where SRC_IN was meant
     * still compiles, but it yields 2131362836 instead of 2131361813.
     */
    public static final int SRC = 2131361811;
    public static final int SRC_ATOP = 2131361812;
    public static final int SRC_IN = 2131361813;
    public static final int SRC_OUT = 2131361814;
    public static final int SRC_OVER = 2131361815;
    public static final int SYM = 2131361816;
    public static final int TOP_END = 2131361817;
    public static final int TOP_START = 2131361818;
    /**
     * Last of the uppercase run, at 2131361819. The next field, aboutCameraFragment, continues at
     * 2131361820. In this file the names are numbered in character-code order, and uppercase ASCII
     * letters have lower codes than lowercase ones, which puts all of ADD to XOR ahead of the
     * lowercase names.
     */
    public static final int XOR = 2131361819;

    /**
     * aboutCameraFragment (2131361820) comes before about_camera (2131361821) because the capital
     * C (code 67) is lower than the underscore (code 95). The same comparison puts camelCase names
     * ahead of underscore names that share their prefix in other places too, for example
     * addKeyActionButton ahead of add_another_camera.
     */
    public static final int aboutCameraFragment = 2131361820;

    public static final int about_camera = 2131361821;

    public static final int about_camera_button = 2131361822;

    /**
     * accessByEmailFragment (2131361823) and accessToCamerasFragment (2131361824) precede
     * access_to_cameras_title (2131361825), and that one precedes the accessibility_ names. At the
     * seventh character '_' (95) is lower than 'i' (105), so access_to_... sorts before
     * accessibility_....
     */
    public static final int accessByEmailFragment = 2131361823;

    public static final int accessToCamerasFragment = 2131361824;

    public static final int access_to_cameras_title = 2131361825;

    public static final int accessibility_action_clickable_span = 2131361826;

    /**
     * The numbered accessibility_custom_action fields are not numbered by the value of their
     * suffix. _0 is 2131361827 and _1 is 2131361828, then _10 to _19 take 2131361829 to
     * 2131361838, and only after that does _2 get 2131361839. The digits are compared as
     * characters, so "10" ranks ahead of "2". Arithmetic on a suffix goes wrong: _0 plus 2 is
     * 2131361829, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361827;

    public static final int accessibility_custom_action_1 = 2131361828;

    public static final int accessibility_custom_action_10 = 2131361829;

    public static final int accessibility_custom_action_11 = 2131361830;

    public static final int accessibility_custom_action_12 = 2131361831;

    public static final int accessibility_custom_action_13 = 2131361832;

    public static final int accessibility_custom_action_14 = 2131361833;

    public static final int accessibility_custom_action_15 = 2131361834;

    public static final int accessibility_custom_action_16 = 2131361835;

    public static final int accessibility_custom_action_17 = 2131361836;

    public static final int accessibility_custom_action_18 = 2131361837;

    public static final int accessibility_custom_action_19 = 2131361838;

    public static final int accessibility_custom_action_2 = 2131361839;

    public static final int accessibility_custom_action_20 = 2131361840;

    public static final int accessibility_custom_action_21 = 2131361841;

    public static final int accessibility_custom_action_22 = 2131361842;

    public static final int accessibility_custom_action_23 = 2131361843;

    public static final int accessibility_custom_action_24 = 2131361844;

    public static final int accessibility_custom_action_25 = 2131361845;

    public static final int accessibility_custom_action_26 = 2131361846;

    public static final int accessibility_custom_action_27 = 2131361847;

    public static final int accessibility_custom_action_28 = 2131361848;

    public static final int accessibility_custom_action_29 = 2131361849;

    public static final int accessibility_custom_action_3 = 2131361850;

    public static final int accessibility_custom_action_30 = 2131361851;

    public static final int accessibility_custom_action_31 = 2131361852;

    /**
     * _30 and _31 take 2131361851 and 2131361852, so _4 starts at 2131361853 and _9 ends the run
     * at 2131361858. The 32 fields _0 to _31 cover 2131361827 to 2131361858, which is exactly 32
     * numbers, so the run is contiguous even though the suffixes appear in it out of numeric
     * order.
     */
    public static final int accessibility_custom_action_4 = 2131361853;

    public static final int accessibility_custom_action_5 = 2131361854;

    public static final int accessibility_custom_action_6 = 2131361855;

    public static final int accessibility_custom_action_7 = 2131361856;

    public static final int accessibility_custom_action_8 = 2131361857;

    public static final int accessibility_custom_action_9 = 2131361858;

    /**
     * action (2131361859) and action0 (2131361860) come before action_bar (2131361861) because the
     * digit '0' (48) has a lower code than '_' (95). A name ending in a digit therefore sorts
     * ahead of a longer underscore name with the same stem.
     */
    public static final int action = 2131361859;

    public static final int action0 = 2131361860;

    public static final int action_bar = 2131361861;

    public static final int action_bar_activity_content = 2131361862;

    public static final int action_bar_container = 2131361863;

    public static final int action_bar_root = 2131361864;

    public static final int action_bar_spinner = 2131361865;

    public static final int action_bar_subtitle = 2131361866;

    public static final int action_bar_title = 2131361867;

    public static final int action_container = 2131361868;

    public static final int action_context_bar = 2131361869;

    public static final int action_divider = 2131361870;

    /**
     * The action_..._to_... names are plain int constants like the others. Nothing in this class
     * links one of them to the two names inside it: 2131361871 here has no arithmetic relation to
     * environmentListFragment (2131362138) or to authFragment (2131361927).
     */
    public static final int action_environmentListFragment_to_authFragment = 2131361871;

    public static final int action_feedbackTopicFragment_to_feedbackFormFragment = 2131361872;

    public static final int action_gapKeyRegisterFragment_to_gapKeyViewFragment = 2131361873;

    public static final int action_gapKeyViewFragment_to_gapKeyEditFragment = 2131361874;

    public static final int action_gapTenantViewFragment_to_gapKeyRegisterFragment = 2131361875;

    public static final int action_gapTenantViewFragment_to_gapKeyViewFragment = 2131361876;

    public static final int action_gapTenantViewFragment_to_tenantEditFragment = 2131361877;

    public static final int action_image = 2131361878;

    public static final int action_menu_divider = 2131361879;

    public static final int action_menu_presenter = 2131361880;

    public static final int action_mode_bar = 2131361881;

    public static final int action_mode_bar_stub = 2131361882;

    public static final int action_mode_close_button = 2131361883;

    /**
     * action_ratingMainFragment_to_ratingNegativeFragment (2131361884) and
     * action_ratingMainFragment_to_ratingPositiveFragment (2131361885) differ only in their last
     * word. Both are plain ints, so using one in place of the other compiles without any warning
     * and simply yields the neighbouring number.
     */
    public static final int action_ratingMainFragment_to_ratingNegativeFragment = 2131361884;

    public static final int action_ratingMainFragment_to_ratingPositiveFragment = 2131361885;

    public static final int action_ratingNegativeFragment_to_ratingFinishFragment = 2131361886;

    public static final int action_tenantRegistrationFragment_to_gapTenantViewFragment = 2131361887;

    public static final int action_tenantsFragment_to_gapKeyRegisterFragment = 2131361888;

    public static final int action_tenantsFragment_to_gapKeyViewFragment = 2131361889;

    public static final int action_tenantsFragment_to_gapTenantViewFragment = 2131361890;

    public static final int action_tenantsFragment_to_tenantRegistrationFragment = 2131361891;

    public static final int action_text = 2131361892;

    public static final int action_welcomeFragment_to_featureToggleFragment = 2131361893;

    public static final int actions = 2131361894;

    /**
     * activityMainContainer, activityMainFrame, activityMainNavHost, activityMainNavigationBar and
     * activityMainProgress hold 2131361895 to 2131361899 in name order. activityMainNavHost comes
     * before activityMainNavigationBar because 'H' (72) is lower than 'i' (105) at the first
     * character where they differ.
     */
    public static final int activityMainContainer = 2131361895;

    public static final int activityMainFrame = 2131361896;

    public static final int activityMainNavHost = 2131361897;

    public static final int activityMainNavigationBar = 2131361898;

    public static final int activityMainProgress = 2131361899;

    public static final int activity_chooser_view_content = 2131361900;

    /**
     * Lowercase add is a different field from ADD at the top: its value is 2131361901, where ADD
     * has 2131361792. A reference that differs only in letter case still compiles, but it picks up
     * the other number.
     */
    public static final int add = 2131361901;

    /**
     * Blank final: it has no value here, and the static block sets it to 2131361902, one above
     * add. It is not a constant variable, so code in other classes reads its value at run time.
     * That read makes the JVM initialize ViewIds first, if it has not been initialized already.
     * Reading an inline constant such as add does not cause this initialization.
     */
    public static final int addKeyActionButton;

    public static final int addTenantActionButton;

    public static final int add_another_camera = 2131361904;

    /**
     * The static block sets add_camera to 2131361905, while add_another_camera (2131361904) and
     * add_rule (2131361906) on either side carry their values inline. A blank field can therefore
     * sit between two constant ones without any break in the sequence.
     */
    public static final int add_camera;

    public static final int add_rule = 2131361906;

    /**
     * Final like the constants, so neither addressTextView (set to 2131361907 in the static block)
     * nor addressTitleTextView (2131361908) can be reassigned once ViewIds is initialized. A
     * second assignment anywhere, including a duplicate line in the static block, is a compile
     * error.
     */
    public static final int addressTextView;

    public static final int addressTitleTextView = 2131361908;

    public static final int adjust_height = 2131361909;

    public static final int adjust_width = 2131361910;

    public static final int alertText = 2131361911;

    public static final int alertTitle = 2131361912;

    public static final int all = 2131361913;

    /**
     * all_cameras becomes 2131361914 when the static block runs. Java makes the results of class
     * initialization visible to every thread that uses the class afterwards, so no synchronization
     * is needed to read this field, even though its value is written at run time rather than fixed
     * at compile time.
     */
    public static final int all_cameras;

    public static final int always = 2131361915;

    public static final int an_hour = 2131361916;

    /**
     * apartmentSearchClearEditText (2131361917) and apartmentTextInputLayout (2131361918) fill the
     * gap between an_hour (2131361916) and application_version (2131361919). "apa" sorts before
     * "app" because 'a' is lower than 'p' at the third character.
     */
    public static final int apartmentSearchClearEditText;

    public static final int apartmentTextInputLayout;

    public static final int application_version = 2131361919;

    public static final int apply = 2131361920;

    /**
     * Being a blank final, applyButton (2131361921) cannot appear where Java requires a constant
     * expression: as a case label in a switch, as an annotation element value, or in the
     * initializer of another constant. Code that needs it in such a place has to compare against
     * it at run time, for example in an if-else chain.
     */
    public static final int applyButton;

    public static final int apply_to_all_cameras = 2131361922;

    public static final int apply_to_all_cameras_container = 2131361923;

    public static final int archive_image = 2131361924;

    public static final int archive_quick_help = 2131361925;

    public static final int async = 2131361926;

    public static final int authFragment = 2131361927;

    public static final int authToFingerpringSuggest = 2131361928;

    public static final int authToLoading = 2131361929;

    public static final int auto = 2131361930;

    /**
     * back (2131361931) and backButton (2131361932) are set in the static block, while auto
     * (2131361930) and backward (2131361933) on either side are inline. backButton comes before
     * backward because 'B' (66) is lower than 'w' (119).
     */
    public static final int back;

    public static final int backButton;

    public static final int backward = 2131361933;

    public static final int barrier = 2131361934;

    public static final int beginning = 2131361935;

    /**
     * Each value here, block's 2131361936 included, is far above 127. Java's Integer cache only
     * guarantees shared boxes from -128 to 127 by default, so two boxed Integer objects holding
     * 2131361936 may be different objects. Compare them with equals or as unboxed ints, not with
     * ==.
     */
    public static final int block;

    public static final int blocking = 2131361937;

    /**
     * The bookmark_ fields mix both kinds. bookmark_duration (2131361938), bookmark_limit_reached
     * (2131361939), bookmark_name (2131361940), bookmark_period (2131361942),
     * bookmark_range_editor (2131361943) and bookmark_screenshot (2131361944) are set in the
     * static block. bookmark_name_title keeps 2131361941 inline. A switch over these values can
     * use only bookmark_name_title as a case label.
     */
    public static final int bookmark_duration;

    public static final int bookmark_limit_reached;

    public static final int bookmark_name;

    /**
     * The one bookmark_ field that is a constant variable. Its 2131361941 sits between
     * bookmark_name (2131361940) and bookmark_period (2131361942), both of which are assigned in
     * the static block.
     */
    public static final int bookmark_name_title = 2131361941;

    public static final int bookmark_period;

    public static final int bookmark_range_editor;

    public static final int bookmark_screenshot;

    public static final int bookmarks = 2131361945;

    public static final int bottom = 2131361946;

    public static final int bottomGuideline = 2131361947;

    public static final int bottomHighlighter = 2131361948;

    public static final int bottom_divider = 2131361949;

    public static final int button = 2131361950;

    public static final int buttonContainerRelativeLayout = 2131361951;

    public static final int buttonPanel = 2131361952;

    public static final int buttonPanelConstraintLayout = 2131361953;

    public static final int buttonsPtzPanelRelativeLayout = 2131361954;

    public static final int buttons_panel = 2131361955;

    public static final int buttons_panel_land = 2131361956;

    public static final int calendar = 2131361957;

    public static final int calendar_day = 2131361958;

    public static final int calendar_month = 2131361959;

    /**
     * camPosTitleTextView (2131361960) sorts ahead of camera (2131361961) because the uppercase
     * 'P' (80) is lower than the lowercase 'e' (101). In plain dictionary order "camPos" would
     * come after "camera".
     */
    public static final int camPosTitleTextView;

    public static final int camera = 2131361961;

    public static final int cameraNameLevelEditText = 2131361962;

    public static final int cameraNotificationsSettingsFragment = 2131361963;

    public static final int cameraPositionButton = 2131361964;

    public static final int cameraPositionsFragment = 2131361965;

    public static final int cameraSuccessfullyDeletedFragment = 2131361966;

    public static final int camera_blink = 2131361967;

    public static final int camera_model = 2131361968;

    public static final int camera_models = 2131361969;

    public static final int camera_name = 2131361970;

    public static final int camera_name_text = 2131361971;

    public static final int camera_offline_overlay = 2131361972;

    public static final int camera_offline_since = 2131361973;

    public static final int camera_successfully_deleted_title = 2131361974;

    public static final int camera_title = 2131361975;

    /**
     * cameras is set to 2131361976 in the static block. camera_title (2131361975) comes before it
     * because '_' (95) is lower than 's' (115), and camerasGroupFragment (2131361977) follows it
     * because a name comes before every longer name that starts with it.
     */
    public static final int cameras;

    public static final int camerasGroupFragment = 2131361977;

    public static final int cameras_recycler = 2131361978;

    public static final int cameras_title = 2131361979;

    /**
     * cancel (2131361980) and cancelButton (2131361981) are blank and get their values in the
     * static block. cancel_action (2131361982) and cancel_button (2131361983) are constants.
     * cancelButton and cancel_button are two distinct fields, two numbers apart.
     */
    public static final int cancel;

    public static final int cancelButton;

    public static final int cancel_action = 2131361982;

    public static final int cancel_button = 2131361983;

    public static final int canceled = 2131361984;

    public static final int center = 2131361985;

    /**
     * Every value in this class is above 2^30 (1073741824), so adding any two of them overflows
     * int. For example, centerImageView (2131361986) plus centerTopTotalTimeTextView (2131361987)
     * wraps to -32243323. Differences are safe: the widest gap in the file is 2131363021 minus
     * 2131361792, which is 1229.
     */
    public static final int centerImageView;

    public static final int centerTopTotalTimeTextView;

    public static final int center_horizontal = 2131361988;

    public static final int center_panel = 2131361989;

    public static final int center_vertical = 2131361990;

    public static final int chains = 2131361991;

    public static final int changeEmailFragment = 2131361992;

    public static final int changeWiFiFragment = 2131361993;

    public static final int change_email = 2131361994;

    public static final int change_email_button = 2131361995;

    public static final int change_profile = 2131361996;

    public static final int change_wifi_network_settings = 2131361997;

    public static final int checkable = 2131361998;

    public static final int checkbox = 2131361999;

    public static final int checked = 2131362000;

    public static final int chip = 2131362001;

    public static final int chip1 = 2131362002;

    public static final int chip2 = 2131362003;

    public static final int chip3 = 2131362004;

    public static final int chip_group = 2131362005;

    public static final int chooseCameraFragment = 2131362006;

    public static final int chronometer = 2131362007;

    public static final int clearOnFocus = 2131362008;

    /**
     * clear_filter is set to 2131362009 in the static block, between clearOnFocus (2131362008) and
     * clear_text (2131362010), which are both inline. clearOnFocus comes first because 'O' (79) is
     * lower than '_' (95).
     */
    public static final int clear_filter;

    public static final int clear_text = 2131362010;

    public static final int clip_horizontal = 2131362011;

    public static final int clip_vertical = 2131362012;

    /**
     * clips (2131362013), clips_button (2131362015) and clips_indicator (2131362016) are assigned
     * in the static block. clipsFragment keeps 2131362014 inline in between them, so inside this
     * run only clipsFragment can serve as a case label.
     */
    public static final int clips;

    public static final int clipsFragment = 2131362014;

    public static final int clips_button;

    public static final int clips_indicator;

    public static final int close = 2131362017;

    /**
     * In the close group, closeButton (2131362018), closeImageButton (2131362020), closeImageView
     * (2131362021) and closeLayout (2131362022) are blank. closeEditAndReplaceTenantView
     * (2131362019) is a constant placed among them.
     */
    public static final int closeButton;

    public static final int closeEditAndReplaceTenantView = 2131362019;

    public static final int closeImageButton;

    public static final int closeImageView;

    public static final int closeLayout;

    /**
     * The seven names from closeSearchAndReplaceTenantsFragment (2131362023) to
     * closeTenantViewAndReturnToTenantList (2131362029) are all constants. The two
     * closeSingleSearch... names come after the four closeSearch... names because 'e' is lower
     * than 'i' at the sixth character.
     */
    public static final int closeSearchAndReplaceTenantsFragment = 2131362023;

    public static final int closeSearchAndReplaceTenantsKeysFragment = 2131362024;

    public static final int closeSearchAndRouteToKeysFragment = 2131362025;

    public static final int closeSearchAndRouteToTenantsFragment = 2131362026;

    public static final int closeSingleSearchAndRouteToKeysFragment = 2131362027;

    public static final int closeSingleSearchAndRouteToTenantsFragment = 2131362028;

    public static final int closeTenantViewAndReturnToTenantList = 2131362029;

    public static final int closeTextView = 2131362030;

    public static final int cloudImageButton = 2131362031;

    public static final int collapseActionView = 2131362032;

    public static final int common = 2131362033;

    public static final int company_name = 2131362034;

    public static final int complete = 2131362035;

    public static final int confirm_button = 2131362036;

    public static final int confirm_email = 2131362037;

    public static final int confirm_password = 2131362038;

    public static final int container = 2131362039;

    /**
     * Until the static block runs, content holds 0, the default for an int field. The JVM finishes
     * initializing ViewIds before any read from another class completes, so such a read returns
     * 2131362040. The block assigns only literals and calls nothing, so initialization has no step
     * here that can throw or pull in another class.
     */
    public static final int content;

    public static final int contentConstraintLayout = 2131362041;

    public static final int contentPanel = 2131362042;

    public static final int coordinator = 2131362043;

    /**
     * counters (2131362044) and counters_text (2131362045) are blank. counters_title is a constant
     * at 2131362046, so the three consecutive numbers come from two different kinds of field.
     */
    public static final int counters;

    public static final int counters_text;

    public static final int counters_title = 2131362046;

    /**
     * create (2131362047), createClipFragment (2131362048), createOrderFragment (2131362049),
     * create_bookmark (2131362050), create_clip (2131362051) and create_user (2131362052) form a
     * single run. Only create and create_clip in it are assigned in the static block.
     */
    public static final int create;

    public static final int createClipFragment = 2131362048;

    public static final int createOrderFragment = 2131362049;

    public static final int create_bookmark = 2131362050;

    public static final int create_clip;

    public static final int create_user = 2131362052;

    public static final int credentials = 2131362053;

    public static final int current_email = 2131362054;

    public static final int current_email_header = 2131362055;

    public static final int custom = 2131362056;

    public static final int customPanel = 2131362057;

    public static final int custom_group = 2131362058;

    public static final int cut = 2131362059;

    public static final int dark = 2131362060;

    public static final int dateTextView = 2131362061;

    public static final int date_picker_actions = 2131362062;

    /**
     * dayTextView (2131362063) comes before daysGridLayout (2131362064) because 'T' (84) is lower
     * than 's' (115). Both are set in the static block.
     */
    public static final int dayTextView;

    public static final int daysGridLayout;

    public static final int decor_content_parent = 2131362065;

    public static final int default_activity_button = 2131362066;

    public static final int delete = 2131362067;

    public static final int deleteButton;

    public static final int delete_group;

    public static final int delete_rule = 2131362070;

    public static final int design_bottom_sheet = 2131362071;

    public static final int design_menu_item_action_area = 2131362072;

    public static final int design_menu_item_action_area_stub = 2131362073;

    public static final int design_menu_item_text = 2131362074;

    public static final int design_navigation_view = 2131362075;

    public static final int dialog_button = 2131362076;

    /**
     * digest_button (2131362077) and digest_switch (2131362078) are blank, while digest_title
     * (2131362079) is inline. "button" sorts before "switch", which sorts before "title", by their
     * first letters.
     */
    public static final int digest_button;

    public static final int digest_switch;

    public static final int digest_title = 2131362079;

    public static final int dimensions = 2131362080;

    public static final int direct = 2131362081;

    public static final int directionalPadDirectionalView;

    public static final int disableHome = 2131362083;

    /**
     * divider (2131362084) and done (2131362085) are assigned in the static block. Their
     * neighbours disableHome (2131362083) and downButton (2131362086) are constants.
     */
    public static final int divider;

    public static final int done;

    public static final int downButton = 2131362086;

    public static final int downImageView;

    public static final int download = 2131362088;

    public static final int dropdown_menu = 2131362089;

    /**
     * duration is set to 2131362090 in the static block, between dropdown_menu (2131362089) and
     * edit (2131362091), which are both inline.
     */
    public static final int duration;

    public static final int edit = 2131362091;

    public static final int editBookmarkFragment = 2131362092;

    public static final int edit_query = 2131362093;

    public static final int email = 2131362094;

    public static final int emailSearchClearEditText;

    public static final int emailTextInputLayout;

    public static final int emailTextView = 2131362097;

    public static final int email_and_password_explanation = 2131362098;

    public static final int email_and_password_title = 2131362099;

    public static final int email_error = 2131362100;

    public static final int email_error_message_panel = 2131362101;

    public static final int email_error_message_text = 2131362102;

    public static final int email_text = 2131362103;

    public static final int email_underscore_line = 2131362104;

    public static final int emptyKeyTextView = 2131362105;

    public static final int emptyListTextView = 2131362106;

    public static final int emptyScreen = 2131362107;

    public static final int enable = 2131362108;

    public static final int enable_archive = 2131362109;

    public static final int enable_broadcast = 2131362110;

    public static final int enable_disable_switch = 2131362111;

    public static final int end = 2131362112;

    public static final int endGuideline = 2131362113;

    public static final int endSpeedGuideline = 2131362114;

    public static final int endZoomGuideline = 2131362115;

    public static final int end_pad = 2131362116;

    public static final int end_padder = 2131362117;

    public static final int enterAlways = 2131362118;

    public static final int enterAlwaysCollapsed = 2131362119;

    public static final int enter_tab = 2131362120;

    /**
     * Among the environment names, the ...Container fields, environmentFeatureToggle and the
     * environmentList... fields are constants. environmentAccountRecycler, environmentAdd,
     * environmentApply, environmentBaseUrl, environmentButton, environmentDelete,
     * environmentDmhUrl, environmentItemList, environmentKeyPaymentUrl, environmentName and
     * environmentToolbar are set in the static block, at numbers between 2131362121 and
     * 2131362141.
     */
    public static final int environmentAccountRecycler;

    public static final int environmentAdd;

    public static final int environmentApply;

    public static final int environmentBaseUrl;

    public static final int environmentBaseUrlContainer = 2131362125;

    public static final int environmentButton;

    public static final int environmentDelete;

    public static final int environmentDmhUrl;

    public static final int environmentDmhUrlContainer = 2131362129;

    public static final int environmentFeatureToggle = 2131362130;

    public static final int environmentItemList;

    public static final int environmentKeyPaymentUrl;

    public static final int environmentKeyPaymentUrlContainer = 2131362133;

    public static final int environmentListAppBar = 2131362134;

    public static final int environmentListCollapsingToolbar = 2131362135;

    public static final int environmentListCollapsingToolbarContainer = 2131362136;

    public static final int environmentListContainer = 2131362137;

    public static final int environmentListFragment = 2131362138;

    public static final int environmentName;

    public static final int environmentNameContainer = 2131362140;

    public static final int environmentToolbar;

    /**
     * environment_button (2131362142) is a constant distinct from the blank environmentButton
     * (2131362126). It comes after every environmentXxx name because '_' (95) is higher than any
     * uppercase letter.
     */
    public static final int environment_button = 2131362142;

    public static final int error = 2131362143;

    /**
     * errorMessageTextView is set to 2131362144 in the static block, between error (2131362143)
     * and evening (2131362145).
     */
    public static final int errorMessageTextView;

    public static final int evening = 2131362145;

    public static final int event = 2131362146;

    public static final int event_description = 2131362147;

    public static final int event_divider = 2131362148;

    public static final int event_kind_image = 2131362149;

    public static final int event_placeholder = 2131362150;

    public static final int event_screenshot = 2131362151;

    public static final int event_space = 2131362152;

    public static final int event_time_and_duration = 2131362153;

    public static final int events = 2131362154;

    public static final int eventsFilterFragment = 2131362155;

    public static final int eventsFragment = 2131362156;

    public static final int eventsFrameLayout = 2131362157;

    public static final int events_quick_help = 2131362158;

    public static final int excess_text = 2131362159;

    public static final int exit = 2131362160;

    public static final int exitUntilCollapsed = 2131362161;

    public static final int exit_from_account = 2131362162;

    public static final int exit_wizard = 2131362163;

    public static final int expand_activities_button = 2131362164;

    public static final int expanded_menu = 2131362165;

    public static final int expired = 2131362166;

    public static final int explanation = 2131362167;

    public static final int fade = 2131362168;

    public static final int fbContent = 2131362169;

    public static final int fbIcon = 2131362170;

    public static final int fbLeftProgress = 2131362171;

    public static final int fbMessage = 2131362172;

    public static final int fbNegativeAction = 2131362173;

    public static final int fbPositiveAction = 2131362174;

    public static final int fbPrimaryAction = 2131362175;

    public static final int fbRightProgress = 2131362176;

    public static final int fbSecondaryActionContainer = 2131362177;

    public static final int fbTitle = 2131362178;

    public static final int featureToggleFragment = 2131362179;

    public static final int feedback = 2131362180;

    public static final int feedbackFormFragment = 2131362181;

    public static final int feedbackTopicFragment = 2131362182;

    public static final int fill = 2131362183;

    public static final int fill_horizontal = 2131362184;

    public static final int fill_vertical = 2131362185;

    public static final int filled = 2131362186;

    public static final int filter = 2131362187;

    public static final int filter_image = 2131362188;

    public static final int filter_text;

    public static final int fingerBiometricView = 2131362190;

    public static final int fingerprintEntranceFragment = 2131362191;

    public static final int fingerprintImageView = 2131362192;

    public static final int fingerprintSuggestionFragment = 2131362193;

    public static final int fingerprintSwitch = 2131362194;

    public static final int fingerprintTextView = 2131362195;

    public static final int fingerprint_description = 2131362196;

    public static final int fingerprint_error = 2131362197;

    public static final int fingerprint_icon = 2131362198;

    public static final int fingerprint_subtitle = 2131362199;

    public static final int firmware_version = 2131362200;

    public static final int first_name = 2131362201;

    public static final int fitToContents = 2131362202;

    public static final int fixed = 2131362203;

    public static final int flatKeyTextView = 2131362204;

    public static final int flatNumberTextView = 2131362205;

    public static final int flip_divider = 2131362206;

    public static final int flip_switch = 2131362207;

    public static final int floating = 2131362208;

    /**
     * focusMarkerTextView (2131362209), focusMinusImageButton (2131362210) and
     * focusPlusImageButton (2131362211) are all blank. "Ma" comes before "Mi" in the ordering, and
     * "Mi" before "Pl".
     */
    public static final int focusMarkerTextView;

    public static final int focusMinusImageButton;

    public static final int focusPlusImageButton;

    public static final int forever = 2131362212;

    public static final int forgot_your_password = 2131362213;

    public static final int formContainer = 2131362214;

    public static final int formDivider = 2131362215;

    /**
     * formMessage (2131362216), formToolbar (2131362217) and formTopicValue (2131362219) are
     * blank. formTopicTitle (2131362218) is inline between them, because "Title" sorts before
     * "Value".
     */
    public static final int formMessage;

    public static final int formToolbar;

    public static final int formTopicTitle = 2131362218;

    public static final int formTopicValue;

    public static final int format = 2131362220;

    public static final int forward = 2131362221;

    /**
     * In the fragmentCreateOrder group, fragmentCreateOrderDescriptionToPayLinkTextView
     * (2131362223), fragmentCreateOrderEndGuideline (2131362226) and
     * fragmentCreateOrderStartGuideline (2131362230) are constants. The other eight members,
     * 2131362222 to 2131362232, are assigned in the static block.
     */
    public static final int fragmentCreateOrderAddressTextView;

    public static final int fragmentCreateOrderDescriptionToPayLinkTextView = 2131362223;

    public static final int fragmentCreateOrderEmailOrPhoneSearchClearEditText;

    public static final int fragmentCreateOrderEmailOrPhoneTextInputLayout;

    public static final int fragmentCreateOrderEndGuideline = 2131362226;

    public static final int fragmentCreateOrderInfoImageButton;

    public static final int fragmentCreateOrderProgress;

    public static final int fragmentCreateOrderRequestPaymentButton;

    public static final int fragmentCreateOrderStartGuideline = 2131362230;

    public static final int fragmentCreateOrderToolbar;

    public static final int fragmentCreateOrderView;

    /**
     * The fragmentOrderDetails group covers 2131362233 to 2131362244. Only the EndGuideline
     * (2131362237) and StartGuideline (2131362242) members are inline.
     * fragmentOrderListDetailsConstraintLayout (2131362245) follows because "List" sorts after
     * "Details".
     */
    public static final int fragmentOrderDetailsActionButton;

    public static final int fragmentOrderDetailsAddressTextView;

    public static final int fragmentOrderDetailsEmailOrPhoneSearchClearEditText;

    public static final int fragmentOrderDetailsEmailOrPhoneTextInputLayout;

    public static final int fragmentOrderDetailsEndGuideline = 2131362237;

    public static final int fragmentOrderDetailsErrorDescriptionTextView;

    public static final int fragmentOrderDetailsKeyListRecyclerView;

    public static final int fragmentOrderDetailsOrderStatusTextView;

    public static final int fragmentOrderDetailsProgress;

    public static final int fragmentOrderDetailsStartGuideline = 2131362242;

    public static final int fragmentOrderDetailsToolbar;

    public static final int fragmentOrderDetailsView;

    public static final int fragmentOrderListDetailsConstraintLayout;

    /**
     * fragmentScanConstantKeyCameraTextureVew (2131362246), ...ContainerBarcodeOverlay
     * (2131362247) and ...ToggleButtonFlash (2131362251) are blank. ...ContainerMenu,
     * ...ContainerProgress and ...TextViewHint keep 2131362248 to 2131362250 inline.
     */
    public static final int fragmentScanConstantKeyCameraTextureVew;

    public static final int fragmentScanConstantKeyContainerBarcodeOverlay;

    public static final int fragmentScanConstantKeyContainerMenu = 2131362248;

    public static final int fragmentScanConstantKeyContainerProgress = 2131362249;

    public static final int fragmentScanConstantKeyTextViewHint = 2131362250;

    public static final int fragmentScanConstantKeyToggleButtonFlash;

    /**
     * The fragmentTenantTabOrder names run from 2131362252 to 2131362259. Only GradientView
     * (2131362255) and Progress (2131362256) are constants in that run.
     */
    public static final int fragmentTenantTabOrderCreateOrderButton;

    public static final int fragmentTenantTabOrderDateRangeView;

    public static final int fragmentTenantTabOrderEmptyOrderListTextView;

    public static final int fragmentTenantTabOrderGradientView = 2131362255;

    public static final int fragmentTenantTabOrderProgress = 2131362256;

    public static final int fragmentTenantTabOrderRecyclerView;

    public static final int fragmentTenantTabOrderSearchEditText;

    public static final int fragmentTenantTabOrderSwipeRefreshLayout;

    public static final int fragment_container_view_tag = 2131362260;

    /**
     * fragment_scan_constant_key_button_close (2131362261) comes after every fragmentXxx name,
     * because '_' (95) is higher than any uppercase letter. fragment_container_view_tag
     * (2131362260) precedes it and fragment_scan_constant_key_container (2131362262) follows it,
     * since "button" sorts before "container".
     */
    public static final int fragment_scan_constant_key_button_close;

    public static final int fragment_scan_constant_key_container = 2131362262;

    public static final int gapButton = 2131362263;

    public static final int gapKeyEditContainer = 2131362264;

    /**
     * The gapKeyEdit group alternates between the two kinds. Container (2131362264), Fragment
     * (2131362266) and NameTextInputLayout (2131362268) are constants. DeleteButton (2131362265),
     * NameEditText (2131362267), SubmitButton (2131362269) and Toolbar (2131362270) are set in the
     * static block.
     */
    public static final int gapKeyEditDeleteButton;

    public static final int gapKeyEditFragment = 2131362266;

    public static final int gapKeyEditNameEditText;

    public static final int gapKeyEditNameTextInputLayout = 2131362268;

    public static final int gapKeyEditSubmitButton;

    public static final int gapKeyEditToolbar;

    /**
     * gapKeyRegister fields run from 2131362271 to 2131362282. Only Container (2131362276),
     * Fragment (2131362277) and NameTextInputLayout (2131362279) are inline, so a switch over this
     * group can name only those three.
     */
    public static final int gapKeyRegisterAddressTextView;

    public static final int gapKeyRegisterApartmentEditText;

    public static final int gapKeyRegisterApartmentTextInputLayout;

    public static final int gapKeyRegisterCodeEditText;

    public static final int gapKeyRegisterCodeTextInputLayout;

    public static final int gapKeyRegisterContainer = 2131362276;

    public static final int gapKeyRegisterFragment = 2131362277;

    public static final int gapKeyRegisterNameEditText;

    public static final int gapKeyRegisterNameTextInputLayout = 2131362279;

    public static final int gapKeyRegisterScanButton;

    public static final int gapKeyRegisterSubmitButton;

    public static final int gapKeyRegisterToolbar;

    public static final int gapKeyViewAddressTextView;

    public static final int gapKeyViewAddressTitleTextView = 2131362284;

    public static final int gapKeyViewAppBar = 2131362285;

    public static final int gapKeyViewCodeTextView;

    public static final int gapKeyViewCodeTitleTextView = 2131362287;

    public static final int gapKeyViewCollapsingToolbar;

    public static final int gapKeyViewCollapsingToolbarContainer = 2131362289;

    public static final int gapKeyViewContainer = 2131362290;

    public static final int gapKeyViewFragment = 2131362291;

    public static final int gapKeyViewIntercomActiveTextView = 2131362292;

    public static final int gapKeyViewIntercomContainer = 2131362293;

    public static final int gapKeyViewIntercomInfoImageView = 2131362294;

    public static final int gapKeyViewIntercomKeyImageView = 2131362295;

    public static final int gapKeyViewIntercomNameTextView = 2131362296;

    public static final int gapKeyViewIntercomTitleContainer = 2131362297;

    /**
     * gapKeyViewIntercomTitleGrayKeyTextView, ...GreenKeyTextView and ...RedKeyTextView take
     * 2131362298, 2131362299 and 2131362300 in the static block. Gray comes before Green because
     * 'a' is lower than 'e'.
     */
    public static final int gapKeyViewIntercomTitleGrayKeyTextView;

    public static final int gapKeyViewIntercomTitleGreenKeyTextView;

    public static final int gapKeyViewIntercomTitleRedKeyTextView;

    public static final int gapKeyViewIntercomTitleTextView = 2131362301;

    public static final int gapKeyViewIntercomTitleUnderline = 2131362302;

    public static final int gapKeyViewNameTextView;

    public static final int gapKeyViewNameTitleTextView = 2131362304;

    public static final int gapKeyViewRecycler;

    public static final int gapKeyViewToolbar;

    /**
     * gapKeysToolbar (2131362307) comes after gapKeyViewToolbar (2131362306) because 'V' (86) is
     * lower than 's' (115). The plural stem is therefore numbered after the whole gapKeyView
     * group.
     */
    public static final int gapKeysToolbar;

    public static final int gapTenantAddButton;

    public static final int gapTenantAddButtonContainer = 2131362309;

    public static final int gapTenantAddressTextView;

    public static final int gapTenantAddressTitleTextView = 2131362311;

    public static final int gapTenantApartmentTextView;

    public static final int gapTenantApartmentTitleTextView = 2131362313;

    public static final int gapTenantAppBar;

    public static final int gapTenantCollapsingToolbar;

    public static final int gapTenantCollapsingToolbarContainer = 2131362316;

    public static final int gapTenantContainer = 2131362317;

    public static final int gapTenantEmailTextView;

    public static final int gapTenantEmailTitleTextView = 2131362319;

    public static final int gapTenantKeyCodeTextView = 2131362320;

    public static final int gapTenantKeyContainer = 2131362321;

    public static final int gapTenantKeyNameTextView = 2131362322;

    public static final int gapTenantKeysTitleContainer = 2131362323;

    public static final int gapTenantKeysTitleTextView = 2131362324;

    public static final int gapTenantKeysTitleUnderline = 2131362325;

    /**
     * gapTenantPhoneTextView (2131362326) and gapTenantPhoneTitleTextView (2131362327) are both
     * blank. The Address, Apartment and Email ...TitleTextView fields of the same group are
     * inline, so the Title fields of this group cannot all be used as case labels.
     */
    public static final int gapTenantPhoneTextView;

    public static final int gapTenantPhoneTitleTextView;

    public static final int gapTenantPlaceholderTextView = 2131362328;

    public static final int gapTenantRecycler;

    public static final int gapTenantToolbar;

    public static final int gapTenantViewFragment = 2131362331;

    public static final int ghost_view = 2131362332;

    public static final int ghost_view_holder = 2131362333;

    public static final int glide_custom_view_target_tag = 2131362334;

    public static final int gone = 2131362335;

    public static final int group = 2131362336;

    /**
     * group_background (2131362337) and group_name (2131362339) are assigned in the static block,
     * with the constant group_divider (2131362338) between them.
     */
    public static final int group_background;

    public static final int group_divider = 2131362338;

    public static final int group_name;

    public static final int group_name_text = 2131362340;

    public static final int groups = 2131362341;

    public static final int guideline35 = 2131362342;

    public static final int header = 2131362343;

    public static final int hideImageButton;

    public static final int hideable = 2131362345;

    public static final int home = 2131362346;

    public static final int homeAsUp = 2131362347;

    public static final int hybrid = 2131362348;

    public static final int icon = 2131362349;

    public static final int iconImageView = 2131362350;

    public static final int icon_group = 2131362351;

    public static final int icon_only = 2131362352;

    public static final int ifRoom = 2131362353;

    public static final int image = 2131362354;

    public static final int inGroupFragment = 2131362355;

    public static final int in_group_button = 2131362356;

    public static final int in_group_divider = 2131362357;

    public static final int in_group_text = 2131362358;

    public static final int info = 2131362359;

    public static final int infoTextView = 2131362360;

    public static final int information = 2131362361;

    public static final int initialResetFragment = 2131362362;

    public static final int initialStartFragment = 2131362363;

    public static final int invisible = 2131362364;

    public static final int ip_address = 2131362365;

    public static final int italic = 2131362366;

    public static final int itemEvents = 2131362367;

    public static final int itemOrderKeyEditImageButton = 2131362368;

    public static final int itemOrderKeyNameTextView = 2131362369;

    public static final int itemOrderKeyNumberTextView = 2131362370;

    public static final int itemSettings = 2131362371;

    public static final int itemTpzAction = 2131362372;

    public static final int item_id = 2131362373;

    public static final int item_touch_helper_previous_elevation = 2131362374;

    public static final int items = 2131362375;

    /**
     * items_recycler is set to 2131362376 in the static block, between items (2131362375) and
     * keep_session_divider (2131362377).
     */
    public static final int items_recycler;

    public static final int keep_session_divider = 2131362377;

    public static final int keep_session_switch = 2131362378;

    public static final int keyActiveTextView = 2131362379;

    public static final int keyGreyTextView = 2131362380;

    public static final int keyInActiveTextView = 2131362381;

    /**
     * keyboardView (2131362382) and keysCountTextView (2131362383) are blank, while keysListView
     * (2131362384) and keysView (2131362385) are constants. "Co" sorts before "Li", which sorts
     * before "Vi".
     */
    public static final int keyboardView;

    public static final int keysCountTextView;

    public static final int keysListView = 2131362384;

    public static final int keysView = 2131362385;

    public static final int kinds = 2131362386;

    public static final int labeled = 2131362387;

    public static final int landscape = 2131362388;

    public static final int largeLabel = 2131362389;

    public static final int last_name = 2131362390;

    public static final int last_name_and_first_name_title = 2131362391;

    public static final int leave_tab = 2131362392;

    public static final int left = 2131362393;

    /**
     * The five left... fields take 2131362394 to 2131362398, in the same suffix order as the five
     * right... fields at 2131362703 to 2131362707. Each right value is its left counterpart plus
     * 309, but that relation holds only for the numbers as they stand, so code must not compute
     * one from the other.
     */
    public static final int leftBottomMarkerTextView;

    public static final int leftImageButton;

    public static final int leftImageView;

    public static final int leftTopMarkerTextView;

    public static final int leftUpdownView;

    public static final int left_buttons_panel = 2131362399;

    public static final int left_panel = 2131362400;

    public static final int light = 2131362401;

    /**
     * limit_reached (2131362402) is separate from bookmark_limit_reached (2131361939). The two
     * share a name ending, not a value.
     */
    public static final int limit_reached;

    public static final int line1 = 2131362403;

    public static final int line3 = 2131362404;

    /**
     * lineCrossingContainerLinearLayout (2131362405), lineCrossingLinearLayout (2131362407) and
     * lineCrossingStateTextView (2131362408) are blank. lineCrossingFragment (2131362406) is the
     * constant among them.
     */
    public static final int lineCrossingContainerLinearLayout;

    public static final int lineCrossingFragment = 2131362406;

    public static final int lineCrossingLinearLayout;

    public static final int lineCrossingStateTextView;

    public static final int linearLayout = 2131362409;

    public static final int listMode = 2131362410;

    public static final int list_item = 2131362411;

    public static final int literal = 2131362412;

    public static final int live = 2131362413;

    public static final int live_indicator_land = 2131362414;

    public static final int live_land = 2131362415;

    public static final int live_quick_help = 2131362416;

    public static final int loadingFragment = 2131362417;

    public static final int loadingFragmentRootLayout = 2131362418;

    /**
     * loadingFrameLayout (2131362419) is set in the static block. mviLoadingFrameLayout
     * (2131362517) is a separate inline constant that is almost a hundred numbers away.
     */
    public static final int loadingFrameLayout;

    public static final int location = 2131362420;

    public static final int location_name = 2131362421;

    public static final int location_text = 2131362422;

    public static final int low_traffic_button = 2131362423;

    public static final int low_traffic_land_button = 2131362424;

    public static final int low_traffic_live_button = 2131362425;

    public static final int mac_address = 2131362426;

    public static final int main = 2131362427;

    public static final int manage_archive_button = 2131362428;

    public static final int manage_archive_divider = 2131362429;

    public static final int markdown = 2131362430;

    public static final int masked = 2131362431;

    public static final int md_button_layout = 2131362432;

    public static final int md_button_negative = 2131362433;

    public static final int md_button_neutral = 2131362434;

    public static final int md_button_positive = 2131362435;

    public static final int md_checkbox_prompt = 2131362436;

    public static final int md_content_layout = 2131362437;

    public static final int md_control = 2131362438;

    public static final int md_icon_title = 2131362439;

    public static final int md_recyclerview_content = 2131362440;

    public static final int md_root = 2131362441;

    public static final int md_scrollview_content = 2131362442;

    public static final int md_scrollview_frame_content = 2131362443;

    public static final int md_text_message = 2131362444;

    public static final int md_text_title = 2131362445;

    public static final int md_title = 2131362446;

    public static final int md_title_layout = 2131362447;

    public static final int media_actions = 2131362448;

    public static final int memoryCardFragment = 2131362449;

    public static final int memory_card_button = 2131362450;

    public static final int memory_card_divider = 2131362451;

    public static final int memory_card_text = 2131362452;

    public static final int menuCancelButton = 2131362453;

    public static final int menuClose = 2131362454;

    public static final int menuEdit = 2131362455;

    public static final int menuSaveButton = 2131362456;

    public static final int message = 2131362457;

    public static final int microphone = 2131362458;

    public static final int microphoneImageButton = 2131362459;

    public static final int microphone_divider = 2131362460;

    public static final int microphone_land = 2131362461;

    public static final int microphone_switch = 2131362462;

    public static final int middle = 2131362463;

    /**
     * The five middle_ fields from middle_count_background (2131362464) to middle_group_text
     * (2131362468) all get their values in the static block. They sit between the inline middle
     * (2131362463) and mini (2131362469).
     */
    public static final int middle_count_background;

    public static final int middle_count_text;

    public static final int middle_group_background;

    public static final int middle_group_divider;

    public static final int middle_group_text;

    public static final int mini = 2131362469;

    public static final int minutes_15 = 2131362470;

    public static final int minutes_30 = 2131362471;

    public static final int mode = 2131362472;

    public static final int models = 2131362473;

    /**
     * monthTextView (2131362474) comes before month_grid (2131362475) because 'T' (84) is lower
     * than '_' (95).
     */
    public static final int monthTextView;

    public static final int month_grid = 2131362475;

    public static final int month_navigation_bar = 2131362476;

    public static final int month_navigation_fragment_toggle = 2131362477;

    public static final int month_navigation_next = 2131362478;

    public static final int month_navigation_previous = 2131362479;

    public static final int month_title = 2131362480;

    public static final int more_cameras = 2131362481;

    public static final int morning = 2131362482;

    /**
     * Of the motionDetection names, only motionDetectionFragment (2131362485) is inline. The eight
     * others, from 2131362483 to 2131362491, are assigned in the static block.
     */
    public static final int motionDetectionContainerFrameLayout;

    public static final int motionDetectionContainerLinearLayout;

    public static final int motionDetectionFragment = 2131362485;

    public static final int motionDetectionPriorityTextView;

    public static final int motionDetectionRegionsLinearLayout;

    public static final int motionDetectionRegionsStateTextView;

    public static final int motionDetectionSensitivityLinearLayout;

    public static final int motionDetectionSensitivitySpinner;

    public static final int motionDetectionSwitch;

    public static final int motion_detection_block = 2131362492;

    public static final int movement_direction_click = 2131362493;

    public static final int movement_direction_spinner = 2131362494;

    public static final int mtrl_calendar_day_selector_frame = 2131362495;

    public static final int mtrl_calendar_days_of_week = 2131362496;

    public static final int mtrl_calendar_frame = 2131362497;

    public static final int mtrl_calendar_main_pane = 2131362498;

    public static final int mtrl_calendar_months = 2131362499;

    public static final int mtrl_calendar_selection_frame = 2131362500;

    public static final int mtrl_calendar_text_input_frame = 2131362501;

    public static final int mtrl_calendar_year_selector_frame = 2131362502;

    public static final int mtrl_card_checked_layer_id = 2131362503;

    public static final int mtrl_child_content_container = 2131362504;

    public static final int mtrl_internal_children_alpha_tag = 2131362505;

    public static final int mtrl_motion_snapshot_view = 2131362506;

    public static final int mtrl_picker_fullscreen = 2131362507;

    public static final int mtrl_picker_header = 2131362508;

    public static final int mtrl_picker_header_clear_period = 2131362509;

    public static final int mtrl_picker_header_selection_text = 2131362510;

    public static final int mtrl_picker_header_title_and_selection = 2131362511;

    public static final int mtrl_picker_text_input_date = 2131362512;

    public static final int mtrl_picker_text_input_range_end = 2131362513;

    public static final int mtrl_picker_text_input_range_start = 2131362514;

    public static final int mtrl_picker_title_text = 2131362515;

    public static final int multiply = 2131362516;

    public static final int mviLoadingFrameLayout = 2131362517;

    public static final int myCamerasFragment = 2131362518;

    public static final int myCamerasFragmentRoot = 2131362519;

    public static final int name = 2131362520;

    /**
     * nameTextView (2131362521) and name_text (2131362523) are blank. name_button (2131362522) is
     * the constant between them.
     */
    public static final int nameTextView;

    public static final int name_button = 2131362522;

    public static final int name_text;

    public static final int navToSearchHomeFragment = 2131362524;

    public static final int navToSearchHomeFragmentInclusive = 2131362525;

    public static final int nav_controller_view_tag = 2131362526;

    public static final int nav_host_fragment_container = 2131362527;

    public static final int navigation_header_container = 2131362528;

    public static final int network_interfaces = 2131362529;

    public static final int networks = 2131362530;

    public static final int never = 2131362531;

    public static final int new_email_edit = 2131362532;

    public static final int new_email_header = 2131362533;

    public static final int new_email_message = 2131362534;

    /**
     * new_group is set to 2131362535 in the static block, between new_email_message (2131362534)
     * and new_password_again_divider (2131362536).
     */
    public static final int new_group;

    public static final int new_password_again_divider = 2131362536;

    public static final int new_password_again_edit = 2131362537;

    public static final int new_password_again_header = 2131362538;

    public static final int new_password_again_message = 2131362539;

    public static final int new_password_edit = 2131362540;

    public static final int new_password_header = 2131362541;

    public static final int new_password_message = 2131362542;

    public static final int next = 2131362543;

    public static final int next_event_land = 2131362544;

    public static final int next_land = 2131362545;

    /**
     * noCameraPositions (2131362546) is blank, and noLiveFragment (2131362547) after it is a
     * constant. "Ca" sorts before "Li".
     */
    public static final int noCameraPositions;

    public static final int noLiveFragment = 2131362547;

    public static final int noScroll = 2131362548;

    public static final int noise_reduction_divider = 2131362549;

    public static final int noise_reduction_switch = 2131362550;

    public static final int none = 2131362551;

    public static final int normal = 2131362552;

    /**
     * notFoundTextView (2131362553) comes before not_in_a_group_button (2131362554) because 'F'
     * (70) is lower than '_' (95).
     */
    public static final int notFoundTextView;

    public static final int not_in_a_group_button = 2131362554;

    public static final int notification_background = 2131362555;

    public static final int notification_main_column = 2131362556;

    public static final int notification_main_column_container = 2131362557;

    public static final int notifications = 2131362558;

    public static final int notifications_button = 2131362559;

    public static final int notifications_description = 2131362560;

    public static final int notifications_divider = 2131362561;

    public static final int notifications_text = 2131362562;

    public static final int off = 2131362563;

    public static final int old_password_edit = 2131362564;

    public static final int old_password_header = 2131362565;

    public static final int old_password_message = 2131362566;

    public static final int on = 2131362567;

    public static final int openWithRefer = 2131362568;

    public static final int orderDetailsFragment = 2131362569;

    public static final int orderStatusTextView = 2131362570;

    public static final int outline = 2131362571;

    public static final int packed = 2131362572;

    public static final int paid = 2131362573;

    public static final int parallax = 2131362574;

    public static final int parent = 2131362575;

    public static final int parentConstraintLayout = 2131362576;

    public static final int parentPanel = 2131362577;

    /**
     * parent_group_background (2131362578) and parent_group_text (2131362579) are blank. They are
     * distinct from the middle_group_ fields (2131362466 to 2131362468) and the root_group_ fields
     * (2131362717, 2131362718), even though the suffixes match.
     */
    public static final int parent_group_background;

    public static final int parent_group_text;

    public static final int parent_matrix = 2131362580;

    /**
     * passiveInfraredLinearLayout (2131362581) and passiveInfraredSwitch (2131362582) are both set
     * in the static block, just before password (2131362583).
     */
    public static final int passiveInfraredLinearLayout;

    public static final int passiveInfraredSwitch;

    public static final int password = 2131362583;

    public static final int password_error = 2131362584;

    public static final int password_error_message_panel = 2131362585;

    public static final int password_error_message_text = 2131362586;

    public static final int password_reveal = 2131362587;

    public static final int password_toggle = 2131362588;

    public static final int password_underscore_line = 2131362589;

    public static final int pause = 2131362590;

    public static final int pause_land = 2131362591;

    public static final int peekHeight = 2131362592;

    public static final int percent = 2131362593;

    /**
     * phoneSearchClearEditText (2131362594) and phoneTextInputLayout (2131362595) follow the same
     * pattern as the apartment and email fields: a SearchClearEditText field first, then a
     * TextInputLayout field, both blank.
     */
    public static final int phoneSearchClearEditText;

    public static final int phoneTextInputLayout;

    public static final int pin = 2131362596;

    public static final int play = 2131362597;

    public static final int play_land = 2131362598;

    public static final int player = 2131362599;

    public static final int player_quick_help = 2131362600;

    public static final int player_ui = 2131362601;

    public static final int prev = 2131362602;

    public static final int prev_event_land = 2131362603;

    public static final int prev_land = 2131362604;

    public static final int previewImage;

    public static final int priority = 2131362606;

    public static final int profile = 2131362607;

    public static final int profileFragment = 2131362608;

    public static final int profileSettingsFragment = 2131362609;

    public static final int progress = 2131362610;

    public static final int progressProgressBar = 2131362611;

    public static final int progress_circular = 2131362612;

    public static final int progress_horizontal = 2131362613;

    public static final int progress_text = 2131362614;

    public static final int ptt_quick_help = 2131362615;

    public static final int ptt_quick_help_close = 2131362616;

    public static final int ptt_quick_help_hand = 2131362617;

    public static final int ptt_quick_help_label_1 = 2131362618;

    public static final int ptt_quick_help_label_2 = 2131362619;

    public static final int ptt_quick_help_label_3 = 2131362620;

    public static final int ptt_quick_help_left = 2131362621;

    public static final int ptt_quick_help_microphone = 2131362622;

    public static final int ptt_quick_help_right = 2131362623;

    public static final int ptt_quick_help_space = 2131362624;

    public static final int ptt_quick_help_text_1 = 2131362625;

    public static final int ptt_quick_help_text_2 = 2131362626;

    public static final int ptt_quick_help_text_3 = 2131362627;

    public static final int ptt_quick_help_title = 2131362628;

    /**
     * ptzFocusView (2131362629) and ptzLoadingProgressBar (2131362630) come before
     * ptz_control_panel (2131362631) because uppercase letters are lower than '_'.
     */
    public static final int ptzFocusView;

    public static final int ptzLoadingProgressBar;

    public static final int ptz_control_panel = 2131362631;

    public static final int push = 2131362632;

    public static final int push_divider = 2131362633;

    public static final int push_switch = 2131362634;

    public static final int push_to_talk_toast = 2131362635;

    public static final int quality_button = 2131362636;

    public static final int quality_divider = 2131362637;

    public static final int quality_spinner = 2131362638;

    /**
     * quick_help is set to 2131362639 in the static block. Every quick_help_... name after it,
     * from 2131362640 to 2131362652, is inline.
     */
    public static final int quick_help;

    public static final int quick_help_close = 2131362640;

    public static final int quick_help_left = 2131362641;

    public static final int quick_help_live_image = 2131362642;

    public static final int quick_help_live_text = 2131362643;

    public static final int quick_help_right = 2131362644;

    public static final int quick_help_space = 2131362645;

    public static final int quick_help_space1 = 2131362646;

    public static final int quick_help_space2 = 2131362647;

    public static final int quick_help_space3 = 2131362648;

    public static final int quick_help_space4 = 2131362649;

    public static final int quick_help_space5 = 2131362650;

    public static final int quick_help_text = 2131362651;

    public static final int quick_help_title = 2131362652;

    public static final int radio = 2131362653;

    /**
     * range_edit (2131362654), range_hint (2131362655) and range_text (2131362656) are all blank.
     * They follow radio (2131362653) and precede ratingFinishButton.
     */
    public static final int range_edit;

    public static final int range_hint;

    public static final int range_text;

    /**
     * The rating group runs from ratingFinishButton (2131362657) to ratingPositiveTitle
     * (2131362679). The ...Container, ...Fragment, ...Title and ...Text names in it are inline.
     * Buttons, the bar, the message edit and the send field are set in the static block.
     */
    public static final int ratingFinishButton;

    public static final int ratingFinishCloseButton;

    public static final int ratingFinishContainer = 2131362659;

    public static final int ratingFinishFragment = 2131362660;

    public static final int ratingFinishText = 2131362661;

    public static final int ratingFinishTitle = 2131362662;

    public static final int ratingMainBar;

    public static final int ratingMainCloseButton;

    public static final int ratingMainContainer = 2131362665;

    public static final int ratingMainFragment = 2131362666;

    public static final int ratingMainTitle = 2131362667;

    public static final int ratingNegativeCloseButton;

    public static final int ratingNegativeContainer = 2131362669;

    public static final int ratingNegativeFragment = 2131362670;

    public static final int ratingNegativeMessageEdit;

    public static final int ratingNegativeSend;

    public static final int ratingNegativeTitle = 2131362673;

    public static final int ratingPositiveCloseButton;

    public static final int ratingPositiveContainer = 2131362675;

    public static final int ratingPositiveFragment = 2131362676;

    public static final int ratingPositiveOpenGPButton;

    public static final int ratingPositiveText = 2131362678;

    public static final int ratingPositiveTitle = 2131362679;

    public static final int recorderImageButton = 2131362680;

    public static final int recording = 2131362681;

    /**
     * recyclerView is set to 2131362682 in the static block, between recording (2131362681) and
     * redKeyTextView (2131362683).
     */
    public static final int recyclerView;

    public static final int redKeyTextView = 2131362683;

    public static final int region = 2131362684;

    public static final int registerButton;

    public static final int replaceByCameraDeleted = 2131362686;

    public static final int replaceBySettingsFragment = 2131362687;

    public static final int replaceCameraDeleted = 2131362688;

    public static final int replaceChangeWifiFragment = 2131362689;

    public static final int replaceConfirmEmail = 2131362690;

    public static final int replaceLoading = 2131362691;

    public static final int replaceVideoFragment = 2131362692;

    public static final int replay = 2131362693;

    public static final int resend = 2131362694;

    public static final int resend_email = 2131362695;

    public static final int reset = 2131362696;

    public static final int restrictingAccessFragment = 2131362697;

    public static final int restricting_access = 2131362698;

    public static final int restricting_access_divider = 2131362699;

    /**
     * retryButton (2131362700) and retryLayout (2131362701) are blank, and right (2131362702)
     * comes next as a constant.
     */
    public static final int retryButton;

    public static final int retryLayout;

    public static final int right = 2131362702;

    /**
     * The right... run mirrors the left... run suffix by suffix. For example, rightImageButton
     * (2131362704) pairs with leftImageButton (2131362395). All ten fields of the two runs are
     * blank.
     */
    public static final int rightBottomMarkerTextView;

    public static final int rightImageButton;

    public static final int rightImageView;

    public static final int rightTopMarkerTextView;

    public static final int rightUpdownView;

    public static final int right_buttons_panel = 2131362708;

    public static final int right_icon = 2131362709;

    public static final int right_panel = 2131362710;

    public static final int right_side = 2131362711;

    public static final int role = 2131362712;

    public static final int role_error = 2131362713;

    public static final int role_title = 2131362714;

    public static final int rootFrameLayout = 2131362715;

    public static final int rootLayout = 2131362716;

    public static final int root_group_background;

    public static final int root_group_text;

    public static final int rounded = 2131362719;

    public static final int row_index_key = 2131362720;

    public static final int rtsp_url = 2131362721;

    public static final int rtsp_url_status = 2131362722;

    public static final int rules_of_work_button = 2131362723;

    public static final int rules_of_work_divider = 2131362724;

    public static final int rules_of_work_text = 2131362725;

    public static final int satellite = 2131362726;

    /**
     * save (2131362727) and saveButton (2131362728) are set in the static block.
     * savePositionButton (2131362729) right after them is a constant.
     */
    public static final int save;

    public static final int saveButton;

    public static final int savePositionButton = 2131362729;

    public static final int save_non_transition_alpha = 2131362730;

    public static final int save_overlay_view = 2131362731;

    public static final int savedAccountContainer = 2131362732;

    public static final int savedAccountLogin = 2131362733;

    public static final int savedAccountPassword = 2131362734;

    /**
     * savedDateTextView is set to 2131362735 in the static block and sits after
     * savedAccountPassword (2131362734), because "Ac" sorts before "Da".
     */
    public static final int savedDateTextView;

    public static final int scale = 2131362736;

    public static final int scanConstantKeyFragment = 2131362737;

    public static final int screen = 2131362738;

    public static final int screenshot;

    public static final int screenshot_image = 2131362740;

    public static final int scroll = 2131362741;

    public static final int scrollIndicatorDown = 2131362742;

    public static final int scrollIndicatorUp = 2131362743;

    public static final int scrollView = 2131362744;

    public static final int scrollable = 2131362745;

    public static final int searchAndClear = 2131362746;

    /**
     * In the search group, searchHomeFragment (2131362748) and searchTownFragment (2131362754) are
     * constants. searchEditText, searchItemTextView, the searchKey and searchTenant pairs, and
     * searchTownRecyclerView are assigned in the static block.
     */
    public static final int searchEditText;

    public static final int searchHomeFragment = 2131362748;

    public static final int searchItemTextView;

    public static final int searchKeyRecyclerView;

    public static final int searchKeySwipeRefresh;

    public static final int searchTenantRecyclerView;

    public static final int searchTenantSwipeRefresh;

    public static final int searchTownFragment = 2131362754;

    public static final int searchTownRecyclerView;

    public static final int search_badge = 2131362756;

    public static final int search_bar = 2131362757;

    public static final int search_button = 2131362758;

    public static final int search_close_btn = 2131362759;

    public static final int search_edit_frame = 2131362760;

    public static final int search_go_btn = 2131362761;

    public static final int search_image = 2131362762;

    public static final int search_mag_icon = 2131362763;

    public static final int search_plate = 2131362764;

    public static final int search_src_text = 2131362765;

    public static final int search_voice_btn = 2131362766;

    public static final int secondEndGuideline = 2131362767;

    public static final int secondStartGuideline = 2131362768;

    public static final int selectCameraFragment = 2131362769;

    public static final int select_cameras = 2131362770;

    public static final int select_cameras_divider = 2131362771;

    public static final int select_dialog_listview = 2131362772;

    public static final int selected = 2131362773;

    /**
     * selectedAddressTextView is set to 2131362774 in the static block, between selected
     * (2131362773) and sendFeedback (2131362775).
     */
    public static final int selectedAddressTextView;

    public static final int sendFeedback = 2131362775;

    public static final int sensitivity = 2131362776;

    public static final int sensitivity_less = 2131362777;

    public static final int sensitivity_more = 2131362778;

    public static final int sensitivity_spinner = 2131362779;

    public static final int sensorsSettingsFragment = 2131362780;

    public static final int sensors_button = 2131362781;

    public static final int sensors_divider = 2131362782;

    public static final int serial_number = 2131362783;

    public static final int serial_number_edit = 2131362784;

    public static final int serial_number_status = 2131362785;

    public static final int service_functions = 2131362786;

    public static final int settings = 2131362787;

    public static final int settingsFragment = 2131362788;

    public static final int settingsFragmentVideo = 2131362789;

    /**
     * settings_button (2131362790) is blank, while settingsFragment, settingsFragmentVideo and
     * settings_quick_help around it are inline.
     */
    public static final int settings_button;

    public static final int settings_quick_help = 2131362791;

    public static final int setup = 2131362792;

    public static final int share_image = 2131362793;

    public static final int shipped = 2131362794;

    public static final int shortcut = 2131362795;

    public static final int showCustom = 2131362796;

    public static final int showHome = 2131362797;

    public static final int showTitle = 2131362798;

    public static final int sign_in_button = 2131362799;

    public static final int sign_out = 2131362800;

    public static final int skipCollapsed = 2131362801;

    public static final int slide = 2131362802;

    public static final int smallLabel = 2131362803;

    public static final int snackbar_action = 2131362804;

    public static final int snackbar_text = 2131362805;

    public static final int snap = 2131362806;

    public static final int snapMargins = 2131362807;

    public static final int snooze_container = 2131362808;

    public static final int software_version = 2131362809;

    /**
     * soundDetectionFrameLayout (2131362810), soundDetectionSensitivityLinearLayout (2131362811),
     * soundDetectionSensitivitySeekBar (2131362812) and soundDetectionSwitch (2131362813) are all
     * blank. sound_detection_block (2131362814) after them is inline.
     */
    public static final int soundDetectionFrameLayout;

    public static final int soundDetectionSensitivityLinearLayout;

    public static final int soundDetectionSensitivitySeekBar;

    public static final int soundDetectionSwitch;

    public static final int sound_detection_block = 2131362814;

    public static final int space = 2131362815;

    public static final int spacer = 2131362816;

    public static final int specify_location = 2131362817;

    public static final int speed_0_5x = 2131362818;

    public static final int speed_1_5x = 2131362819;

    public static final int speed_1x = 2131362820;

    public static final int speed_2x = 2131362821;

    public static final int speed_4x = 2131362822;

    public static final int speed_button = 2131362823;

    public static final int speed_frame_land = 2131362824;

    public static final int speed_label = 2131362825;

    public static final int speed_max = 2131362826;

    public static final int speed_min = 2131362827;

    public static final int speed_panel = 2131362828;

    public static final int speed_panel_land = 2131362829;

    public static final int speed_selection = 2131362830;

    public static final int splash_bottom = 2131362831;

    public static final int split_action_bar = 2131362832;

    public static final int spread = 2131362833;

    public static final int spread_inside = 2131362834;

    public static final int src_atop = 2131362835;

    public static final int src_in = 2131362836;

    public static final int src_over = 2131362837;

    public static final int standard = 2131362838;

    public static final int start = 2131362839;

    public static final int startFragment = 2131362840;

    public static final int startFragmentRootLayout = 2131362841;

    public static final int startGuideline = 2131362842;

    public static final int startPadGuideline = 2131362843;

    public static final int startSpeedGuideline = 2131362844;

    public static final int startSpeedGuidelineOut = 2131362845;

    public static final int startZoomGuideline = 2131362846;

    public static final int state = 2131362847;

    public static final int status = 2131362848;

    public static final int status_bar_latest_event_content = 2131362849;

    public static final int status_image = 2131362850;

    public static final int stretch = 2131362851;

    public static final int submenuarrow = 2131362852;

    public static final int submit = 2131362853;

    public static final int submit_area = 2131362854;

    public static final int suggestionTextView = 2131362855;

    /**
     * swipeRefreshLayout (2131362856) is blank and swipe_refresh (2131362857) is a constant. They
     * are two distinct fields that differ only in casing and underscores.
     */
    public static final int swipeRefreshLayout;

    public static final int swipe_refresh = 2131362857;

    public static final int switchCompat;

    public static final int switcher = 2131362859;

    public static final int tabMode = 2131362860;

    public static final int tabhost = 2131362861;

    public static final int tabsTabLayout;

    public static final int tag_accessibility_actions = 2131362863;

    public static final int tag_accessibility_clickable_spans = 2131362864;

    public static final int tag_accessibility_heading = 2131362865;

    public static final int tag_accessibility_pane_title = 2131362866;

    public static final int tag_screen_reader_focusable = 2131362867;

    public static final int tag_transition_group = 2131362868;

    public static final int tag_unhandled_key_event_manager = 2131362869;

    public static final int tag_unhandled_key_listeners = 2131362870;

    public static final int takeScreenshotImageButton = 2131362871;

    public static final int take_screenshot_quick_help = 2131362872;

    public static final int tenantEditFragment = 2131362873;

    public static final int tenantRegistrationFragment = 2131362874;

    public static final int tenantTabOrderFragment = 2131362875;

    public static final int tenantsFragment = 2131362876;

    public static final int tenantsKeysFragment = 2131362877;

    public static final int terrain = 2131362878;

    public static final int test_checkbox_android_button_tint = 2131362879;

    public static final int test_checkbox_app_button_tint = 2131362880;

    public static final int test_radiobutton_android_button_tint = 2131362881;

    public static final int test_radiobutton_app_button_tint = 2131362882;

    public static final int text = 2131362883;

    public static final int text2 = 2131362884;

    public static final int textEnd = 2131362885;

    public static final int textSpacerNoButtons = 2131362886;

    public static final int textSpacerNoTitle = 2131362887;

    public static final int textStart = 2131362888;

    public static final int textView = 2131362889;

    public static final int textView2 = 2131362890;

    public static final int text_1 = 2131362891;

    public static final int text_input_end_icon = 2131362892;

    public static final int text_input_start_icon = 2131362893;

    public static final int textinput_counter = 2131362894;

    public static final int textinput_error = 2131362895;

    public static final int textinput_helper_text = 2131362896;

    public static final int textinput_placeholder = 2131362897;

    public static final int textinput_prefix_text = 2131362898;

    public static final int textinput_suffix_text = 2131362899;

    public static final int thumb_move_time = 2131362900;

    /**
     * time (2131362901), timeSeekBar (2131362902), timeTextView (2131362903) and time_display
     * (2131362904) are blank. time_picker (2131362905) continues as a constant.
     */
    public static final int time;

    public static final int timeSeekBar;

    public static final int timeTextView;

    public static final int time_display;

    public static final int time_picker = 2131362905;

    public static final int time_zone_button = 2131362906;

    public static final int time_zone_divider = 2131362907;

    public static final int time_zone_spinner = 2131362908;

    public static final int timelineTimeLineView = 2131362909;

    public static final int timeline_quick_help = 2131362910;

    public static final int timeline_toggle = 2131362911;

    public static final int timeline_view_land = 2131362912;

    public static final int title = 2131362913;

    public static final int titleDividerNoCustom = 2131362914;

    public static final int titleTextView = 2131362915;

    public static final int title_template = 2131362916;

    public static final int toCreateClip = 2131362917;

    public static final int toCreateOrder = 2131362918;

    public static final int toGapKeyEditFragment = 2131362919;

    public static final int toGapKeyRegisterFragment = 2131362920;

    public static final int toGapKeyViewFragment = 2131362921;

    public static final int toLineCrossingFragment = 2131362922;

    public static final int toLoadingRoot = 2131362923;

    public static final int toMotionDetection = 2131362924;

    public static final int toNoLiveAsRoot = 2131362925;

    public static final int toNotificationFragment = 2131362926;

    public static final int toOrderDetails = 2131362927;

    public static final int to_environmentListFragment = 2131362928;

    /**
     * todayButton (2131362929), toolbar (2131362930), toolbarGroup (2131362931) and toolbar_title
     * (2131362932) are blank. Any switch over toolbar values has to be written as run-time
     * comparisons.
     */
    public static final int todayButton;

    public static final int toolbar;

    public static final int toolbarGroup;

    public static final int toolbar_title;

    public static final int top = 2131362933;

    public static final int topGuideline = 2131362934;

    public static final int topPanel = 2131362935;

    public static final int topRoot = 2131362936;

    public static final int top_divider = 2131362937;

    public static final int topic = 2131362938;

    public static final int topicsContainer = 2131362939;

    public static final int topicsHeader = 2131362940;

    /**
     * topicsRecycler (2131362941) and topicsToolbar (2131362942) are blank. topicsContainer and
     * topicsHeader before them are constants.
     */
    public static final int topicsRecycler;

    public static final int topicsToolbar;

    public static final int touch_outside = 2131362943;

    public static final int transition_current_scene = 2131362944;

    public static final int transition_layout_save = 2131362945;

    public static final int transition_position = 2131362946;

    public static final int transition_scene_layoutid_cache = 2131362947;

    public static final int transition_transform = 2131362948;

    public static final int translation_divider = 2131362949;

    public static final int translation_switch = 2131362950;

    public static final int transmission = 2131362951;

    public static final int transmission_divider = 2131362952;

    public static final int unchecked = 2131362953;

    public static final int uniform = 2131362954;

    public static final int unlabeled = 2131362955;

    /**
     * up is set to 2131362956 in the static block, between unlabeled (2131362955) and upButton
     * (2131362957).
     */
    public static final int up;

    public static final int upButton = 2131362957;

    public static final int upImageView;

    public static final int upper = 2131362959;

    public static final int useFingerprintButton;

    public static final int useLogo = 2131362961;

    public static final int userFragment = 2131362962;

    public static final int usersManagementFragment = 2131362963;

    public static final int users_management_button = 2131362964;

    public static final int users_management_divider = 2131362965;

    public static final int users_title = 2131362966;

    public static final int utc_offset_button = 2131362967;

    public static final int utc_offset_spinner = 2131362968;

    public static final int vertical50Guideline = 2131362969;

    public static final int video = 2131362970;

    public static final int videoContent = 2131362971;

    public static final int videoFragment = 2131362972;

    public static final int videoNoCamerasTextView = 2131362973;

    public static final int view = 2131362974;

    /**
     * viewNumberPickerDecrementButton, ...IncrementButton and ...ValueTextView take 2131362975 to
     * 2131362977 in the static block.
     */
    public static final int viewNumberPickerDecrementButton;

    public static final int viewNumberPickerIncrementButton;

    public static final int viewNumberPickerValueTextView;

    public static final int viewOrderBottomSectionView = 2131362978;

    public static final int viewOrderCountOfKeysTitleTextView = 2131362979;

    public static final int viewOrderEndGuideline = 2131362980;

    public static final int viewOrderFirstVerticalSectionGuideline = 2131362981;

    /**
     * Among the viewOrder names, the guidelines and the Top/Bottom SectionView fields are
     * constants. The FlatNumber..., KeyCount..., Key..., Status and TotalPrice fields, from
     * 2131362982 to 2131362995, are set in the static block.
     */
    public static final int viewOrderFlatNumberEditText;

    public static final int viewOrderFlatNumberErrorTextView;

    public static final int viewOrderFlatNumberTitleTextView;

    public static final int viewOrderFlatNumberUnderlineView;

    public static final int viewOrderKeyCountNumberPickerView;

    public static final int viewOrderKeyCountUnderlineView;

    public static final int viewOrderKeyTextView;

    public static final int viewOrderKeyTitleTextView;

    public static final int viewOrderSecondVerticalSectionGuideline = 2131362990;

    public static final int viewOrderSectionGuideline = 2131362991;

    public static final int viewOrderStartGuideline = 2131362992;

    public static final int viewOrderStatusTextView;

    public static final int viewOrderTopSectionView = 2131362994;

    public static final int viewOrderTotalPriceTextView;

    public static final int view_offset_helper = 2131362996;

    /**
     * viewpager is set to 2131362997 in the static block, between view_offset_helper (2131362996)
     * and views (2131362998).
     */
    public static final int viewpager;

    public static final int views = 2131362998;

    public static final int visible = 2131362999;

    public static final int visible_removing_fragment_view_tag = 2131363000;

    /**
     * voice_filter is set to 2131363001 in the static block, between
     * visible_removing_fragment_view_tag (2131363000) and voice_input (2131363002).
     */
    public static final int voice_filter;

    public static final int voice_input = 2131363002;

    /**
     * warningTextView is set to 2131363003 in the static block, just before the watermark_
     * constants.
     */
    public static final int warningTextView;

    public static final int watermark_button = 2131363004;

    public static final int watermark_divider = 2131363005;

    public static final int watermark_spinner = 2131363006;

    public static final int web_view = 2131363007;

    public static final int webview = 2131363008;

    public static final int welcomeFragment = 2131363009;

    public static final int welcomeFragmentRootLayout = 2131363010;

    public static final int welcomeRoot = 2131363011;

    public static final int welcome_text = 2131363012;

    public static final int wide = 2131363013;

    public static final int withText = 2131363014;

    public static final int withinBounds = 2131363015;

    public static final int wrap = 2131363016;

    public static final int wrap_content = 2131363017;

    public static final int wrapper = 2131363018;

    /**
     * yearTextView (2131363019) is the last blank field in declaration order. It sits between
     * wrapper (2131363018) and zero_corner_chip (2131363020).
     */
    public static final int yearTextView;

    public static final int zero_corner_chip = 2131363020;

    /**
     * The last field, with the highest value in the class, 2131363021. It is placed after
     * zero_corner_chip, and refers to it must use the identifier exactly as it is spelled here.
     */
    public static final int сonfirmEmailFragment = 2131363021;

    static {
        // Runs once, when the JVM initializes ViewIds, and holds 248 assignments, one for each
        // blank final declared above. Java requires every blank static final to be definitely
        // assigned exactly once here. A field added without a value must gain a line in this
        // block, or the class does not compile. Since every line stores a literal, the lines can
        // be reordered without changing any result.
        addKeyActionButton = 2131361902;
        addTenantActionButton = 2131361903;
        add_camera = 2131361905;
        addressTextView = 2131361907;
        all_cameras = 2131361914;
        apartmentSearchClearEditText = 2131361917;
        apartmentTextInputLayout = 2131361918;
        applyButton = 2131361921;
        back = 2131361931;
        backButton = 2131361932;
        block = 2131361936;
        bookmark_duration = 2131361938;
        bookmark_limit_reached = 2131361939;
        bookmark_name = 2131361940;
        bookmark_period = 2131361942;
        bookmark_range_editor = 2131361943;
        bookmark_screenshot = 2131361944;
        camPosTitleTextView = 2131361960;
        cameras = 2131361976;
        cancel = 2131361980;
        cancelButton = 2131361981;
        centerImageView = 2131361986;
        centerTopTotalTimeTextView = 2131361987;
        clear_filter = 2131362009;
        clips = 2131362013;
        clips_button = 2131362015;
        clips_indicator = 2131362016;
        closeButton = 2131362018;
        closeImageButton = 2131362020;
        closeImageView = 2131362021;
        closeLayout = 2131362022;
        content = 2131362040;
        counters = 2131362044;
        counters_text = 2131362045;
        create = 2131362047;
        create_clip = 2131362051;
        dayTextView = 2131362063;
        daysGridLayout = 2131362064;
        deleteButton = 2131362068;
        delete_group = 2131362069;
        digest_button = 2131362077;
        digest_switch = 2131362078;
        directionalPadDirectionalView = 2131362082;
        divider = 2131362084;
        done = 2131362085;
        downImageView = 2131362087;
        duration = 2131362090;
        emailSearchClearEditText = 2131362095;
        emailTextInputLayout = 2131362096;
        environmentAccountRecycler = 2131362121;
        environmentAdd = 2131362122;
        environmentApply = 2131362123;
        environmentBaseUrl = 2131362124;
        environmentButton = 2131362126;
        environmentDelete = 2131362127;
        environmentDmhUrl = 2131362128;
        environmentItemList = 2131362131;
        environmentKeyPaymentUrl = 2131362132;
        environmentName = 2131362139;
        environmentToolbar = 2131362141;
        errorMessageTextView = 2131362144;
        filter_text = 2131362189;
        focusMarkerTextView = 2131362209;
        focusMinusImageButton = 2131362210;
        focusPlusImageButton = 2131362211;
        formMessage = 2131362216;
        formToolbar = 2131362217;
        formTopicValue = 2131362219;
        fragmentCreateOrderAddressTextView = 2131362222;
        fragmentCreateOrderEmailOrPhoneSearchClearEditText = 2131362224;
        fragmentCreateOrderEmailOrPhoneTextInputLayout = 2131362225;
        fragmentCreateOrderInfoImageButton = 2131362227;
        fragmentCreateOrderProgress = 2131362228;
        fragmentCreateOrderRequestPaymentButton = 2131362229;
        fragmentCreateOrderToolbar = 2131362231;
        fragmentCreateOrderView = 2131362232;
        fragmentOrderDetailsActionButton = 2131362233;
        fragmentOrderDetailsAddressTextView = 2131362234;
        fragmentOrderDetailsEmailOrPhoneSearchClearEditText = 2131362235;
        fragmentOrderDetailsEmailOrPhoneTextInputLayout = 2131362236;
        fragmentOrderDetailsErrorDescriptionTextView = 2131362238;
        fragmentOrderDetailsKeyListRecyclerView = 2131362239;
        fragmentOrderDetailsOrderStatusTextView = 2131362240;
        fragmentOrderDetailsProgress = 2131362241;
        fragmentOrderDetailsToolbar = 2131362243;
        fragmentOrderDetailsView = 2131362244;
        fragmentOrderListDetailsConstraintLayout = 2131362245;
        fragmentScanConstantKeyCameraTextureVew = 2131362246;
        fragmentScanConstantKeyContainerBarcodeOverlay = 2131362247;
        fragmentScanConstantKeyToggleButtonFlash = 2131362251;
        fragmentTenantTabOrderCreateOrderButton = 2131362252;
        fragmentTenantTabOrderDateRangeView = 2131362253;
        fragmentTenantTabOrderEmptyOrderListTextView = 2131362254;
        fragmentTenantTabOrderRecyclerView = 2131362257;
        fragmentTenantTabOrderSearchEditText = 2131362258;
        fragmentTenantTabOrderSwipeRefreshLayout = 2131362259;
        fragment_scan_constant_key_button_close = 2131362261;
        gapKeyEditDeleteButton = 2131362265;
        gapKeyEditNameEditText = 2131362267;
        gapKeyEditSubmitButton = 2131362269;
        gapKeyEditToolbar = 2131362270;
        gapKeyRegisterAddressTextView = 2131362271;
        gapKeyRegisterApartmentEditText = 2131362272;
        gapKeyRegisterApartmentTextInputLayout = 2131362273;
        gapKeyRegisterCodeEditText = 2131362274;
        gapKeyRegisterCodeTextInputLayout = 2131362275;
        gapKeyRegisterNameEditText = 2131362278;
        gapKeyRegisterScanButton = 2131362280;
        gapKeyRegisterSubmitButton = 2131362281;
        gapKeyRegisterToolbar = 2131362282;
        gapKeyViewAddressTextView = 2131362283;
        gapKeyViewCodeTextView = 2131362286;
        gapKeyViewCollapsingToolbar = 2131362288;
        gapKeyViewIntercomTitleGrayKeyTextView = 2131362298;
        gapKeyViewIntercomTitleGreenKeyTextView = 2131362299;
        gapKeyViewIntercomTitleRedKeyTextView = 2131362300;
        gapKeyViewNameTextView = 2131362303;
        gapKeyViewRecycler = 2131362305;
        gapKeyViewToolbar = 2131362306;
        gapKeysToolbar = 2131362307;
        gapTenantAddButton = 2131362308;
        gapTenantAddressTextView = 2131362310;
        gapTenantApartmentTextView = 2131362312;
        gapTenantAppBar = 2131362314;
        gapTenantCollapsingToolbar = 2131362315;
        gapTenantEmailTextView = 2131362318;
        gapTenantPhoneTextView = 2131362326;
        gapTenantPhoneTitleTextView = 2131362327;
        gapTenantRecycler = 2131362329;
        gapTenantToolbar = 2131362330;
        group_background = 2131362337;
        group_name = 2131362339;
        hideImageButton = 2131362344;
        items_recycler = 2131362376;
        keyboardView = 2131362382;
        keysCountTextView = 2131362383;
        leftBottomMarkerTextView = 2131362394;
        leftImageButton = 2131362395;
        leftImageView = 2131362396;
        leftTopMarkerTextView = 2131362397;
        leftUpdownView = 2131362398;
        limit_reached = 2131362402;
        lineCrossingContainerLinearLayout = 2131362405;
        lineCrossingLinearLayout = 2131362407;
        lineCrossingStateTextView = 2131362408;
        loadingFrameLayout = 2131362419;
        middle_count_background = 2131362464;
        middle_count_text = 2131362465;
        middle_group_background = 2131362466;
        middle_group_divider = 2131362467;
        middle_group_text = 2131362468;
        monthTextView = 2131362474;
        motionDetectionContainerFrameLayout = 2131362483;
        motionDetectionContainerLinearLayout = 2131362484;
        motionDetectionPriorityTextView = 2131362486;
        motionDetectionRegionsLinearLayout = 2131362487;
        motionDetectionRegionsStateTextView = 2131362488;
        motionDetectionSensitivityLinearLayout = 2131362489;
        motionDetectionSensitivitySpinner = 2131362490;
        motionDetectionSwitch = 2131362491;
        nameTextView = 2131362521;
        name_text = 2131362523;
        new_group = 2131362535;
        noCameraPositions = 2131362546;
        notFoundTextView = 2131362553;
        parent_group_background = 2131362578;
        parent_group_text = 2131362579;
        passiveInfraredLinearLayout = 2131362581;
        passiveInfraredSwitch = 2131362582;
        phoneSearchClearEditText = 2131362594;
        phoneTextInputLayout = 2131362595;
        previewImage = 2131362605;
        ptzFocusView = 2131362629;
        ptzLoadingProgressBar = 2131362630;
        quick_help = 2131362639;
        range_edit = 2131362654;
        range_hint = 2131362655;
        range_text = 2131362656;
        ratingFinishButton = 2131362657;
        ratingFinishCloseButton = 2131362658;
        ratingMainBar = 2131362663;
        ratingMainCloseButton = 2131362664;
        ratingNegativeCloseButton = 2131362668;
        ratingNegativeMessageEdit = 2131362671;
        ratingNegativeSend = 2131362672;
        ratingPositiveCloseButton = 2131362674;
        ratingPositiveOpenGPButton = 2131362677;
        recyclerView = 2131362682;
        registerButton = 2131362685;
        retryButton = 2131362700;
        retryLayout = 2131362701;
        rightBottomMarkerTextView = 2131362703;
        rightImageButton = 2131362704;
        rightImageView = 2131362705;
        rightTopMarkerTextView = 2131362706;
        rightUpdownView = 2131362707;
        root_group_background = 2131362717;
        root_group_text = 2131362718;
        save = 2131362727;
        saveButton = 2131362728;
        savedDateTextView = 2131362735;
        screenshot = 2131362739;
        searchEditText = 2131362747;
        searchItemTextView = 2131362749;
        searchKeyRecyclerView = 2131362750;
        searchKeySwipeRefresh = 2131362751;
        searchTenantRecyclerView = 2131362752;
        searchTenantSwipeRefresh = 2131362753;
        searchTownRecyclerView = 2131362755;
        selectedAddressTextView = 2131362774;
        settings_button = 2131362790;
        soundDetectionFrameLayout = 2131362810;
        soundDetectionSensitivityLinearLayout = 2131362811;
        soundDetectionSensitivitySeekBar = 2131362812;
        soundDetectionSwitch = 2131362813;
        swipeRefreshLayout = 2131362856;
        switchCompat = 2131362858;
        tabsTabLayout = 2131362862;
        time = 2131362901;
        timeSeekBar = 2131362902;
        timeTextView = 2131362903;
        time_display = 2131362904;
        todayButton = 2131362929;
        // Inside this block, a blank field can be read by its simple name only after the line that
        // assigns it. A read of toolbar placed before this line fails to compile, while
        // ViewIds.toolbar there would compile and see 0.
        toolbar = 2131362930;
        toolbarGroup = 2131362931;
        toolbar_title = 2131362932;
        topicsRecycler = 2131362941;
        topicsToolbar = 2131362942;
        up = 2131362956;
        upImageView = 2131362958;
        useFingerprintButton = 2131362960;
        viewNumberPickerDecrementButton = 2131362975;
        viewNumberPickerIncrementButton = 2131362976;
        viewNumberPickerValueTextView = 2131362977;
        viewOrderFlatNumberEditText = 2131362982;
        viewOrderFlatNumberErrorTextView = 2131362983;
        viewOrderFlatNumberTitleTextView = 2131362984;
        viewOrderFlatNumberUnderlineView = 2131362985;
        viewOrderKeyCountNumberPickerView = 2131362986;
        viewOrderKeyCountUnderlineView = 2131362987;
        viewOrderKeyTextView = 2131362988;
        viewOrderKeyTitleTextView = 2131362989;
        viewOrderStatusTextView = 2131362993;
        viewOrderTotalPriceTextView = 2131362995;
        viewpager = 2131362997;
        voice_filter = 2131363001;
        warningTextView = 2131363003;
        // 2131363019 is the highest number this block assigns. The only higher values, 2131363020
        // and 2131363021, belong to inline constants.
        yearTextView = 2131363019;
    }
}
