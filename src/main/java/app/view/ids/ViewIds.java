/*
 * Gives each of a fixed set of names an int id through public static final fields, read as
 * ViewIds.NAME; the class declares no methods and keeps no instance state. Of its 1178 fields,
 * 1059 take their value in the declaration and are compile-time constants, while 119 are blank
 * finals that the static initializer at the end assigns once, when the class is first initialized.
 * Fields are listed by name, comparing characters by code, and their values mostly climb by one
 * from each field to the next. A number skipped in the inline run is the one the static block
 * later gives to the blank field declared at that spot.
 */
package app.view.ids;

/**
 * View id constants.
 */
public final class ViewIds {
    /**
     * Smallest value in the class, 2131361792. The uppercase names from here through TOP_START
     * come before every lowercase name because ordering is by character code, and any uppercase
     * letter sorts below any lowercase one.
     */
    public static final int ALT = 2131361792;
    /**
     * An inline value like this is a constant expression, so javac copies the number into each
     * class that uses it. A change here reaches those classes only when they are recompiled. The
     * blank finals assigned in the static block are instead read through the field at run time.
     */
    public static final int ARGB = 2131361793;
    /**
     * The class is final with no declared constructor, so Java supplies a public no-argument one.
     * An instance would hold nothing, since every field here is static.
     */
    public static final int BOTTOM_END = 2131361794;
    /**
     * The largest value in the class is 2131362969, below Integer.MAX_VALUE of 2147483647, so
     * every id fits an int without wrapping to a negative number.
     */
    public static final int BOTTOM_START = 2131361795;
    /**
     * Java names are case-sensitive, so CIRCLE and circle are separate fields with different ids:
     * 2131361796 here and 2131362005 for circle. Picking the wrong one compiles but refers to a
     * different id.
     */
    public static final int CIRCLE = 2131361796;
    /**
     * Because the inline ids are constant expressions, a switch on an int id can use them as case
     * labels. For example, case ViewIds.CMYK matches 2131361797.
     */
    public static final int CMYK = 2131361797;
    public static final int CMYK255 = 2131361798;
    public static final int CTRL = 2131361799;
    public static final int DECIMAL = 2131361800;
    public static final int FUNCTION = 2131361801;
    public static final int HEX = 2131361802;
    public static final int HSL = 2131361803;
    public static final int HSV = 2131361804;
    /**
     * Sits among the uppercase names because its first letter is uppercase. It is a different
     * field from logo, which holds 2131362392.
     */
    public static final int Logo = 2131361805;
    public static final int META = 2131361806;
    public static final int NO_DEBUG = 2131361807;
    public static final int RGB = 2131361808;
    public static final int ROUNDED_SQUARE = 2131361809;
    public static final int SHIFT = 2131361810;
    public static final int SHOW_ALL = 2131361811;
    public static final int SHOW_PATH = 2131361812;
    public static final int SHOW_PROGRESS = 2131361813;
    /**
     * SQUARE holds 2131361814. The lowercase square further down is a separate field holding
     * 2131362757.
     */
    public static final int SQUARE = 2131361814;
    public static final int SYM = 2131361815;
    public static final int TOP_END = 2131361816;
    /**
     * Last of the uppercase-first names at 2131361817. The lowercase run starts right after it
     * with accelerate at 2131361818.
     */
    public static final int TOP_START = 2131361817;
    public static final int accelerate = 2131361818;
    public static final int accessibility_action_clickable_span = 2131361819;
    /**
     * The numbered names sort as text, so _10 through _19 sit between _1 and _2. _1 is 2131361821,
     * _10 is 2131361822, and _2 only gets 2131361832. The id for suffix n therefore can't be
     * computed as _0 plus n: for n = 2 that sum is 2131361822, which is the value of _10.
     */
    public static final int accessibility_custom_action_0 = 2131361820;
    public static final int accessibility_custom_action_1 = 2131361821;
    public static final int accessibility_custom_action_10 = 2131361822;
    public static final int accessibility_custom_action_11 = 2131361823;
    public static final int accessibility_custom_action_12 = 2131361824;
    public static final int accessibility_custom_action_13 = 2131361825;
    public static final int accessibility_custom_action_14 = 2131361826;
    public static final int accessibility_custom_action_15 = 2131361827;
    public static final int accessibility_custom_action_16 = 2131361828;
    public static final int accessibility_custom_action_17 = 2131361829;
    public static final int accessibility_custom_action_18 = 2131361830;
    public static final int accessibility_custom_action_19 = 2131361831;
    /**
     * Holds 2131361832 because it follows _19 in text order, not _1.
     */
    public static final int accessibility_custom_action_2 = 2131361832;
    public static final int accessibility_custom_action_20 = 2131361833;
    public static final int accessibility_custom_action_21 = 2131361834;
    public static final int accessibility_custom_action_22 = 2131361835;
    public static final int accessibility_custom_action_23 = 2131361836;
    public static final int accessibility_custom_action_24 = 2131361837;
    public static final int accessibility_custom_action_25 = 2131361838;
    public static final int accessibility_custom_action_26 = 2131361839;
    public static final int accessibility_custom_action_27 = 2131361840;
    public static final int accessibility_custom_action_28 = 2131361841;
    public static final int accessibility_custom_action_29 = 2131361842;
    public static final int accessibility_custom_action_3 = 2131361843;
    /**
     * _30 and _31 (2131361844 and 2131361845) sort between _3 and _4 for the same text-order
     * reason, which pushes _4 up to 2131361846.
     */
    public static final int accessibility_custom_action_30 = 2131361844;
    public static final int accessibility_custom_action_31 = 2131361845;
    public static final int accessibility_custom_action_4 = 2131361846;
    public static final int accessibility_custom_action_5 = 2131361847;
    public static final int accessibility_custom_action_6 = 2131361848;
    public static final int accessibility_custom_action_7 = 2131361849;
    public static final int accessibility_custom_action_8 = 2131361850;
    /**
     * Closes the group of 32 numbered names. They span 2131361820 to 2131361851, exactly 32
     * values, though not in suffix order.
     */
    public static final int accessibility_custom_action_9 = 2131361851;
    /**
     * The digit 0 has a lower character code than the underscore, so action0 sorts ahead of
     * action_bar and the other action_ names. It takes 2131361852.
     */
    public static final int action0 = 2131361852;
    public static final int action_bar = 2131361853;
    public static final int action_bar_activity_content = 2131361854;
    public static final int action_bar_container = 2131361855;
    public static final int action_bar_root = 2131361856;
    public static final int action_bar_spinner = 2131361857;
    public static final int action_bar_subtitle = 2131361858;
    public static final int action_bar_title = 2131361859;
    public static final int action_container = 2131361860;
    public static final int action_context_bar = 2131361861;
    public static final int action_divider = 2131361862;
    public static final int action_image = 2131361863;
    public static final int action_menu_divider = 2131361864;
    public static final int action_menu_presenter = 2131361865;
    public static final int action_mode_bar = 2131361866;
    public static final int action_mode_bar_stub = 2131361867;
    public static final int action_mode_close_button = 2131361868;
    public static final int action_purchase = 2131361869;
    public static final int action_search = 2131361870;
    public static final int action_settings = 2131361871;
    public static final int action_share = 2131361872;
    public static final int action_text = 2131361873;
    public static final int actions = 2131361874;
    public static final int activity_chooser_view_content = 2131361875;
    public static final int ad = 2131361876;
    public static final int ad_choices_container = 2131361877;
    public static final int ad_control_button = 2131361878;
    public static final int ad_controls_view = 2131361879;
    public static final int ad_presenter_view = 2131361880;
    public static final int ad_txt = 2131361881;
    public static final int ad_view_container = 2131361882;
    public static final int add = 2131361883;
    public static final int adjust_height = 2131361884;
    public static final int adjust_width = 2131361885;
    /**
     * A capital N sorts before the underscore, so this field lands ahead of ads_language_activity.
     * Its 2131361886 is one below the 2131361887 that the static block gives to that next field.
     */
    public static final int adsNativeExit = 2131361886;
    /**
     * Blank final that gets 2131361887 in the static initializer, filling the gap between
     * 2131361886 above and 2131361888 below. Since it is not a constant expression, it can't
     * appear as a switch case label. Other classes read its current value at run time instead of
     * having the number compiled into them.
     */
    public static final int ads_language_activity;
    public static final int ads_layout = 2131361888;
    /**
     * This field and the next three blank finals receive 2131361889 through 2131361892 from the
     * static block, in the same order as declared here. ads_layout at 2131361888 is the only
     * inline id among these ads_ names.
     */
    public static final int ads_readtrans_activity;
    public static final int ads_savedtrans_activity;
    public static final int ads_setting_activity;
    public static final int ads_translation_activity;
    /**
     * The underscore sorts before lowercase letters, so all the ads_ names above come before
     * adsbanner. Its 2131361893 follows the 2131361892 given to ads_translation_activity.
     */
    public static final int adsbanner = 2131361893;
    /**
     * Blank final set to 2131361894 in the static block, between adsbanner at 2131361893 and
     * adsholder at 2131361895.
     */
    public static final int adsdashboard;
    public static final int adsholder = 2131361895;
    public static final int adsimage = 2131361896;
    public static final int alertTitle = 2131361897;
    public static final int aligned = 2131361898;
    public static final int all = 2131361899;
    public static final int always = 2131361900;
    public static final int animateToEnd = 2131361901;
    public static final int animateToStart = 2131361902;
    public static final int appDescriptionTextView = 2131361903;
    public static final int appDownloadButton = 2131361904;
    public static final int appIcon = 2131361905;
    public static final int appName = 2131361906;
    public static final int appRating = 2131361907;
    public static final int appTitleTextView = 2131361908;
    public static final int app_icon = 2131361909;
    public static final int appinstall_app_icon = 2131361910;
    public static final int appinstall_body = 2131361911;
    public static final int appinstall_call_to_action = 2131361912;
    public static final int appinstall_headline = 2131361913;
    public static final int appinstall_image = 2131361914;
    public static final int appinstall_media = 2131361915;
    public static final int appinstall_price = 2131361916;
    public static final int appinstall_stars = 2131361917;
    public static final int appinstall_store = 2131361918;
    public static final int applovin_card_overlay_learn_more_image = 2131361919;
    public static final int applovin_card_overlay_learn_more_layout = 2131361920;
    public static final int applovin_card_overlay_learn_more_text = 2131361921;
    public static final int applovin_card_overlay_replay_image = 2131361922;
    public static final int applovin_card_overlay_replay_layout = 2131361923;
    public static final int applovin_card_overlay_replay_text = 2131361924;
    public static final int applovin_media_image = 2131361925;
    public static final int applovin_media_replay_overlay = 2131361926;
    public static final int apps_container = 2131361927;
    public static final int arc = 2131361928;
    public static final int asConfigured = 2131361929;
    public static final int asdsda = 2131361930;
    public static final int async = 2131361931;
    public static final int auto = 2131361932;
    public static final int autoComplete = 2131361933;
    public static final int autoCompleteToEnd = 2131361934;
    public static final int autoCompleteToStart = 2131361935;
    public static final int automatic = 2131361936;
    public static final int backgroundPreview = 2131361937;
    public static final int background_image = 2131361938;
    public static final int banner_ad_view_container = 2131361939;
    public static final int banner_control_button = 2131361940;
    public static final int banner_control_view = 2131361941;
    public static final int banner_label = 2131361942;
    public static final int barrier = 2131361943;
    public static final int baseline = 2131361944;
    public static final int beginOnFirstDraw = 2131361945;
    public static final int beginning = 2131361946;
    public static final int bg = 2131361947;
    public static final int blocking = 2131361948;
    public static final int bottom = 2131361949;
    public static final int bounce = 2131361950;
    public static final int box_count = 2131361951;
    public static final int browser_actions_header_text = 2131361952;
    public static final int browser_actions_menu_item_icon = 2131361953;
    public static final int browser_actions_menu_item_text = 2131361954;
    public static final int browser_actions_menu_items = 2131361955;
    public static final int browser_actions_menu_view = 2131361956;
    public static final int btn = 2131361957;
    public static final int btn_airplane_off = 2131361958;
    public static final int btn_campaign = 2131361959;
    public static final int btn_dismiss = 2131361960;
    public static final int btn_download_now = 2131361961;
    public static final int btn_exit_more = 2131361962;
    public static final int btn_lets_go = 2131361963;
    public static final int btn_mobile_data_on = 2131361964;
    /**
     * btn_ok and btn_pro receive 2131361965 and 2131361966 in the static block. Code comparing an
     * id against them has to use if-else tests or a lookup, because a case label needs a constant
     * expression.
     */
    public static final int btn_ok;
    public static final int btn_pro;
    public static final int btn_subtext = 2131361967;
    public static final int btn_text = 2131361968;
    /**
     * Blank final given 2131361969, between btn_text at 2131361968 and btn_wifi_on at 2131361970.
     */
    public static final int btn_watch_video;
    public static final int btn_wifi_on = 2131361970;
    public static final int button = 2131361971;
    public static final int buttonPanel = 2131361972;
    public static final int button_editor_save = 2131361973;
    public static final int button_one = 2131361974;
    /**
     * Blank final given 2131361975, which sits between button_one (2131361974) and button_two
     * (2131361976).
     */
    public static final int button_read_trans_save;
    public static final int button_two = 2131361976;
    public static final int buttondemo = 2131361977;
    public static final int cache_measures = 2131361978;
    public static final int camera_toolbar = 2131361979;
    public static final int campaignContainer = 2131361980;
    public static final int campaignToolbar = 2131361981;
    public static final int cancel_action = 2131361982;
    public static final int cancel_button = 2131361983;
    public static final int card1_bottom_layout = 2131361984;
    /**
     * A name that is a prefix of another sorts first, so card1_bottom_layout (2131361984) precedes
     * this _one variant (2131361985).
     */
    public static final int card1_bottom_layout_one = 2131361985;
    public static final int card2_bottom_layout = 2131361986;
    public static final int cardView_dp = 2131361987;
    public static final int card_top = 2131361988;
    public static final int center = 2131361989;
    public static final int centerCrop = 2131361990;
    public static final int centerInside = 2131361991;
    public static final int center_horizontal = 2131361992;
    public static final int center_vertical = 2131361993;
    public static final int chain = 2131361994;
    public static final int chains = 2131361995;
    public static final int channel_container = 2131361996;
    public static final int checkbox = 2131361997;
    public static final int checked = 2131361998;
    public static final int chip = 2131361999;
    /**
     * chip1, chip2 and chip3 hold consecutive values 2131362000 to 2131362002, so chip1 + 2 equals
     * chip3 here. chip and chip_group fall on either side of them.
     */
    public static final int chip1 = 2131362000;
    public static final int chip2 = 2131362001;
    public static final int chip3 = 2131362002;
    public static final int chip_group = 2131362003;
    public static final int chronometer = 2131362004;
    /**
     * Lowercase circle holds 2131362005. The uppercase CIRCLE at the top of the class is a
     * separate field holding 2131361796.
     */
    public static final int circle = 2131362005;
    public static final int circle_center = 2131362006;
    public static final int clear_text = 2131362007;
    public static final int click = 2131362008;
    public static final int click_txt = 2131362009;
    public static final int clip_horizontal = 2131362010;
    public static final int clip_vertical = 2131362011;
    public static final int clockwise = 2131362012;
    public static final int close = 2131362013;
    public static final int close_exit_layout = 2131362014;
    public static final int collapseActionView = 2131362015;
    public static final int colorPreview = 2131362016;
    public static final int color_dialog_container = 2131362017;
    public static final int color_view = 2131362018;
    public static final int com_facebook_body_frame = 2131362019;
    public static final int com_facebook_button_xout = 2131362020;
    public static final int com_facebook_device_auth_instructions = 2131362021;
    public static final int com_facebook_fragment_container = 2131362022;
    public static final int com_facebook_login_fragment_progress_bar = 2131362023;
    public static final int com_facebook_smart_instructions_0 = 2131362024;
    public static final int com_facebook_smart_instructions_or = 2131362025;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362026;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362027;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362028;
    public static final int complete = 2131362029;
    public static final int compress = 2131362030;
    public static final int confirm_button = 2131362031;
    public static final int confirmation_code = 2131362032;
    public static final int container = 2131362033;
    public static final int contairads = 2131362034;
    public static final int content = 2131362035;
    public static final int contentPanel = 2131362036;
    public static final int contentTitle = 2131362037;
    public static final int contentad_advertiser = 2131362038;
    public static final int contentad_body = 2131362039;
    public static final int contentad_call_to_action = 2131362040;
    public static final int contentad_headline = 2131362041;
    public static final int contentad_image = 2131362042;
    public static final int contentad_logo = 2131362043;
    public static final int conti_with_ads = 2131362044;
    public static final int contiguous = 2131362045;
    public static final int coordinator = 2131362046;
    public static final int cos = 2131362047;
    public static final int counterclockwise = 2131362048;
    public static final int cpIcon = 2131362049;
    public static final int cross_prompt = 2131362050;
    /**
     * Blank final given 2131362051 in the static block, between cross_prompt (2131362050) and
     * custom (2131362052).
     */
    public static final int cross_ripple;
    public static final int custom = 2131362052;
    public static final int customPanel = 2131362053;
    public static final int cut = 2131362054;
    /**
     * cv_card1 through cv_card6 hold 2131362055 to 2131362060 in suffix order. Single-digit
     * suffixes sort the same as numbers, unlike the numbered names above that reach 10.
     */
    public static final int cv_card1 = 2131362055;
    public static final int cv_card2 = 2131362056;
    public static final int cv_card3 = 2131362057;
    public static final int cv_card4 = 2131362058;
    public static final int cv_card5 = 2131362059;
    public static final int cv_card6 = 2131362060;
    public static final int cv_flag = 2131362061;
    public static final int cv_parent = 2131362062;
    public static final int dark = 2131362063;
    public static final int dash_card1_copy_icon = 2131362064;
    public static final int dash_card1_share_icon = 2131362065;
    /**
     * The six blank finals from here through dash_input_text take 2131362066 to 2131362071 in the
     * static block.
     */
    public static final int dash_card2_copy_icon;
    public static final int dash_card2_save_icon;
    public static final int dash_card2_share_icon;
    public static final int dash_card2_whatsapp_icon;
    public static final int dash_cross_icon;
    public static final int dash_input_text;
    /**
     * The two inline dash_mic_icon fields, 2131362072 and 2131362073, sit between two stretches of
     * blank finals. This shows how the inline and static-block values interleave in a single run.
     */
    public static final int dash_mic_icon = 2131362072;
    public static final int dash_mic_icon_on = 2131362073;
    /**
     * Blank final given 2131362074. dash_speak_icon right after it gets 2131362075.
     */
    public static final int dash_output_text;
    public static final int dash_speak_icon;
    public static final int dataBinding = 2131362076;
    public static final int date_picker_actions = 2131362077;
    public static final int decelerate = 2131362078;
    public static final int decelerateAndComplete = 2131362079;
    public static final int decor_content_parent = 2131362080;
    public static final int default_activity_button = 2131362081;
    public static final int deltaRelative = 2131362082;
    public static final int dependency_ordering = 2131362083;
    public static final int desc = 2131362084;
    public static final int description = 2131362085;
    public static final int design_bottom_sheet = 2131362086;
    public static final int design_menu_item_action_area = 2131362087;
    public static final int design_menu_item_action_area_stub = 2131362088;
    public static final int design_menu_item_text = 2131362089;
    public static final int design_native_ads_container = 2131362090;
    public static final int design_navigation_view = 2131362091;
    public static final int designed_native_ads = 2131362092;
    public static final int detailImageView = 2131362093;
    public static final int details_description = 2131362094;
    public static final int details_src = 2131362095;
    public static final int dialog_button = 2131362096;
    public static final int dimensions = 2131362097;
    public static final int direct = 2131362098;
    public static final int disableHome = 2131362099;
    public static final int disablePostScroll = 2131362100;
    public static final int disableScroll = 2131362101;
    public static final int discreteList = 2131362102;
    public static final int disjoint = 2131362103;
    public static final int display_always = 2131362104;
    public static final int download_item = 2131362105;
    public static final int dragDown = 2131362106;
    public static final int dragEnd = 2131362107;
    public static final int dragLeft = 2131362108;
    public static final int dragRight = 2131362109;
    public static final int dragStart = 2131362110;
    public static final int dragUp = 2131362111;
    public static final int dropdown_editable = 2131362112;
    public static final int dropdown_menu = 2131362113;
    public static final int dropdown_noneditable = 2131362114;
    public static final int easeIn = 2131362115;
    public static final int easeInOut = 2131362116;
    public static final int easeOut = 2131362117;
    /**
     * Blank final given 2131362118. It is separate from input_text (2131362275) and
     * dash_input_text (2131362071), which are three distinct ids despite the shared ending.
     */
    public static final int edit_input_text;
    public static final int edit_query = 2131362119;
    /**
     * Blank final given 2131362120, between edit_query (2131362119) and edittext_dropdown_editable
     * (2131362121).
     */
    public static final int editor_translation_toolbar;
    public static final int edittext_dropdown_editable = 2131362121;
    public static final int edittext_dropdown_noneditable = 2131362122;
    public static final int elastic = 2131362123;
    public static final int end = 2131362124;
    public static final int endToStart = 2131362125;
    public static final int end_padder = 2131362126;
    public static final int enterAlways = 2131362127;
    public static final int enterAlwaysCollapsed = 2131362128;
    /**
     * Blank final given 2131362129, between enterAlwaysCollapsed (2131362128) and exit
     * (2131362130).
     */
    public static final int et_read_trans_text;
    public static final int exit = 2131362130;
    public static final int exitUntilCollapsed = 2131362131;
    public static final int exit_banner = 2131362132;
    public static final int exit_btn = 2131362133;
    public static final int exit_btn_no = 2131362134;
    public static final int exit_btn_yes = 2131362135;
    public static final int exit_native_large = 2131362136;
    public static final int exit_type4_banner = 2131362137;
    public static final int exit_type4_header = 2131362138;
    public static final int exit_type5_rv = 2131362139;
    /**
     * The exo_ fields run without gaps from 2131362140 here to 2131362188 at exo_vr, 49 ids in
     * all.
     */
    public static final int exo_ad_overlay = 2131362140;
    public static final int exo_artwork = 2131362141;
    public static final int exo_audio_track = 2131362142;
    public static final int exo_basic_controls = 2131362143;
    public static final int exo_bottom_bar = 2131362144;
    public static final int exo_buffering = 2131362145;
    public static final int exo_center_controls = 2131362146;
    public static final int exo_check = 2131362147;
    public static final int exo_content_frame = 2131362148;
    public static final int exo_controller = 2131362149;
    public static final int exo_controller_placeholder = 2131362150;
    public static final int exo_controls_background = 2131362151;
    public static final int exo_duration = 2131362152;
    public static final int exo_error_message = 2131362153;
    public static final int exo_extra_controls = 2131362154;
    public static final int exo_extra_controls_scroll_view = 2131362155;
    public static final int exo_ffwd = 2131362156;
    public static final int exo_ffwd_with_amount = 2131362157;
    public static final int exo_fullscreen = 2131362158;
    public static final int exo_icon = 2131362159;
    public static final int exo_main_text = 2131362160;
    public static final int exo_minimal_controls = 2131362161;
    public static final int exo_minimal_fullscreen = 2131362162;
    public static final int exo_next = 2131362163;
    public static final int exo_overflow_hide = 2131362164;
    public static final int exo_overflow_show = 2131362165;
    public static final int exo_overlay = 2131362166;
    public static final int exo_pause = 2131362167;
    public static final int exo_play = 2131362168;
    public static final int exo_play_pause = 2131362169;
    public static final int exo_playback_speed = 2131362170;
    public static final int exo_position = 2131362171;
    public static final int exo_prev = 2131362172;
    public static final int exo_progress = 2131362173;
    public static final int exo_progress_placeholder = 2131362174;
    public static final int exo_repeat_toggle = 2131362175;
    public static final int exo_rew = 2131362176;
    public static final int exo_rew_with_amount = 2131362177;
    public static final int exo_settings = 2131362178;
    public static final int exo_settings_listview = 2131362179;
    public static final int exo_shuffle = 2131362180;
    public static final int exo_shutter = 2131362181;
    public static final int exo_sub_text = 2131362182;
    public static final int exo_subtitle = 2131362183;
    public static final int exo_subtitles = 2131362184;
    public static final int exo_text = 2131362185;
    public static final int exo_time = 2131362186;
    public static final int exo_track_selection_view = 2131362187;
    public static final int exo_vr = 2131362188;
    public static final int expand_activities_button = 2131362189;
    public static final int expandbigtext = 2131362190;
    public static final int expanded_menu = 2131362191;
    public static final int extra = 2131362192;
    public static final int fade = 2131362193;
    public static final int fake_privacy_icon = 2131362194;
    public static final int feature_text = 2131362195;
    public static final int fill = 2131362196;
    public static final int fillRipple = 2131362197;
    public static final int fill_horizontal = 2131362198;
    public static final int fill_vertical = 2131362199;
    public static final int filled = 2131362200;
    public static final int fit = 2131362201;
    public static final int fitCenter = 2131362202;
    public static final int fitEnd = 2131362203;
    public static final int fitStart = 2131362204;
    public static final int fitToContents = 2131362205;
    public static final int fitXY = 2131362206;
    public static final int fixed = 2131362207;
    public static final int fixed_height = 2131362208;
    public static final int fixed_width = 2131362209;
    /**
     * fl1container through fl5container hold 2131362210 to 2131362214 in suffix order.
     */
    public static final int fl1container = 2131362210;
    public static final int fl2container = 2131362211;
    public static final int fl3container = 2131362212;
    public static final int fl4container = 2131362213;
    public static final int fl5container = 2131362214;
    public static final int fl_speech_animation_layout = 2131362215;
    public static final int fl_top = 2131362216;
    public static final int flip = 2131362217;
    public static final int floating = 2131362218;
    public static final int footer = 2131362219;
    public static final int forever = 2131362220;
    public static final int fragment_container_view_tag = 2131362221;
    public static final int frame_dialog = 2131362222;
    public static final int frame_layout = 2131362223;
    public static final int fullscreen_header = 2131362224;
    public static final int ghost_view = 2131362225;
    public static final int ghost_view_holder = 2131362226;
    public static final int glide_custom_view_target_tag = 2131362227;
    public static final int gone = 2131362228;
    public static final int graph = 2131362229;
    public static final int graph_wrap = 2131362230;
    public static final int group_divider = 2131362231;
    public static final int group_turn_off_airplane = 2131362232;
    public static final int group_turn_on_internet = 2131362233;
    public static final int grouping = 2131362234;
    public static final int groups = 2131362235;
    public static final int guideline = 2131362236;
    public static final int hardware = 2131362237;
    public static final int header = 2131362238;
    public static final int header_title = 2131362239;
    public static final int hideable = 2131362240;
    public static final int home = 2131362241;
    public static final int homeAsUp = 2131362242;
    public static final int honorRequest = 2131362243;
    public static final int horizontal = 2131362244;
    public static final int ic_suffle_icon = 2131362245;
    public static final int icon = 2131362246;
    public static final int icon_frame = 2131362247;
    public static final int icon_group = 2131362248;
    public static final int icon_only = 2131362249;
    public static final int ifRoom = 2131362250;
    public static final int ignore = 2131362251;
    public static final int ignoreRequest = 2131362252;
    public static final int image = 2131362253;
    /**
     * image1 through image5 hold 2131362254 to 2131362258. imageOk follows because the digits sort
     * before the capital O.
     */
    public static final int image1 = 2131362254;
    public static final int image2 = 2131362255;
    public static final int image3 = 2131362256;
    public static final int image4 = 2131362257;
    public static final int image5 = 2131362258;
    public static final int imageOk = 2131362259;
    public static final int imageRL = 2131362260;
    /**
     * imageView (2131362261) and image_view (2131362263) are different ids, with imageView1
     * between them. The capital V sorts before the underscore, which sets this order.
     */
    public static final int imageView = 2131362261;
    public static final int imageView1 = 2131362262;
    public static final int image_view = 2131362263;
    public static final int img_airplane = 2131362264;
    public static final int img_mask_group = 2131362265;
    public static final int img_missed = 2131362266;
    public static final int info = 2131362267;
    public static final int info_animation = 2131362268;
    public static final int info_animation_toolbar = 2131362269;
    public static final int inhouse_img = 2131362270;
    public static final int inhouse_lay = 2131362271;
    public static final int inhouse_text = 2131362272;
    public static final int inline = 2131362273;
    public static final int inner_parent_layout = 2131362274;
    /**
     * Blank final given 2131362275, between inner_parent_layout (2131362274) and install
     * (2131362276).
     */
    public static final int input_text;
    public static final int install = 2131362276;
    public static final int interstitial_control_button = 2131362277;
    public static final int interstitial_control_view = 2131362278;
    public static final int invisible = 2131362279;
    public static final int inward = 2131362280;
    public static final int italic = 2131362281;
    public static final int item1 = 2131362282;
    public static final int item2 = 2131362283;
    public static final int item3 = 2131362284;
    public static final int itemRelativeLayout = 2131362285;
    public static final int item_touch_helper_previous_elevation = 2131362286;
    /**
     * Blank final given 2131362287. iv_back, two fields below, gets 2131362289 the same way.
     */
    public static final int iv_ads_icon;
    public static final int iv_anim_shuffle = 2131362288;
    public static final int iv_back;
    public static final int iv_bottomsheet_back = 2131362290;
    public static final int iv_camera_change_lang = 2131362291;
    /**
     * This field and the three arrow fields after it, for cards 4 to 6, receive 2131362292 through
     * 2131362295 in the static block. iv_change_lang_icon follows them at 2131362296.
     */
    public static final int iv_card1_arrow;
    public static final int iv_card4_arrow;
    public static final int iv_card5_arrow;
    public static final int iv_card6_arrow;
    public static final int iv_change_lang_icon;
    public static final int iv_checked_icon = 2131362297;
    public static final int iv_country_flag = 2131362298;
    public static final int iv_cross = 2131362299;
    public static final int iv_crown = 2131362300;
    public static final int iv_dash_setting = 2131362301;
    public static final int iv_dash_shuffle_icon = 2131362302;
    public static final int iv_dash_translate = 2131362303;
    public static final int iv_dismiss = 2131362304;
    public static final int iv_dropdown_primarylang = 2131362305;
    public static final int iv_dropdown_targetlang = 2131362306;
    public static final int iv_editor_setting = 2131362307;
    public static final int iv_editor_translation_back = 2131362308;
    public static final int iv_fb = 2131362309;
    public static final int iv_free = 2131362310;
    public static final int iv_gif = 2131362311;
    public static final int iv_icon = 2131362312;
    public static final int iv_icon1 = 2131362313;
    public static final int iv_insta = 2131362314;
    /**
     * Blank final given 2131362315. iv_mic_icon and iv_pro further down get 2131362317 and
     * 2131362320.
     */
    public static final int iv_lang_translator;
    public static final int iv_language_shuffle = 2131362316;
    public static final int iv_mic_icon;
    public static final int iv_offer_pro = 2131362318;
    public static final int iv_powered_by = 2131362319;
    public static final int iv_pro;
    public static final int iv_rate_us = 2131362321;
    public static final int iv_read_activity_copy = 2131362322;
    public static final int iv_read_activity_share = 2131362323;
    public static final int iv_read_activity_speak = 2131362324;
    /**
     * The five blank finals from here through iv_save_activity_unselection take 2131362325 to
     * 2131362329.
     */
    public static final int iv_read_delete;
    public static final int iv_read_translation_back;
    public static final int iv_save_activity_delete;
    public static final int iv_save_activity_selection;
    public static final int iv_save_activity_unselection;
    public static final int iv_saved_copy_icon = 2131362330;
    public static final int iv_saved_text_icon = 2131362331;
    /**
     * The four blank finals from here through iv_setting_select_translang take 2131362332 to
     * 2131362335. The saved icon fields just above hold the inline 2131362330 and 2131362331.
     */
    public static final int iv_saved_translation_back;
    public static final int iv_setting_back;
    public static final int iv_setting_select_prilang;
    public static final int iv_setting_select_translang;
    public static final int iv_small_image = 2131362336;
    public static final int iv_suffle = 2131362337;
    public static final int iv_twitter = 2131362338;
    public static final int iv_unchecked_icon = 2131362339;
    public static final int jumpToEnd = 2131362340;
    public static final int jumpToStart = 2131362341;
    public static final int label = 2131362342;
    public static final int labeled = 2131362343;
    public static final int large = 2131362344;
    public static final int largeCampaign = 2131362345;
    public static final int largeImageCampaign = 2131362346;
    public static final int later = 2131362347;
    public static final int layout = 2131362348;
    public static final int layoutBottom = 2131362349;
    public static final int layoutHeader = 2131362350;
    public static final int layoutMiddle = 2131362351;
    public static final int layoutPurchase = 2131362352;
    public static final int layoutTop = 2131362353;
    public static final int layout_powered_by = 2131362354;
    public static final int layout_tnc = 2131362355;
    public static final int leave = 2131362356;
    public static final int left = 2131362357;
    public static final int leftToRight = 2131362358;
    public static final int light = 2131362359;
    public static final int lincall = 2131362360;
    public static final int line1 = 2131362361;
    public static final int line3 = 2131362362;
    public static final int linear = 2131362363;
    public static final int linear1 = 2131362364;
    public static final int linearLayout = 2131362365;
    public static final int lintext = 2131362366;
    public static final int list = 2131362367;
    public static final int listMode = 2131362368;
    public static final int listView = 2131362369;
    public static final int list_item = 2131362370;
    public static final int little_play_button = 2131362371;
    /**
     * ll and ll1 through ll5 run from 2131362372 to 2131362377. The bare name sorts before its
     * numbered forms.
     */
    public static final int ll = 2131362372;
    public static final int ll1 = 2131362373;
    public static final int ll2 = 2131362374;
    public static final int ll3 = 2131362375;
    public static final int ll4 = 2131362376;
    public static final int ll5 = 2131362377;
    public static final int ll_banner_native_layout = 2131362378;
    public static final int ll_bottom = 2131362379;
    public static final int ll_bottom_text = 2131362380;
    public static final int ll_button = 2131362381;
    public static final int ll_free = 2131362382;
    public static final int ll_header = 2131362383;
    public static final int ll_logos = 2131362384;
    public static final int ll_primary_card = 2131362385;
    public static final int ll_pro = 2131362386;
    public static final int ll_pro_des = 2131362387;
    public static final int ll_progress_layout = 2131362388;
    public static final int ll_type4 = 2131362389;
    public static final int loader = 2131362390;
    public static final int location_setting = 2131362391;
    public static final int logo = 2131362392;
    public static final int lost_animation = 2131362393;
    public static final int lottie_layer_name = 2131362394;
    /**
     * mRecyclerView (2131362395), recycler_view (2131362612) and rv_recyclerview (2131362694) are
     * three separate ids.
     */
    public static final int mRecyclerView = 2131362395;
    /**
     * mToolBar (2131362396) and mToolbar (2131362397) differ only in the case of one letter, yet
     * they are distinct fields with distinct ids.
     */
    public static final int mToolBar = 2131362396;
    public static final int mToolbar = 2131362397;
    public static final int main_appbar = 2131362398;
    /**
     * Here text order and numeric order part ways. In value order the main_ fields run appbar
     * 2131362398, framelayout_title 2131362399, textview_title 2131362400, then this field at
     * 2131362401, collapsing_ 2131362402, container 2131362403 and toolbar 2131362404. Any code
     * that assumes declaration order matches value order fails in this run.
     */
    public static final int main_card;
    public static final int main_collapsing_ = 2131362402;
    public static final int main_container = 2131362403;
    /**
     * Lower than both fields declared above it: 2131362399, against 2131362402 and 2131362403.
     */
    public static final int main_framelayout_title = 2131362399;
    public static final int main_textview_title = 2131362400;
    /**
     * A separate id from toolbar (2131362835), mToolbar (2131362397) and mToolBar (2131362396).
     */
    public static final int main_toolbar = 2131362404;
    public static final int masked = 2131362405;
    public static final int material_clock_display = 2131362406;
    public static final int material_clock_face = 2131362407;
    public static final int material_clock_hand = 2131362408;
    public static final int material_clock_period_am_button = 2131362409;
    public static final int material_clock_period_pm_button = 2131362410;
    public static final int material_clock_period_toggle = 2131362411;
    public static final int material_hour_text_input = 2131362412;
    public static final int material_hour_tv = 2131362413;
    public static final int material_label = 2131362414;
    public static final int material_minute_text_input = 2131362415;
    public static final int material_minute_tv = 2131362416;
    public static final int material_textinput_timepicker = 2131362417;
    public static final int material_timepicker_cancel_button = 2131362418;
    public static final int material_timepicker_container = 2131362419;
    public static final int material_timepicker_edit_text = 2131362420;
    public static final int material_timepicker_mode_button = 2131362421;
    public static final int material_timepicker_ok_button = 2131362422;
    public static final int material_timepicker_view = 2131362423;
    public static final int material_value_index = 2131362424;
    public static final int matrix = 2131362425;
    public static final int media = 2131362426;
    public static final int mediaViewPlaceholder = 2131362427;
    public static final int media_actions = 2131362428;
    public static final int media_controller_compat_view_tag = 2131362429;
    public static final int media_view = 2131362430;
    public static final int message = 2131362431;
    public static final int messenger_send_button = 2131362432;
    public static final int middle = 2131362433;
    public static final int mini = 2131362434;
    public static final int month_grid = 2131362435;
    public static final int month_navigation_bar = 2131362436;
    public static final int month_navigation_fragment_toggle = 2131362437;
    public static final int month_navigation_next = 2131362438;
    public static final int month_navigation_previous = 2131362439;
    public static final int month_title = 2131362440;
    public static final int more_app_animation = 2131362441;
    public static final int motion_base = 2131362442;
    /**
     * The mp_ fields hold 2131362443 to 2131362452. The two mpc_ fields continue at 2131362453 and
     * 2131362454, because the c in mpc sorts after the underscore in mp_.
     */
    public static final int mp_btn_confirm = 2131362443;
    public static final int mp_checkable = 2131362444;
    public static final int mp_color = 2131362445;
    public static final int mp_icon = 2131362446;
    public static final int mp_right_value = 2131362447;
    public static final int mp_seekbar = 2131362448;
    public static final int mp_summary = 2131362449;
    public static final int mp_text_input = 2131362450;
    public static final int mp_title = 2131362451;
    public static final int mp_value = 2131362452;
    public static final int mpc_container = 2131362453;
    public static final int mpc_title = 2131362454;
    public static final int mrec_ad_view_container = 2131362455;
    public static final int mrec_control_button = 2131362456;
    public static final int mrec_control_view = 2131362457;
    public static final int mtrl_anchor_parent = 2131362458;
    public static final int mtrl_calendar_day_selector_frame = 2131362459;
    public static final int mtrl_calendar_days_of_week = 2131362460;
    public static final int mtrl_calendar_frame = 2131362461;
    public static final int mtrl_calendar_main_pane = 2131362462;
    public static final int mtrl_calendar_months = 2131362463;
    public static final int mtrl_calendar_selection_frame = 2131362464;
    public static final int mtrl_calendar_text_input_frame = 2131362465;
    public static final int mtrl_calendar_year_selector_frame = 2131362466;
    public static final int mtrl_card_checked_layer_id = 2131362467;
    public static final int mtrl_child_content_container = 2131362468;
    public static final int mtrl_internal_children_alpha_tag = 2131362469;
    public static final int mtrl_motion_snapshot_view = 2131362470;
    public static final int mtrl_picker_fullscreen = 2131362471;
    public static final int mtrl_picker_header = 2131362472;
    public static final int mtrl_picker_header_selection_text = 2131362473;
    public static final int mtrl_picker_header_title_and_selection = 2131362474;
    public static final int mtrl_picker_header_toggle = 2131362475;
    public static final int mtrl_picker_text_input_date = 2131362476;
    public static final int mtrl_picker_text_input_range_end = 2131362477;
    public static final int mtrl_picker_text_input_range_start = 2131362478;
    public static final int mtrl_picker_title_text = 2131362479;
    public static final int mtrl_view_tag_bottom_padding = 2131362480;
    public static final int multiply = 2131362481;
    public static final int mute = 2131362482;
    public static final int na_ad = 2131362483;
    public static final int na_icon = 2131362484;
    public static final int na_media = 2131362485;
    public static final int na_title = 2131362486;
    public static final int na_view = 2131362487;
    public static final int native_ad_body = 2131362488;
    public static final int native_ad_call_to_action = 2131362489;
    public static final int native_ad_content_linear_layout = 2131362490;
    public static final int native_ad_icon = 2131362491;
    public static final int native_ad_media = 2131362492;
    public static final int native_ad_social_context = 2131362493;
    public static final int native_ad_sponsored_label = 2131362494;
    public static final int native_ad_title = 2131362495;
    public static final int native_ad_unit = 2131362496;
    /**
     * native_ad_view1 through native_ad_view5 hold 2131362497 to 2131362501.
     * native_ad_view_container follows at 2131362502.
     */
    public static final int native_ad_view1 = 2131362497;
    public static final int native_ad_view2 = 2131362498;
    public static final int native_ad_view3 = 2131362499;
    public static final int native_ad_view4 = 2131362500;
    public static final int native_ad_view5 = 2131362501;
    public static final int native_ad_view_container = 2131362502;
    public static final int native_ads = 2131362503;
    public static final int native_advertiser_text_view = 2131362504;
    public static final int native_body_text_view = 2131362505;
    public static final int native_control_button = 2131362506;
    public static final int native_control_view = 2131362507;
    public static final int native_cta_button = 2131362508;
    public static final int native_icon_and_text_layout = 2131362509;
    public static final int native_icon_image_view = 2131362510;
    public static final int native_icon_view = 2131362511;
    public static final int native_install = 2131362512;
    public static final int native_leader_icon_and_text_layout = 2131362513;
    public static final int native_media_content_view = 2131362514;
    public static final int native_title_text_view = 2131362515;
    public static final int nativeads = 2131362516;
    public static final int nav_about = 2131362517;
    public static final int nav_exit_app = 2131362518;
    public static final int nav_feedback = 2131362519;
    public static final int nav_icon = 2131362520;
    public static final int nav_more_Apps = 2131362521;
    public static final int nav_onboards = 2131362522;
    public static final int nav_rate_us = 2131362523;
    public static final int nav_saved_translation = 2131362524;
    public static final int nav_setting = 2131362525;
    public static final int nav_share_app = 2131362526;
    public static final int navigation_bar_item_active_indicator_view = 2131362527;
    public static final int navigation_bar_item_icon_container = 2131362528;
    public static final int navigation_bar_item_icon_view = 2131362529;
    public static final int navigation_bar_item_labels_group = 2131362530;
    public static final int navigation_bar_item_large_label_view = 2131362531;
    public static final int navigation_bar_item_small_label_view = 2131362532;
    public static final int navigation_header_container = 2131362533;
    public static final int nestedScrollView = 2131362534;
    public static final int never = 2131362535;
    public static final int never_display = 2131362536;
    public static final int noScroll = 2131362537;
    public static final int no_internet_img_1 = 2131362538;
    public static final int no_internet_img_2 = 2131362539;
    /**
     * Blank final given 2131362540, between no_internet_img_2 (2131362539) and none (2131362541).
     */
    public static final int no_translation;
    public static final int none = 2131362541;
    public static final int normal = 2131362542;
    public static final int notShow = 2131362543;
    public static final int notification_background = 2131362544;
    public static final int notification_main_column = 2131362545;
    public static final int notification_main_column_container = 2131362546;
    public static final int off = 2131362547;
    public static final int on = 2131362548;
    public static final int onAttachStateChangeListener = 2131362549;
    public static final int onBottom = 2131362550;
    public static final int onDateChanged = 2131362551;
    public static final int onRight = 2131362552;
    public static final int one = 2131362553;
    public static final int open_graph = 2131362554;
    public static final int options_view = 2131362555;
    public static final int outline = 2131362556;
    public static final int outward = 2131362557;
    public static final int packed = 2131362558;
    public static final int page = 2131362559;
    public static final int parallax = 2131362560;
    public static final int parent = 2131362561;
    public static final int parentLayout = 2131362562;
    public static final int parentPanel = 2131362563;
    public static final int parentPro = 2131362564;
    public static final int parentRelative = 2131362565;
    public static final int parent_center = 2131362566;
    public static final int parent_layout = 2131362567;
    public static final int parent_matrix = 2131362568;
    public static final int password_toggle = 2131362569;
    public static final int paste_imageview_rel = 2131362570;
    public static final int path = 2131362571;
    public static final int pathRelative = 2131362572;
    /**
     * Blank final given 2131362573, between pathRelative (2131362572) and peekHeight (2131362574).
     */
    public static final int pb_saved_activity_loader;
    public static final int peekHeight = 2131362574;
    public static final int percent = 2131362575;
    public static final int pin = 2131362576;
    public static final int play = 2131362577;
    public static final int playButton = 2131362578;
    public static final int playGameTextView = 2131362579;
    public static final int play_icon = 2131362580;
    public static final int position = 2131362581;
    public static final int postLayout = 2131362582;
    public static final int premimum_feature_details = 2131362583;
    public static final int primary_lang_heading = 2131362584;
    public static final int primimum_feature_text = 2131362585;
    public static final int privacy = 2131362586;
    public static final int privacy_icon = 2131362587;
    public static final int privacy_icon_container = 2131362588;
    /**
     * progressBar (2131362589) and progress_bar (2131362590) are distinct ids.
     */
    public static final int progressBar = 2131362589;
    public static final int progress_bar = 2131362590;
    public static final int progress_circular = 2131362591;
    public static final int progress_horizontal = 2131362592;
    public static final int progress_text = 2131362593;
    public static final int purchased_billing_icon = 2131362594;
    public static final int radio = 2131362595;
    public static final int rate_app_animation = 2131362596;
    public static final int rating = 2131362597;
    public static final int ratingBar = 2131362598;
    public static final int ratingBar1 = 2131362599;
    public static final int ratio = 2131362600;
    /**
     * The eight rb_ blank finals take 2131362601 to 2131362608 in name order, not in any order of
     * meaning. For the speed fields that gives fast 2131362605, normal 2131362606 and slow
     * 2131362607, so mapping a speed to an offset must follow this alphabetical order.
     */
    public static final int rb_black_theme;
    public static final int rb_blue_theme;
    public static final int rb_speak_voice_female;
    public static final int rb_speak_voice_male;
    public static final int rb_voice_speed_fast;
    public static final int rb_voice_speed_normal;
    public static final int rb_voice_speed_slow;
    public static final int rb_white_theme;
    public static final int read_translation_toolbar = 2131362609;
    public static final int read_view = 2131362610;
    public static final int rectangles = 2131362611;
    public static final int recycler_view = 2131362612;
    public static final int rel_sort = 2131362613;
    public static final int relativeLayout = 2131362614;
    public static final int remindlinear = 2131362615;
    public static final int restart = 2131362616;
    public static final int restartLater = 2131362617;
    public static final int restartNow = 2131362618;
    public static final int reverse = 2131362619;
    public static final int reverseSawtooth = 2131362620;
    public static final int rewarded_control_button = 2131362621;
    public static final int rewarded_control_view = 2131362622;
    public static final int rewarded_interstitial_control_button = 2131362623;
    public static final int rewarded_interstitial_control_view = 2131362624;
    /**
     * rg_card4 through rg_card6 are blank finals given 2131362625 to 2131362627.
     */
    public static final int rg_card4;
    public static final int rg_card5;
    public static final int rg_card6;
    public static final int right = 2131362628;
    public static final int rightToLeft = 2131362629;
    public static final int right_icon = 2131362630;
    public static final int right_side = 2131362631;
    public static final int rl = 2131362632;
    /**
     * Blank final given 2131362633. rl_animation_layout, declared next, stays inline at
     * 2131362634.
     */
    public static final int rl_animation;
    public static final int rl_animation_layout = 2131362634;
    public static final int rl_billing_icon = 2131362635;
    public static final int rl_blank_view = 2131362636;
    /**
     * rl_bottom and rl_bottom_layout get 2131362637 and 2131362638 in the static block.
     * rl_bottom_left_arrow keeps its inline 2131362639, and rl_bottom_right_arrow gets 2131362640.
     */
    public static final int rl_bottom;
    public static final int rl_bottom_layout;
    public static final int rl_bottom_left_arrow = 2131362639;
    public static final int rl_bottom_right_arrow;
    public static final int rl_camera_primary_dropdown = 2131362641;
    public static final int rl_camera_target_dropdown = 2131362642;
    /**
     * rl_cancel and the two rl_card1_ fields after it receive 2131362643 through 2131362645.
     */
    public static final int rl_cancel;
    public static final int rl_card1_primary_lang;
    public static final int rl_card1_target_lang;
    public static final int rl_card2_heading = 2131362646;
    public static final int rl_card3_heading = 2131362647;
    /**
     * The three heading blank finals for cards 4 to 6 take 2131362648 to 2131362650.
     * rl_card2_heading and rl_card3_heading above are inline at 2131362646 and 2131362647.
     */
    public static final int rl_card4_heading;
    public static final int rl_card5_heading;
    public static final int rl_card6_heading;
    public static final int rl_checkbox_layout = 2131362651;
    public static final int rl_default_more_apps = 2131362652;
    public static final int rl_dummy_primary_layout = 2131362653;
    public static final int rl_dummy_seconary_layout = 2131362654;
    public static final int rl_editor_top_layout = 2131362655;
    public static final int rl_lang_selection_gif = 2131362656;
    public static final int rl_our_apps = 2131362657;
    public static final int rl_parentPro = 2131362658;
    /**
     * Blank final given 2131362659. rl_parentPro (2131362658) sorts ahead of it because the
     * capital P has a lower code than the underscore. parent_layout and parentLayout are yet other
     * ids.
     */
    public static final int rl_parent_layout;
    public static final int rl_price = 2131362660;
    /**
     * rl_primary_anim_layout (2131362661) and rl_primary_card (2131362662) are blank finals.
     * rl_primary_card_one is inline at 2131362663, after which rl_primary_lang and
     * rl_primary_lang_dropdown get 2131362664 and 2131362665.
     */
    public static final int rl_primary_anim_layout;
    public static final int rl_primary_card;
    public static final int rl_primary_card_one = 2131362663;
    public static final int rl_primary_lang;
    public static final int rl_primary_lang_dropdown;
    public static final int rl_primary_lang_layout = 2131362666;
    public static final int rl_privacy_policy = 2131362667;
    /**
     * The three rl_read_ layout fields get 2131362668 to 2131362670 in the static block.
     */
    public static final int rl_read_copy_layout;
    public static final int rl_read_listen_layout;
    public static final int rl_read_share_layout;
    public static final int rl_readtrans_top_layout = 2131362671;
    public static final int rl_saved_text_layout_icon = 2131362672;
    /**
     * rl_saved_translation gets 2131362673 and rl_secondary_card gets 2131362674.
     * rl_saved_text_layout_icon before them is inline at 2131362672.
     */
    public static final int rl_saved_translation;
    public static final int rl_secondary_card;
    public static final int rl_select_lang = 2131362675;
    /**
     * Blank final given 2131362676. It sorts before rl_settings (2131362677) because the
     * underscore's code is lower than that of the letter s.
     */
    public static final int rl_setting_card1_title;
    public static final int rl_settings;
    public static final int rl_shuffle_layout = 2131362678;
    /**
     * rl_speech gets 2131362679. The three rl_target_ blank finals after rl_shuffle... rather, the
     * rl_target_ anim, lang and dropdown blank finals take 2131362680 to 2131362682.
     */
    public static final int rl_speech;
    public static final int rl_target_anim_layout;
    public static final int rl_target_lang;
    public static final int rl_target_lang_dropdown;
    public static final int rl_target_lang_layout = 2131362683;
    public static final int rl_terms_of_service = 2131362684;
    public static final int rl_top = 2131362685;
    public static final int rl_top_layout = 2131362686;
    /**
     * Blank final given 2131362687. rl_watch_video, two fields below, gets 2131362689.
     */
    public static final int rl_translate;
    public static final int rl_version_number = 2131362688;
    public static final int rl_watch_video;
    public static final int rl_website = 2131362690;
    public static final int root = 2131362691;
    public static final int rounded = 2131362692;
    public static final int row_index_key = 2131362693;
    public static final int rv_recyclerview = 2131362694;
    public static final int rv_saved_recyclerview = 2131362695;
    public static final int rv_saved_translation = 2131362696;
    public static final int save_non_transition_alpha = 2131362697;
    public static final int save_overlay_view = 2131362698;
    public static final int saved_translation_toolbar = 2131362699;
    public static final int saved_view = 2131362700;
    public static final int sawtooth = 2131362701;
    /**
     * The card2 switch keeps its inline 2131362702, while the card3 switch is a blank final given
     * 2131362703.
     */
    public static final int sc_card2_switch = 2131362702;
    public static final int sc_card3_switch;
    public static final int scale = 2131362704;
    public static final int screen = 2131362705;
    public static final int scroll = 2131362706;
    public static final int scrollIndicatorDown = 2131362707;
    public static final int scrollIndicatorUp = 2131362708;
    public static final int scrollView;
    public static final int scrollable = 2131362710;
    public static final int search_badge = 2131362711;
    public static final int search_bar = 2131362712;
    public static final int search_button = 2131362713;
    public static final int search_close_btn = 2131362714;
    public static final int search_edit_frame = 2131362715;
    public static final int search_go_btn = 2131362716;
    public static final int search_mag_icon = 2131362717;
    public static final int search_plate = 2131362718;
    public static final int search_src_text = 2131362719;
    public static final int search_voice_btn = 2131362720;
    public static final int secondTile = 2131362721;
    public static final int seekbar = 2131362722;
    public static final int seekbar_value = 2131362723;
    public static final int select_dialog_listview = 2131362724;
    public static final int selected = 2131362725;
    public static final int selection_type = 2131362726;
    public static final int seprator = 2131362727;
    public static final int setting_toolbar = 2131362728;
    public static final int setting_view = 2131362729;
    public static final int shortcut = 2131362730;
    public static final int showCustom = 2131362731;
    public static final int showHome = 2131362732;
    public static final int showTitle = 2131362733;
    public static final int show_asset_value = 2131362734;
    public static final int show_mrec_button = 2131362735;
    public static final int show_native_button = 2131362736;
    public static final int show_server_value = 2131362737;
    public static final int shuffle_layout_icon = 2131362738;
    public static final int sin = 2131362739;
    public static final int skipCollapsed = 2131362740;
    public static final int slide = 2131362741;
    public static final int small = 2131362742;
    public static final int smallRoot = 2131362743;
    public static final int snackbar_action = 2131362744;
    public static final int snackbar_text = 2131362745;
    public static final int snap = 2131362746;
    public static final int snapMargins = 2131362747;
    public static final int software = 2131362748;
    public static final int spacer = 2131362749;
    public static final int special_effects_controller_view_tag = 2131362750;
    public static final int spherical_gl_surface_view = 2131362751;
    public static final int spinner = 2131362752;
    public static final int spline = 2131362753;
    public static final int split_action_bar = 2131362754;
    public static final int spread = 2131362755;
    public static final int spread_inside = 2131362756;
    public static final int square = 2131362757;
    public static final int src_atop = 2131362758;
    public static final int src_in = 2131362759;
    public static final int src_over = 2131362760;
    public static final int srn_root_layout = 2131362761;
    public static final int standard = 2131362762;
    public static final int start = 2131362763;
    public static final int startHorizontal = 2131362764;
    public static final int startLayout = 2131362765;
    public static final int startToEnd = 2131362766;
    public static final int startVertical = 2131362767;
    public static final int staticLayout = 2131362768;
    public static final int staticPostLayout = 2131362769;
    public static final int status_bar_latest_event_content = 2131362770;
    public static final int status_textview = 2131362771;
    public static final int stop = 2131362772;
    public static final int stretch = 2131362773;
    public static final int strokeRipple = 2131362774;
    public static final int submenuarrow = 2131362775;
    public static final int submit_area = 2131362776;
    public static final int submitlinear = 2131362777;
    public static final int subs_now = 2131362778;
    public static final int subscriptions = 2131362779;
    public static final int suggested_apps_title = 2131362780;
    public static final int surface_camera_preview = 2131362781;
    public static final int surface_view = 2131362782;
    public static final int switchWidget = 2131362783;
    public static final int tabMode = 2131362784;
    public static final int tag_accessibility_actions = 2131362785;
    public static final int tag_accessibility_clickable_spans = 2131362786;
    public static final int tag_accessibility_heading = 2131362787;
    public static final int tag_accessibility_pane_title = 2131362788;
    public static final int tag_on_apply_window_listener = 2131362789;
    public static final int tag_on_receive_content_listener = 2131362790;
    public static final int tag_on_receive_content_mime_types = 2131362791;
    public static final int tag_screen_reader_focusable = 2131362792;
    public static final int tag_state_description = 2131362793;
    public static final int tag_transition_group = 2131362794;
    public static final int tag_unhandled_key_event_manager = 2131362795;
    public static final int tag_unhandled_key_listeners = 2131362796;
    public static final int tag_window_insets_animation_callback = 2131362797;
    public static final int target_lang_heading = 2131362798;
    public static final int test_checkbox_android_button_tint = 2131362799;
    public static final int test_checkbox_app_button_tint = 2131362800;
    public static final int test_radiobutton_android_button_tint = 2131362801;
    public static final int test_radiobutton_app_button_tint = 2131362802;
    public static final int text = 2131362803;
    public static final int text2 = 2131362804;
    public static final int textEnd = 2131362805;
    public static final int textSpacerNoButtons = 2131362806;
    public static final int textSpacerNoTitle = 2131362807;
    public static final int textStart = 2131362808;
    public static final int textTop = 2131362809;
    public static final int textViewPrint = 2131362810;
    public static final int textWatcher = 2131362811;
    public static final int text_input_end_icon = 2131362812;
    public static final int text_input_error_icon = 2131362813;
    public static final int text_input_start_icon = 2131362814;
    public static final int text_layout = 2131362815;
    public static final int textinput_counter = 2131362816;
    public static final int textinput_error = 2131362817;
    public static final int textinput_helper_text = 2131362818;
    public static final int textinput_placeholder = 2131362819;
    public static final int textinput_prefix_text = 2131362820;
    public static final int textinput_suffix_text = 2131362821;
    public static final int texture_view = 2131362822;
    public static final int thumb = 2131362823;
    public static final int time = 2131362824;
    public static final int timer = 2131362825;
    public static final int title = 2131362826;
    public static final int title1 = 2131362827;
    public static final int title2 = 2131362828;
    public static final int title3 = 2131362829;
    public static final int title4 = 2131362830;
    public static final int title5 = 2131362831;
    public static final int titleDividerNoCustom = 2131362832;
    public static final int title_template = 2131362833;
    public static final int toggle = 2131362834;
    /**
     * Blank final given 2131362835. It is distinct from main_toolbar, mToolbar, mToolBar and from
     * toolbar_title (2131362836).
     */
    public static final int toolbar;
    public static final int toolbar_title = 2131362836;
    public static final int top = 2131362837;
    public static final int topPanel = 2131362838;
    public static final int touch_outside = 2131362839;
    public static final int transitionToEnd = 2131362840;
    public static final int transitionToStart = 2131362841;
    public static final int transition_current_scene = 2131362842;
    public static final int transition_layout_save = 2131362843;
    public static final int transition_position = 2131362844;
    public static final int transition_scene_layoutid_cache = 2131362845;
    public static final int transition_transform = 2131362846;
    /**
     * Blank final given 2131362847, between transition_transform (2131362846) and triangle
     * (2131362848).
     */
    public static final int translate_text;
    public static final int triangle = 2131362848;
    public static final int tv1 = 2131362849;
    public static final int tv2 = 2131362850;
    public static final int tvPrivacy = 2131362851;
    public static final int tvRateDescription = 2131362852;
    public static final int tvTerms = 2131362853;
    /**
     * tv_Header (2131362854) and tv_header (2131362875) are separate ids. The capital H places
     * this one before every lowercase tv_ name.
     */
    public static final int tv_Header = 2131362854;
    public static final int tv_Privacy_Policy = 2131362855;
    public static final int tv_Version_Name = 2131362856;
    /**
     * Blank final given 2131362857, between tv_Version_Name (2131362856) and tv_appversion
     * (2131362858).
     */
    public static final int tv_all_selction;
    public static final int tv_appversion = 2131362858;
    public static final int tv_bottomsheet_title = 2131362859;
    public static final int tv_camera_primary = 2131362860;
    public static final int tv_camera_target = 2131362861;
    /**
     * The two card1 heading fields get 2131362862 and 2131362863 in the static block.
     * tv_card1_pri_anim is inline at 2131362864. The next three blank finals take 2131362865 to
     * 2131362867, and tv_card2_tar_anim is inline at 2131362868.
     */
    public static final int tv_card1_heading_primary;
    public static final int tv_card1_heading_target;
    public static final int tv_card1_pri_anim = 2131362864;
    public static final int tv_card1_pri_lang;
    public static final int tv_card1_sec_lang;
    public static final int tv_card2_sec_lang;
    public static final int tv_card2_tar_anim = 2131362868;
    /**
     * Blank final given 2131362869, between tv_card2_tar_anim (2131362868) and tv_congrats
     * (2131362870).
     */
    public static final int tv_check_connection;
    public static final int tv_congrats = 2131362870;
    public static final int tv_description = 2131362871;
    public static final int tv_editor_text = 2131362872;
    public static final int tv_editor_trans_lang = 2131362873;
    public static final int tv_follow_us = 2131362874;
    public static final int tv_header = 2131362875;
    public static final int tv_lang_code = 2131362876;
    public static final int tv_lang_name = 2131362877;
    /**
     * This field and the target field after it get 2131362878 and 2131362879 in the static block.
     */
    public static final int tv_langauge_screen_primary;
    public static final int tv_langauge_screen_target;
    public static final int tv_manage_subscription = 2131362880;
    public static final int tv_message = 2131362881;
    public static final int tv_more_subtitle = 2131362882;
    public static final int tv_more_title = 2131362883;
    public static final int tv_negative = 2131362884;
    public static final int tv_ok = 2131362885;
    public static final int tv_other_plans = 2131362886;
    public static final int tv_our_apps = 2131362887;
    public static final int tv_please_turn_off = 2131362888;
    public static final int tv_please_turn_on = 2131362889;
    public static final int tv_positive = 2131362890;
    public static final int tv_price = 2131362891;
    public static final int tv_price_pro = 2131362892;
    public static final int tv_price_subs = 2131362893;
    /**
     * tv_primary_animationview and tv_primary_lang are blank finals given 2131362894 and
     * 2131362895.
     */
    public static final int tv_primary_animationview;
    public static final int tv_primary_lang;
    public static final int tv_pro_subtitle = 2131362896;
    public static final int tv_pro_title = 2131362897;
    public static final int tv_query = 2131362898;
    /**
     * Blank final given 2131362899, between tv_query (2131362898) and tv_saved_successfully
     * (2131362900).
     */
    public static final int tv_read_trans_lang;
    public static final int tv_saved_successfully = 2131362900;
    public static final int tv_saved_text_lang = 2131362901;
    public static final int tv_saved_text_target_lang = 2131362902;
    public static final int tv_saved_text_title = 2131362903;
    /**
     * The two tv_select_ fields and tv_selected take 2131362904 to 2131362906 in the static block.
     */
    public static final int tv_select_primary_lang;
    public static final int tv_select_target_lang;
    public static final int tv_selected;
    /**
     * tv_subTitle (2131362907) and tv_subtitle (2131362908) differ only in the case of one letter
     * but are distinct ids.
     */
    public static final int tv_subTitle = 2131362907;
    public static final int tv_subtitle = 2131362908;
    /**
     * tv_target_animationview and tv_target_lang are blank finals given 2131362909 and 2131362910.
     */
    public static final int tv_target_animationview;
    public static final int tv_target_lang;
    public static final int tv_terms_of_service = 2131362911;
    public static final int tv_title = 2131362912;
    public static final int tv_title_sub = 2131362913;
    public static final int tv_view = 2131362914;
    public static final int tv_website = 2131362915;
    public static final int txt_ad = 2131362916;
    /**
     * txt_daily_limit gets 2131362917 and txt_dont_sweat gets 2131362918, so txt_exit below stays
     * inline at 2131362919.
     */
    public static final int txt_daily_limit;
    public static final int txt_dont_sweat;
    public static final int txt_exit = 2131362919;
    public static final int txt_header = 2131362920;
    public static final int txt_how_purchase_plan = 2131362921;
    /**
     * txt_input_limit, txt_limit and txt_limit_character get 2131362922 to 2131362924.
     * txt_limit_exceed is inline at 2131362925, and txt_limit_exceed_desc then gets 2131362926.
     */
    public static final int txt_input_limit;
    public static final int txt_limit;
    public static final int txt_limit_character;
    public static final int txt_limit_exceed = 2131362925;
    public static final int txt_limit_exceed_desc;
    public static final int txt_more_character = 2131362927;
    public static final int txt_need = 2131362928;
    public static final int txt_premium_user = 2131362929;
    public static final int txt_saved_tranlation = 2131362930;
    public static final int txt_steps_purchase_plan = 2131362931;
    public static final int txt_steps_watch_ad = 2131362932;
    /**
     * The seven blank finals from here through txt_watch_video take 2131362933 to 2131362939
     * without a gap.
     */
    public static final int txt_subs_plan_month;
    public static final int txt_subs_plan_price;
    public static final int txt_subscription_plan;
    public static final int txt_toolbar_pri_lang;
    public static final int txt_toolbar_target_lang;
    public static final int txt_view_all;
    public static final int txt_watch_video;
    public static final int unchecked = 2131362940;
    public static final int uniform = 2131362941;
    public static final int unknown = 2131362942;
    public static final int unlabeled = 2131362943;
    public static final int up = 2131362944;
    public static final int useLogo = 2131362945;
    public static final int v_center = 2131362946;
    public static final int v_view = 2131362947;
    public static final int vertical = 2131362948;
    public static final int video_decoder_gl_surface_view = 2131362949;
    public static final int view = 2131362950;
    public static final int view_offset_helper = 2131362951;
    public static final int view_tree_lifecycle_owner = 2131362952;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362953;
    public static final int view_tree_saved_state_registry_owner = 2131362954;
    public static final int view_tree_view_model_store_owner = 2131362955;
    public static final int visible = 2131362956;
    public static final int visible_removing_fragment_view_tag = 2131362957;
    /**
     * Blank final given 2131362958, between visible_removing_fragment_view_tag (2131362957) and
     * webView (2131362959).
     */
    public static final int waveview;
    public static final int webView = 2131362959;
    public static final int website = 2131362960;
    public static final int when_playing = 2131362961;
    public static final int wide = 2131362962;
    public static final int wide_image = 2131362963;
    public static final int withText = 2131362964;
    public static final int withinBounds = 2131362965;
    public static final int wrap = 2131362966;
    public static final int wrap_content = 2131362967;
    public static final int zero_corner_chip = 2131362968;
    /**
     * Largest value in the class. The span from 2131361792 to 2131362969 holds 1178 numbers, the
     * same as the count of fields declared here.
     */
    public static final int zoom = 2131362969;

    static {
        // Runs once when the JVM initializes the class, after the inline field initializers above,
        // since static initializers execute in text order. Each blank final must be assigned
        // exactly once on this path, or the class does not compile. The assignments follow
        // declaration order, and each value fills the gap its field left in the inline run: this
        // first one, 2131361887, lands between 2131361886 and 2131361888.
        ads_language_activity = 2131361887;
        ads_readtrans_activity = 2131361889;
        ads_savedtrans_activity = 2131361890;
        ads_setting_activity = 2131361891;
        ads_translation_activity = 2131361892;
        adsdashboard = 2131361894;
        // btn_ok and btn_pro take the two numbers skipped between btn_mobile_data_on (2131361964)
        // and btn_subtext (2131361967).
        btn_ok = 2131361965;
        btn_pro = 2131361966;
        btn_watch_video = 2131361969;
        button_read_trans_save = 2131361975;
        // The only static-block value between cross_prompt and custom. Its neighbours hold
        // 2131362050 and 2131362052.
        cross_ripple = 2131362051;
        dash_card2_copy_icon = 2131362066;
        dash_card2_save_icon = 2131362067;
        dash_card2_share_icon = 2131362068;
        dash_card2_whatsapp_icon = 2131362069;
        dash_cross_icon = 2131362070;
        // Last of the six consecutive dash_ assignments. The next assignment, dash_output_text,
        // jumps two ahead to 2131362074 because the two inline dash_mic_icon fields hold
        // 2131362072 and 2131362073.
        dash_input_text = 2131362071;
        dash_output_text = 2131362074;
        dash_speak_icon = 2131362075;
        edit_input_text = 2131362118;
        editor_translation_toolbar = 2131362120;
        et_read_trans_text = 2131362129;
        input_text = 2131362275;
        iv_ads_icon = 2131362287;
        iv_back = 2131362289;
        iv_card1_arrow = 2131362292;
        iv_card4_arrow = 2131362293;
        iv_card5_arrow = 2131362294;
        iv_card6_arrow = 2131362295;
        iv_change_lang_icon = 2131362296;
        iv_lang_translator = 2131362315;
        iv_mic_icon = 2131362317;
        iv_pro = 2131362320;
        iv_read_delete = 2131362325;
        iv_read_translation_back = 2131362326;
        iv_save_activity_delete = 2131362327;
        iv_save_activity_selection = 2131362328;
        iv_save_activity_unselection = 2131362329;
        iv_saved_translation_back = 2131362332;
        iv_setting_back = 2131362333;
        iv_setting_select_prilang = 2131362334;
        iv_setting_select_translang = 2131362335;
        // Unlike its neighbours in this block, this value is not one above the field declared just
        // before main_card. It sits after main_framelayout_title and main_textview_title, which
        // are declared later but hold 2131362399 and 2131362400.
        main_card = 2131362401;
        no_translation = 2131362540;
        pb_saved_activity_loader = 2131362573;
        // Consecutive values for the eight rb_ fields, assigned in the same alphabetical order as
        // their declarations.
        rb_black_theme = 2131362601;
        rb_blue_theme = 2131362602;
        rb_speak_voice_female = 2131362603;
        rb_speak_voice_male = 2131362604;
        rb_voice_speed_fast = 2131362605;
        rb_voice_speed_normal = 2131362606;
        rb_voice_speed_slow = 2131362607;
        rb_white_theme = 2131362608;
        rg_card4 = 2131362625;
        rg_card5 = 2131362626;
        rg_card6 = 2131362627;
        // rl_animation here and rl_bottom two lines down are separated by 2131362634 to
        // 2131362636, which belong to inline rl_ fields.
        rl_animation = 2131362633;
        rl_bottom = 2131362637;
        rl_bottom_layout = 2131362638;
        rl_bottom_right_arrow = 2131362640;
        rl_cancel = 2131362643;
        rl_card1_primary_lang = 2131362644;
        rl_card1_target_lang = 2131362645;
        rl_card4_heading = 2131362648;
        rl_card5_heading = 2131362649;
        rl_card6_heading = 2131362650;
        rl_parent_layout = 2131362659;
        rl_primary_anim_layout = 2131362661;
        rl_primary_card = 2131362662;
        rl_primary_lang = 2131362664;
        rl_primary_lang_dropdown = 2131362665;
        rl_read_copy_layout = 2131362668;
        rl_read_listen_layout = 2131362669;
        rl_read_share_layout = 2131362670;
        // Takes 2131362673, one above rl_saved_text_layout_icon's inline 2131362672.
        rl_saved_translation = 2131362673;
        rl_secondary_card = 2131362674;
        rl_setting_card1_title = 2131362676;
        rl_settings = 2131362677;
        rl_speech = 2131362679;
        rl_target_anim_layout = 2131362680;
        rl_target_lang = 2131362681;
        rl_target_lang_dropdown = 2131362682;
        rl_translate = 2131362687;
        rl_watch_video = 2131362689;
        sc_card3_switch = 2131362703;
        // scrollView's 2131362709 falls between scrollIndicatorUp (2131362708) and scrollable
        // (2131362710).
        scrollView = 2131362709;
        // Gives toolbar 2131362835, one below the inline toolbar_title.
        toolbar = 2131362835;
        translate_text = 2131362847;
        tv_all_selction = 2131362857;
        tv_card1_heading_primary = 2131362862;
        tv_card1_heading_target = 2131362863;
        tv_card1_pri_lang = 2131362865;
        tv_card1_sec_lang = 2131362866;
        tv_card2_sec_lang = 2131362867;
        tv_check_connection = 2131362869;
        // These two fields get consecutive values, 2131362878 and 2131362879, matching their
        // adjacent declarations.
        tv_langauge_screen_primary = 2131362878;
        tv_langauge_screen_target = 2131362879;
        tv_primary_animationview = 2131362894;
        tv_primary_lang = 2131362895;
        tv_read_trans_lang = 2131362899;
        tv_select_primary_lang = 2131362904;
        tv_select_target_lang = 2131362905;
        tv_selected = 2131362906;
        tv_target_animationview = 2131362909;
        tv_target_lang = 2131362910;
        txt_daily_limit = 2131362917;
        txt_dont_sweat = 2131362918;
        txt_input_limit = 2131362922;
        txt_limit = 2131362923;
        txt_limit_character = 2131362924;
        txt_limit_exceed_desc = 2131362926;
        // Starts a run of seven consecutive assignments, up to txt_watch_video at 2131362939.
        // unchecked continues right after at the inline 2131362940.
        txt_subs_plan_month = 2131362933;
        txt_subs_plan_price = 2131362934;
        txt_subscription_plan = 2131362935;
        txt_toolbar_pri_lang = 2131362936;
        txt_toolbar_target_lang = 2131362937;
        txt_view_all = 2131362938;
        txt_watch_video = 2131362939;
        // Last assignment, 2131362958. After it every field has its value, so reads from other
        // classes see the ids given here.
        waveview = 2131362958;
    }
}
