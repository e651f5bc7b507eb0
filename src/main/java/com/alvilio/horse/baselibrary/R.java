package com.alvilio.horse.baselibrary;

public final class R {
    public static final class anim {
        private anim() {
        }

        public static final int animation_down_up_in_animation = 2130771980;
        public static final int animation_down_up_out_animation = 2130771981;
        public static final int protocol_shake = 2130772020;
        public static final int slide_in_left = 2130772021;
        public static final int slide_in_right = 2130772022;
        public static final int slide_out_left = 2130772023;
        public static final int slide_out_right = 2130772024;
        public static final int window_bottom_in = 2130772025;
        public static final int window_bottom_out = 2130772026;
        public static final int window_ios_in = 2130772027;
        public static final int window_ios_out = 2130772028;
        public static final int window_left_in = 2130772029;
        public static final int window_left_out = 2130772030;
        public static final int window_right_in = 2130772031;
        public static final int window_right_out = 2130772032;
        public static final int window_scale_in = 2130772033;
        public static final int window_scale_out = 2130772034;
        public static final int window_top_in = 2130772035;
        public static final int window_top_out = 2130772036;
    }

    public static final class attr {
        private attr() {
        }

        public static final int activeIConColor = 2130968615;
        public static final int activeTextColor = 2130968616;
        public static final int anchor_bg_color = 2130968627;
        public static final int anchor_bg_radius = 2130968628;
        public static final int anchor_color = 2130968629;
        public static final int anchor_radius = 2130968630;
        public static final int auto_select_effect = 2130968649;
        public static final int bar_leftDrawable = 2130968668;
        public static final int bar_leftDrawablePadding = 2130968669;
        public static final int bar_leftDrawableSize = 2130968670;
        public static final int bar_leftDrawableTint = 2130968671;
        public static final int bar_leftText = 2130968672;
        public static final int bar_leftTextColor = 2130968673;
        public static final int bar_leftTextHint = 2130968674;
        public static final int bar_leftTextSize = 2130968675;
        public static final int bar_lineDrawable = 2130968676;
        public static final int bar_lineMargin = 2130968677;
        public static final int bar_lineSize = 2130968678;
        public static final int bar_lineVisible = 2130968679;
        public static final int bar_rightDrawable = 2130968680;
        public static final int bar_rightDrawablePadding = 2130968681;
        public static final int bar_rightDrawableSize = 2130968682;
        public static final int bar_rightDrawableTint = 2130968683;
        public static final int bar_rightText = 2130968684;
        public static final int bar_rightTextColor = 2130968685;
        public static final int bar_rightTextHint = 2130968686;
        public static final int bar_rightTextSize = 2130968687;
        public static final int bar_width = 2130968688;
        public static final int bgShape = 2130968703;
        public static final int bg_color = 2130968704;
        public static final int childSpacing = 2130968774;
        public static final int childSpacingForLastRow = 2130968775;
        public static final int circle_height = 2130968797;
        public static final int circle_width = 2130968798;
        public static final int dividerColor = 2130968953;
        public static final int dividerHeight = 2130968954;
        public static final int dividerPadding = 2130968958;
        public static final int flow = 2130969049;
        public static final int gravity = 2130969088;
        public static final int iconSize = 2130969118;
        public static final int icon_margin_top = 2130969122;
        public static final int inputRegex = 2130969140;
        public static final int isIndicator = 2130969142;
        public static final int itemHorizontalMargin = 2130969149;
        public static final int itemVerticalMargin = 2130969175;
        public static final int labelBackground = 2130969181;
        public static final int labelGravity = 2130969183;
        public static final int labelTextColor = 2130969185;
        public static final int labelTextHeight = 2130969186;
        public static final int labelTextPadding = 2130969187;
        public static final int labelTextPaddingBottom = 2130969188;
        public static final int labelTextPaddingLeft = 2130969189;
        public static final int labelTextPaddingRight = 2130969190;
        public static final int labelTextPaddingTop = 2130969191;
        public static final int labelTextSize = 2130969192;
        public static final int labelTextWidth = 2130969193;
        public static final int lineColor = 2130969277;
        public static final int lineMargin = 2130969279;
        public static final int maxLines = 2130969353;
        public static final int maxRows = 2130969354;
        public static final int maxSelect = 2130969355;
        public static final int max_select = 2130969359;
        public static final int menuElevation = 2130969362;
        public static final int menuOffsetX = 2130969364;
        public static final int menuOffsetY = 2130969365;
        public static final int menuRadius = 2130969366;
        public static final int menuWidth = 2130969367;
        public static final int minSelect = 2130969372;
        public static final int presetIndex = 2130969477;
        public static final int progress_color1 = 2130969481;
        public static final int progress_color2 = 2130969482;
        public static final int progress_color3 = 2130969483;
        public static final int progress_max = 2130969484;
        public static final int recyclerHeight = 2130969500;
        public static final int recyclerLeft = 2130969501;
        public static final int recyclerRight = 2130969502;
        public static final int regexType = 2130969504;
        public static final int rowSpacing = 2130969515;
        public static final int rtl = 2130969516;
        public static final int selectType = 2130969545;
        public static final int selectedBgShape = 2130969548;
        public static final int selectedTextColor = 2130969549;
        public static final int showItemDivider = 2130969620;
        public static final int showLine = 2130969621;
        public static final int singleLine = 2130969630;
        public static final int textColor = 2130969820;
        public static final int textMaxLength = 2130969835;
        public static final int textSize = 2130969840;
        public static final int text_margin_bottom = 2130969842;
        public static final int unactiveIConColor = 2130969912;
        public static final int unactiveTextColor = 2130969913;
        public static final int wheelview_dividerColor = 2130969935;
        public static final int wheelview_dividerWidth = 2130969936;
        public static final int wheelview_gravity = 2130969937;
        public static final int wheelview_lineSpacingMultiplier = 2130969938;
        public static final int wheelview_textColorCenter = 2130969939;
        public static final int wheelview_textColorOut = 2130969940;
        public static final int wheelview_textSize = 2130969941;
        public static final int wordMargin = 2130969952;
    }

    public static final class color {
        private color() {
        }

        public static final int black10 = 2131099683;
        public static final int black20 = 2131099684;
        public static final int black25 = 2131099685;
        public static final int black26 = 2131099686;
        public static final int black40 = 2131099687;
        public static final int black5 = 2131099688;
        public static final int black60 = 2131099689;
        public static final int black70 = 2131099690;
        public static final int black80 = 2131099691;
        public static final int black90 = 2131099692;
        public static final int comm_line = 2131099710;
        public static final int comm_text_gray_dark = 2131099711;
        public static final int common_accent_color = 2131099712;
        public static final int common_cancel_text_color = 2131099713;
        public static final int common_confirm_text_color = 2131099714;
        public static final int sku_item_text_selector = 2131100315;
        public static final int text_grey = 2131100329;
        public static final int text_grey_press = 2131100330;
        public static final int text_white = 2131100331;
        public static final int transparent = 2131100334;
        public static final int white = 2131100335;
        public static final int white20 = 2131100336;
        public static final int white40 = 2131100337;
        public static final int white60 = 2131100338;
        public static final int white80 = 2131100339;
        public static final int white90 = 2131100340;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int _0dp = 2131165184;
        public static final int _10dp = 2131165185;
        public static final int _12dp = 2131165186;
        public static final int _12sp = 2131165187;
        public static final int _14sp = 2131165188;
        public static final int _15dp = 2131165189;
        public static final int _16dp = 2131165190;
        public static final int _16sp = 2131165191;
        public static final int _18sp = 2131165192;
        public static final int _1dp = 2131165193;
        public static final int _20dp = 2131165194;
        public static final int _20sp = 2131165195;
        public static final int _2dp = 2131165196;
        public static final int _30sp = 2131165197;
        public static final int _35dp = 2131165198;
        public static final int _3dp = 2131165199;
        public static final int _40dp = 2131165200;
        public static final int _50dp = 2131165201;
        public static final int _5dp = 2131165202;
        public static final int activity_horizontal_margin = 2131165285;
        public static final int activity_vertical_margin = 2131165286;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int checkbox_checked_ic = 2131230834;
        public static final int checkbox_disable_ic = 2131230835;
        public static final int checkbox_selector = 2131230836;
        public static final int checkbox_selector_item_normal = 2131230837;
        public static final int close_icon = 2131230840;
        public static final int compound_normal_ic = 2131230841;
        public static final int dialog_input_bg = 2131230848;
        public static final int dialog_loading_bg = 2131230849;
        public static final int ic_baseline_close_24 = 2131230875;
        public static final int input_delete_ic = 2131230908;
        public static final int item_bg = 2131230909;
        public static final int product_sku_close_selector = 2131230958;
        public static final int progress_bg = 2131230959;
        public static final int reminder_bg = 2131230961;
        public static final int reminder_bg_big = 2131230962;
        public static final int selector_flow_text = 2131230984;
        public static final int shap_back = 2131230993;
        public static final int shap_btn = 2131230997;
        public static final int shap_btn_gradient = 2131230998;
        public static final int shap_del_cer = 2131231007;
        public static final int shap_false_btn = 2131231009;
        public static final int shap_fz_rz = 2131231011;
        public static final int shap_medal_gz = 2131231020;
        public static final int shap_zj_rz = 2131231038;
        public static final int shape_down_cer = 2131231048;
        public static final int shape_flow_text_bg_normal = 2131231049;
        public static final int shape_flow_text_bg_press = 2131231050;
        public static final int shape_gradient = 2131231052;
        public static final int shape_gray_circle = 2131231053;
        public static final int shape_mine_rz_top = 2131231072;
        public static final int shape_run_kp_gradient = 2131231084;
        public static final int shape_running_finish = 2131231087;
        public static final int shape_up_version = 2131231101;
        public static final int shape_white = 2131231104;
        public static final int shape_white_16 = 2131231105;
        public static final int shape_white_radius = 2131231107;
        public static final int shape_white_top = 2131231108;
        public static final int sku_item_selector = 2131231110;
        public static final int transparent_selector = 2131231115;
    }

    public static final class id {
        private id() {
        }

        public static final int MULTI = 2131296264;
        public static final int NONE = 2131296266;
        public static final int ProgressBar = 2131296268;
        public static final int SINGLE = 2131296273;
        public static final int SINGLE_IRREVOCABLY = 2131296274;
        public static final int alertLookCau = 2131296433;
        public static final int alert_content = 2131296435;
        public static final int alert_view = 2131296436;
        public static final int align = 2131296437;
        public static final int auto = 2131296470;
        public static final int base_dialog_Kil_value = 2131296482;
        public static final int base_dialog_cancel_btn = 2131296483;
        public static final int base_dialog_confirm_btn = 2131296484;
        public static final int base_dialog_height_value = 2131296485;
        public static final int base_dialog_title = 2131296486;
        public static final int base_dialog_weight_value = 2131296487;
        public static final int base_versionName = 2131296488;
        public static final int btnCancel = 2131296507;
        public static final int btnChangeCer = 2131296510;
        public static final int btnCommit = 2131296513;
        public static final int btnDownCer = 2131296520;
        public static final int btnUpload = 2131296537;
        public static final int cardView = 2131296550;
        public static final int center = 2131296555;
        public static final int checkBox_icon = 2131296570;
        public static final int chinese = 2131296574;
        public static final int coilImage = 2131296594;
        public static final int coilImageCer = 2131296595;
        public static final int coilMedal = 2131296605;
        public static final int coilUploadFile = 2131296606;
        public static final int count = 2131296621;
        public static final int english = 2131296680;
        public static final int fill_parent = 2131296712;
        public static final int frameContent = 2131296731;
        public static final int icon = 2131296818;
        public static final int image = 2131296823;
        public static final int indicatorView = 2131296847;
        public static final int ivQrCode = 2131296870;
        public static final int iv_address_close = 2131296875;
        public static final int iv_new = 2131296882;
        public static final int iv_old = 2131296883;
        public static final int labelsView = 2131296892;
        public static final int left = 2131296894;
        public static final int linButton = 2131296902;
        public static final int line = 2131296912;
        public static final int line1 = 2131296913;
        public static final int lineContent = 2131296928;
        public static final int lineDown = 2131296932;
        public static final int lineProgress = 2131296970;
        public static final int lineShareFriend = 2131296978;
        public static final int lineShareWechat = 2131296979;
        public static final int llEmpty = 2131296997;
        public static final int llInternetError = 2131296998;
        public static final int ll_ui_container = 2131297002;
        public static final int magic_indicator = 2131297016;
        public static final int match_parent = 2131297026;
        public static final int mobile = 2131297063;
        public static final int name = 2131297106;
        public static final int nav_host_fragment_container = 2131297108;
        public static final int nonnull = 2131297125;
        public static final int number = 2131297131;
        public static final int pb_progress = 2131297159;
        public static final int re_title = 2131297188;
        public static final int recycler_view = 2131297201;
        public static final int right = 2131297212;
        public static final int root = 2131297218;
        public static final int ruler_height = 2131297223;
        public static final int ruler_weight = 2131297224;
        public static final int rv_address_tab = 2131297229;
        public static final int rv_date_day = 2131297230;
        public static final int rv_date_month = 2131297231;
        public static final int rv_date_year = 2131297232;
        public static final int rv_select_list = 2131297233;
        public static final int settingBarCerName = 2131297276;
        public static final int settingBarCompetitiveEvents = 2131297278;
        public static final int settingBarCompletionDate = 2131297280;
        public static final int settingBarGroup = 2131297284;
        public static final int settingBarName = 2131297291;
        public static final int settingBarPhone = 2131297297;
        public static final int settingBarTotalMileage = 2131297304;
        public static final int settingBarTotalTime = 2131297305;
        public static final int settingSex = 2131297309;
        public static final int tag_key_data = 2131297382;
        public static final int tag_key_position = 2131297383;
        public static final int titleBar_back_tv = 2131297417;
        public static final int titleBar_more_tv = 2131297418;
        public static final int titleBar_title_tv = 2131297419;
        public static final int toast_layout_root = 2131297424;
        public static final int toolbar_title = 2131297427;
        public static final int tvCancel = 2131297469;
        public static final int tvCerName = 2131297472;
        public static final int tvCerTip = 2131297473;
        public static final int tvClear = 2131297482;
        public static final int tvCommit = 2131297484;
        public static final int tvContent = 2131297487;
        public static final int tvDelCer = 2131297493;
        public static final int tvFZRZ = 2131297504;
        public static final int tvGameMileage = 2131297508;
        public static final int tvGameName = 2131297510;
        public static final int tvGameSpendTime = 2131297512;
        public static final int tvGoodsName = 2131297514;
        public static final int tvMethodOne = 2131297549;
        public static final int tvMethodTwo = 2131297550;
        public static final int tvMyInviteTip = 2131297555;
        public static final int tvName = 2131297557;
        public static final int tvNoData = 2131297563;
        public static final int tvPrice = 2131297590;
        public static final int tvRefresh = 2131297598;
        public static final int tvRunGroupId = 2131297601;
        public static final int tvRunGroupName = 2131297603;
        public static final int tvTitle = 2131297631;
        public static final int tvZJRZ = 2131297655;
        public static final int tv_address_title = 2131297657;
        public static final int tv_date = 2131297659;
        public static final int tv_info = 2131297663;
        public static final int tv_input_message = 2131297664;
        public static final int tv_message_message = 2131297667;
        public static final int tv_msg = 2131297668;
        public static final int tv_picker_name = 2131297670;
        public static final int tv_progress = 2131297672;
        public static final int tv_select_checkbox = 2131297673;
        public static final int tv_select_text = 2131297674;
        public static final int tv_tab_design_title = 2131297675;
        public static final int tv_tab_sliding_title = 2131297676;
        public static final int tv_tip = 2131297678;
        public static final int tv_title = 2131297679;
        public static final int tv_ui_cancel = 2131297680;
        public static final int tv_ui_confirm = 2131297681;
        public static final int tv_ui_title = 2131297682;
        public static final int v_long_line = 2131297691;
        public static final int v_short_line = 2131297692;
        public static final int v_tab_design_line = 2131297693;
        public static final int v_tab_sliding_line = 2131297694;
        public static final int v_ui_line = 2131297695;
        public static final int view1 = 2131297699;
        public static final int vp_address_pager = 2131297714;
        public static final int webview = 2131297716;
        public static final int wheelHour = 2131297718;
        public static final int wheelMinute = 2131297719;
        public static final int wheelSecond = 2131297720;
        public static final int wrap_content = 2131297724;
    }

    public static final class integer {
        private integer() {
        }

        public static final int window_anim_duration = 2131361847;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_loadwebview = 2131492901;
        public static final int address_dialog = 2131492917;
        public static final int common_mytoast_layout = 2131492920;
        public static final int date_dialog = 2131492922;
        public static final int dialog_loading = 2131492938;
        public static final int dialog_product_sku = 2131492940;
        public static final int input_dialog = 2131493083;
        public static final int item_flow_text = 2131493097;
        public static final int item_logistics = 2131493102;
        public static final int item_sku_item = 2131493135;
        public static final int loading_tip = 2131493150;
        public static final int message_dialog = 2131493171;
        public static final int notify_download = 2131493217;
        public static final int notify_download_custom = 2131493218;
        public static final int picker_item = 2131493223;
        public static final int select_dialog = 2131493233;
        public static final int select_item = 2131493237;
        public static final int service_rule_dialog = 2131493238;
        public static final int tab_item_design = 2131493243;
        public static final int tab_item_sliding = 2131493244;
        public static final int ui_dialog = 2131493263;
        public static final int view_dialog_004_alert_base = 2131493265;
        public static final int view_dialog_005_alert_base = 2131493266;
        public static final int view_dialog_006_alert_base = 2131493267;
        public static final int view_dialog_007_alert_base = 2131493268;
        public static final int view_dialog_008_alert_base = 2131493269;
        public static final int view_dialog_009_alert_base = 2131493270;
        public static final int view_dialog_010_alert_base = 2131493271;
        public static final int view_dialog_011_alert_base = 2131493272;
        public static final int view_dialog_012_alert_base = 2131493273;
        public static final int view_dialog_013_alert_base = 2131493274;
        public static final int view_dialog_014_alert_base = 2131493275;
        public static final int view_dialog_015_alert_base = 2131493276;
        public static final int view_dialog_016_alert_base = 2131493277;
        public static final int view_dialog_017_alert_base = 2131493278;
        public static final int view_dialog_018_alert_base = 2131493279;
        public static final int view_dialog_019_alert_base = 2131493280;
        public static final int view_dialog_020_alert_base = 2131493281;
        public static final int view_dialog_up_app_tip_alert_base = 2131493282;
        public static final int view_toolbar = 2131493286;
        public static final int view_toolbar_magicindicator = 2131493291;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int arrow_right = 2131558400;
        public static final int choose_icon_fase = 2131558401;
        public static final int choose_icon_ture = 2131558402;
        public static final int comm_close = 2131558403;
        public static final int head_pic = 2131558404;
        public static final int ic_backwechat = 2131558406;
        public static final int ic_launcher = 2131558407;
        public static final int ic_logo = 2131558410;
        public static final int ic_logo_zi = 2131558411;
        public static final int ic_pwechat = 2131558413;
        public static final int ic_wechat = 2131558415;
        public static final int icon_close_white = 2131558433;
        public static final int icon_empty = 2131558441;
        public static final int icon_home_logo = 2131558449;
        public static final int icon_home_logo_jm = 2131558450;
        public static final int icon_left_white = 2131558466;
        public static final int icon_logistics_s = 2131558473;
        public static final int icon_medal_back = 2131558477;
        public static final int icon_progress = 2131558512;
        public static final int icon_pt_pk = 2131558515;
        public static final int icon_refresh = 2131558520;
        public static final int icon_run_group_fm = 2131558522;
        public static final int icon_upload_add = 2131558546;
        public static final int icon_upload_logo = 2131558548;
        public static final int icon_ysz = 2131558558;
        public static final int icon_zts = 2131558561;
        public static final int left_icon = 2131558567;
        public static final int logo_large = 2131558568;
        public static final int logo_small = 2131558569;
        public static final int password_off_ic = 2131558571;
        public static final int password_on_ic = 2131558572;
        public static final int product_default = 2131558573;
    }

    public static final class raw {
        private raw() {
        }

        public static final int novioce = 2131755009;
        public static final int province = 2131755010;
    }

    public static final class string {
        private string() {
        }

        public static final int accessibility_desc = 2131820571;
        public static final int address_hint = 2131820572;
        public static final int address_title = 2131820573;
        public static final int app_name = 2131820578;
        public static final int common_day = 2131820592;
        public static final int common_month = 2131820593;
        public static final int common_year = 2131820594;
        public static final int notificationChannelId = 2131820703;
        public static final int privacyPolicyContent = 2131820727;
        public static final int privacyPolicyContentOne = 2131820728;
        public static final int privacyPolicyContentThree = 2131820729;
        public static final int privacyPolicyContentTwo = 2131820730;
        public static final int qrCodeUrl = 2131820731;
        public static final int select_max_hint = 2131820747;
        public static final int select_min_hint = 2131820748;
        public static final int time_title = 2131820770;
        public static final int wxChatAPPID = 2131820772;
    }

    public static final class style {
        private style() {
        }

        public static final int ActionSheetDialogStyle = 2131886083;
        public static final int AppTheme = 2131886092;
        public static final int BaseDialogTheme = 2131886357;
        public static final int BottomAnimStyle = 2131886359;
        public static final int BottomSheet = 2131886360;
        public static final int IOSAnimStyle = 2131886367;
        public static final int LeftAnimStyle = 2131886368;
        public static final int LinearText = 2131886369;
        public static final int LoadingDialog = 2131886370;
        public static final int OnePixelActivity = 2131886391;
        public static final int PixelActivityStyle = 2131886393;
        public static final int RadiusRight = 2131886408;
        public static final int RightAnimStyle = 2131886409;
        public static final int ScaleAnimStyle = 2131886427;
        public static final int Space = 2131886480;
        public static final int TextLeft = 2131886619;
        public static final int TextSingle = 2131886620;
        public static final int TopAnimStyle = 2131886822;
        public static final int UserDefaultDialog = 2131886823;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CircleBarView_anchor_bg_color = 0;
        public static final int CircleBarView_anchor_bg_radius = 1;
        public static final int CircleBarView_anchor_color = 2;
        public static final int CircleBarView_anchor_radius = 3;
        public static final int CircleBarView_bar_width = 4;
        public static final int CircleBarView_bg_color = 5;
        public static final int CircleBarView_circle_height = 6;
        public static final int CircleBarView_circle_width = 7;
        public static final int CircleBarView_progress_color1 = 8;
        public static final int CircleBarView_progress_color2 = 9;
        public static final int CircleBarView_progress_color3 = 10;
        public static final int CircleBarView_progress_max = 11;
        public static final int FlowLayout_bgShape = 0;
        public static final int FlowLayout_itemHorizontalMargin = 1;
        public static final int FlowLayout_itemSpacing = 2;
        public static final int FlowLayout_itemVerticalMargin = 3;
        public static final int FlowLayout_lineSpacing = 4;
        public static final int FlowLayout_maxLines = 5;
        public static final int FlowLayout_selectedBgShape = 6;
        public static final int FlowLayout_selectedTextColor = 7;
        public static final int FlowLayout_textColor = 8;
        public static final int FlowLayout_textMaxLength = 9;
        public static final int FlowLayoutSKU_childSpacing = 0;
        public static final int FlowLayoutSKU_childSpacingForLastRow = 1;
        public static final int FlowLayoutSKU_flow = 2;
        public static final int FlowLayoutSKU_maxRows = 3;
        public static final int FlowLayoutSKU_rowSpacing = 4;
        public static final int FlowLayoutSKU_rtl = 5;
        public static final int NavigationView_activeIConColor = 4;
        public static final int NavigationView_activeTextColor = 5;
        public static final int NavigationView_android_background = 1;
        public static final int NavigationView_android_fitsSystemWindows = 2;
        public static final int NavigationView_android_layout_gravity = 0;
        public static final int NavigationView_android_maxWidth = 3;
        public static final int NavigationView_bottomInsetScrimEnabled = 6;
        public static final int NavigationView_dividerInsetEnd = 7;
        public static final int NavigationView_dividerInsetStart = 8;
        public static final int NavigationView_drawerLayoutCornerSize = 9;
        public static final int NavigationView_elevation = 10;
        public static final int NavigationView_headerLayout = 11;
        public static final int NavigationView_iconSize = 12;
        public static final int NavigationView_icon_margin_top = 13;
        public static final int NavigationView_itemBackground = 14;
        public static final int NavigationView_itemHorizontalPadding = 15;
        public static final int NavigationView_itemIconPadding = 16;
        public static final int NavigationView_itemIconSize = 17;
        public static final int NavigationView_itemIconTint = 18;
        public static final int NavigationView_itemMaxLines = 19;
        public static final int NavigationView_itemRippleColor = 20;
        public static final int NavigationView_itemShapeAppearance = 21;
        public static final int NavigationView_itemShapeAppearanceOverlay = 22;
        public static final int NavigationView_itemShapeFillColor = 23;
        public static final int NavigationView_itemShapeInsetBottom = 24;
        public static final int NavigationView_itemShapeInsetEnd = 25;
        public static final int NavigationView_itemShapeInsetStart = 26;
        public static final int NavigationView_itemShapeInsetTop = 27;
        public static final int NavigationView_itemTextAppearance = 28;
        public static final int NavigationView_itemTextColor = 29;
        public static final int NavigationView_itemVerticalPadding = 30;
        public static final int NavigationView_lineColor = 31;
        public static final int NavigationView_menu = 32;
        public static final int NavigationView_shapeAppearance = 33;
        public static final int NavigationView_shapeAppearanceOverlay = 34;
        public static final int NavigationView_showLine = 35;
        public static final int NavigationView_subheaderColor = 36;
        public static final int NavigationView_subheaderInsetEnd = 37;
        public static final int NavigationView_subheaderInsetStart = 38;
        public static final int NavigationView_subheaderTextAppearance = 39;
        public static final int NavigationView_textSize = 40;
        public static final int NavigationView_text_margin_bottom = 41;
        public static final int NavigationView_topInsetScrimEnabled = 42;
        public static final int NavigationView_unactiveIConColor = 43;
        public static final int NavigationView_unactiveTextColor = 44;
        public static final int RegexEditText_inputRegex = 0;
        public static final int RegexEditText_regexType = 1;
        public static final int SettingBar_bar_leftDrawable = 0;
        public static final int SettingBar_bar_leftDrawablePadding = 1;
        public static final int SettingBar_bar_leftDrawableSize = 2;
        public static final int SettingBar_bar_leftDrawableTint = 3;
        public static final int SettingBar_bar_leftText = 4;
        public static final int SettingBar_bar_leftTextColor = 5;
        public static final int SettingBar_bar_leftTextHint = 6;
        public static final int SettingBar_bar_leftTextSize = 7;
        public static final int SettingBar_bar_lineDrawable = 8;
        public static final int SettingBar_bar_lineMargin = 9;
        public static final int SettingBar_bar_lineSize = 10;
        public static final int SettingBar_bar_lineVisible = 11;
        public static final int SettingBar_bar_rightDrawable = 12;
        public static final int SettingBar_bar_rightDrawablePadding = 13;
        public static final int SettingBar_bar_rightDrawableSize = 14;
        public static final int SettingBar_bar_rightDrawableTint = 15;
        public static final int SettingBar_bar_rightText = 16;
        public static final int SettingBar_bar_rightTextColor = 17;
        public static final int SettingBar_bar_rightTextHint = 18;
        public static final int SettingBar_bar_rightTextSize = 19;
        public static final int SmartSpinnerLayout_dividerColor = 0;
        public static final int SmartSpinnerLayout_dividerHeight = 1;
        public static final int SmartSpinnerLayout_dividerPadding = 2;
        public static final int SmartSpinnerLayout_menuElevation = 3;
        public static final int SmartSpinnerLayout_menuOffsetX = 4;
        public static final int SmartSpinnerLayout_menuOffsetY = 5;
        public static final int SmartSpinnerLayout_menuRadius = 6;
        public static final int SmartSpinnerLayout_menuWidth = 7;
        public static final int SmartSpinnerLayout_presetIndex = 8;
        public static final int SmartSpinnerLayout_recyclerHeight = 9;
        public static final int SmartSpinnerLayout_recyclerLeft = 10;
        public static final int SmartSpinnerLayout_recyclerRight = 11;
        public static final int SmartSpinnerLayout_showItemDivider = 12;
        public static final int TagFlowLayout_auto_select_effect = 0;
        public static final int TagFlowLayout_gravity = 1;
        public static final int TagFlowLayout_max_select = 2;
        public static final int labels_view_isIndicator = 0;
        public static final int labels_view_labelBackground = 1;
        public static final int labels_view_labelGravity = 2;
        public static final int labels_view_labelTextColor = 3;
        public static final int labels_view_labelTextHeight = 4;
        public static final int labels_view_labelTextPadding = 5;
        public static final int labels_view_labelTextPaddingBottom = 6;
        public static final int labels_view_labelTextPaddingLeft = 7;
        public static final int labels_view_labelTextPaddingRight = 8;
        public static final int labels_view_labelTextPaddingTop = 9;
        public static final int labels_view_labelTextSize = 10;
        public static final int labels_view_labelTextWidth = 11;
        public static final int labels_view_lineMargin = 12;
        public static final int labels_view_maxSelect = 13;
        public static final int labels_view_minSelect = 14;
        public static final int labels_view_selectType = 15;
        public static final int labels_view_singleLine = 16;
        public static final int labels_view_wordMargin = 17;
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_dividerWidth = 1;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static final int pickerview_wheelview_textColorCenter = 4;
        public static final int pickerview_wheelview_textColorOut = 5;
        public static final int pickerview_wheelview_textSize = 6;
        public static final int[] CircleBarView = {R.attr.anchor_bg_color, R.attr.anchor_bg_radius, R.attr.anchor_color, R.attr.anchor_radius, R.attr.bar_width, R.attr.bg_color, R.attr.circle_height, R.attr.circle_width, R.attr.progress_color1, R.attr.progress_color2, R.attr.progress_color3, R.attr.progress_max};
        public static final int[] FlowLayout = {R.attr.bgShape, R.attr.itemHorizontalMargin, 2130969168, R.attr.itemVerticalMargin, 2130969284, R.attr.maxLines, R.attr.selectedBgShape, R.attr.selectedTextColor, R.attr.textColor, R.attr.textMaxLength};
        public static final int[] FlowLayoutSKU = {R.attr.childSpacing, R.attr.childSpacingForLastRow, R.attr.flow, R.attr.maxRows, R.attr.rowSpacing, R.attr.rtl};
        public static final int[] NavigationView = {16842931, 16842964, 16842973, 16843039, R.attr.activeIConColor, R.attr.activeTextColor, 2130968711, 2130968956, 2130968957, 2130968975, 2130968984, 2130969092, R.attr.iconSize, R.attr.icon_margin_top, 2130969147, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969171, 2130969174, 2130969176, R.attr.lineColor, 2130969361, 2130969555, 2130969558, R.attr.showLine, 2130969726, 2130969727, 2130969728, 2130969729, R.attr.textSize, R.attr.text_margin_bottom, 2130969889, R.attr.unactiveIConColor, R.attr.unactiveTextColor};
        public static final int[] RegexEditText = {R.attr.inputRegex, R.attr.regexType};
        public static final int[] SettingBar = {R.attr.bar_leftDrawable, R.attr.bar_leftDrawablePadding, R.attr.bar_leftDrawableSize, R.attr.bar_leftDrawableTint, R.attr.bar_leftText, R.attr.bar_leftTextColor, R.attr.bar_leftTextHint, R.attr.bar_leftTextSize, R.attr.bar_lineDrawable, R.attr.bar_lineMargin, R.attr.bar_lineSize, R.attr.bar_lineVisible, R.attr.bar_rightDrawable, R.attr.bar_rightDrawablePadding, R.attr.bar_rightDrawableSize, R.attr.bar_rightDrawableTint, R.attr.bar_rightText, R.attr.bar_rightTextColor, R.attr.bar_rightTextHint, R.attr.bar_rightTextSize};
        public static final int[] SmartSpinnerLayout = {R.attr.dividerColor, R.attr.dividerHeight, R.attr.dividerPadding, R.attr.menuElevation, R.attr.menuOffsetX, R.attr.menuOffsetY, R.attr.menuRadius, R.attr.menuWidth, R.attr.presetIndex, R.attr.recyclerHeight, R.attr.recyclerLeft, R.attr.recyclerRight, R.attr.showItemDivider};
        public static final int[] TagFlowLayout = {R.attr.auto_select_effect, R.attr.gravity, R.attr.max_select};
        public static final int[] labels_view = {R.attr.isIndicator, R.attr.labelBackground, R.attr.labelGravity, R.attr.labelTextColor, R.attr.labelTextHeight, R.attr.labelTextPadding, R.attr.labelTextPaddingBottom, R.attr.labelTextPaddingLeft, R.attr.labelTextPaddingRight, R.attr.labelTextPaddingTop, R.attr.labelTextSize, R.attr.labelTextWidth, R.attr.lineMargin, R.attr.maxSelect, R.attr.minSelect, R.attr.selectType, R.attr.singleLine, R.attr.wordMargin};
        public static final int[] pickerview = {R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth, R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};
    }

    public static final class xml {
        private xml() {
        }

        public static final int accessibility_config = 2132017152;
        public static final int file_paths = 2132017155;
    }
}
