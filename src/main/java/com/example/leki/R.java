package com.example.leki;

public final class R {

    private R() {
    }

    public static final class array {
        public static int dosing_schedule_options = 2130903040;
        public static int priority_options = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int background = 2131099678;
        public static int black = 2131099683;
        public static int border = 2131099684;
        public static int bottom_nav_item_tint = 2131099685;
        public static int critical = 2131099711;
        public static int divider = 2131099754;
        public static int error = 2131099755;
        public static int error_container = 2131099758;
        public static int info = 2131099763;
        public static int on_background = 2131100417;
        public static int on_primary = 2131100418;
        public static int on_surface = 2131100419;
        public static int primary = 2131100421;
        public static int primary_dark = 2131100422;
        public static int primary_light = 2131100425;
        public static int purple_200 = 2131100432;
        public static int purple_500 = 2131100433;
        public static int purple_700 = 2131100434;
        public static int success = 2131100441;
        public static int surface = 2131100442;
        public static int surface_variant = 2131100443;
        public static int teal_200 = 2131100450;
        public static int teal_700 = 2131100451;
        public static int text_hint = 2131100452;
        public static int text_primary = 2131100453;
        public static int text_secondary = 2131100454;
        public static int warning = 2131100457;
        public static int white = 2131100458;

        private color() {
        }
    }

    public static final class dimen {
        public static int button_height = 2131165266;
        public static int card_elevation = 2131165267;
        public static int corner_radius_large = 2131165279;
        public static int corner_radius_medium = 2131165280;
        public static int corner_radius_small = 2131165281;
        public static int dimen_large = 2131165331;
        public static int dimen_medium = 2131165332;
        public static int dimen_small = 2131165333;
        public static int dimen_xlarge = 2131165334;
        public static int icon_size = 2131165347;
        public static int icon_size_large = 2131165348;
        public static int text_size_body = 2131165991;
        public static int text_size_caption = 2131165992;
        public static int text_size_heading = 2131165993;
        public static int text_size_subtitle = 2131165994;
        public static int text_size_title = 2131165995;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int barcode_scan_frame = 2131230841;
        public static int bg_rank_badge = 2131230842;
        public static int button_outline_background = 2131230851;
        public static int button_primary_background = 2131230852;
        public static int gradient_info = 2131230879;
        public static int gradient_primary = 2131230880;
        public static int gradient_success = 2131230881;
        public static int gradient_warning = 2131230882;
        public static int ic_add = 2131230883;
        public static int ic_alarm = 2131230884;
        public static int ic_alert = 2131230885;
        public static int ic_calendar = 2131230888;
        public static int ic_camera = 2131230895;
        public static int ic_cart = 2131230896;
        public static int ic_chart = 2131230897;
        public static int ic_check_circle = 2131230898;
        public static int ic_close = 2131230901;
        public static int ic_dashboard = 2131230902;
        public static int ic_delete = 2131230903;
        public static int ic_download = 2131230904;
        public static int ic_edit = 2131230905;
        public static int ic_expand_more = 2131230906;
        public static int ic_launcher_foreground = 2131230908;
        public static int ic_lock = 2131230909;
        public static int ic_medication = 2131230913;
        public static int ic_medications = 2131230914;
        public static int ic_notification = 2131230919;
        public static int ic_notifications = 2131230920;
        public static int ic_pill = 2131230921;
        public static int ic_refresh = 2131230922;
        public static int ic_reminders = 2131230923;
        public static int ic_schedule = 2131230924;
        public static int ic_shopping_cart = 2131230926;
        public static int ic_sort = 2131230927;
        public static int ic_stats = 2131230928;
        public static int ic_warning = 2131230929;
        public static int progress_bar_compliance = 2131231003;
        public static int progress_compliance = 2131231004;
        public static int rounded_edit_text_background = 2131231005;
        public static int splash_background = 2131231006;
        public static int splash_screen = 2131231007;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_dashboard_to_medication_detail = 2131296316;
        public static int action_dashboard_to_medication_list = 2131296317;
        public static int action_login_to_dashboard = 2131296320;
        public static int action_medication_detail_to_add_edit_medication = 2131296321;
        public static int action_medication_list_to_add_edit_medication = 2131296322;
        public static int action_medication_list_to_barcode_scan = 2131296323;
        public static int action_medication_list_to_medication_detail = 2131296324;
        public static int action_splash_to_dashboard = 2131296330;
        public static int action_splash_to_login = 2131296331;
        public static int actvMedicationName = 2131296335;
        public static int btnAddFromBaza = 2131296367;
        public static int btnAddToCalendar = 2131296368;
        public static int btnAddToCart = 2131296369;
        public static int btnAll = 2131296370;
        public static int btnCancel = 2131296371;
        public static int btnClose = 2131296372;
        public static int btnConfirm = 2131296373;
        public static int btnConfirmPurchase = 2131296374;
        public static int btnDelete = 2131296375;
        public static int btnEdit = 2131296376;
        public static int btnExportStats = 2131296377;
        public static int btnLogin = 2131296378;
        public static int btnMinus = 2131296379;
        public static int btnMonth = 2131296380;
        public static int btnOptions = 2131296381;
        public static int btnPlus = 2131296382;
        public static int btnRetry = 2131296383;
        public static int btnSave = 2131296384;
        public static int btnSelectDate = 2131296385;
        public static int btnSetReminder = 2131296386;
        public static int btnSort = 2131296387;
        public static int btnTimePicker = 2131296388;
        public static int btnToday = 2131296389;
        public static int btnUpdateStock = 2131296390;
        public static int btnViewDetails = 2131296391;
        public static int btnWeek = 2131296392;
        public static int cardCart = 2131296397;
        public static int cardDaysOfWeek = 2131296398;
        public static int cardLogin = 2131296399;
        public static int cardMedications = 2131296400;
        public static int cardReminders = 2131296401;
        public static int cardStatistics = 2131296402;
        public static int cbRememberMe = 2131296404;
        public static int checkboxComplete = 2131296414;
        public static int checkboxPurchased = 2131296415;
        public static int chipActive = 2131296417;
        public static int chipAdvance0 = 2131296418;
        public static int chipAdvance15 = 2131296419;
        public static int chipAdvance30 = 2131296420;
        public static int chipAdvance60 = 2131296421;
        public static int chipAll = 2131296422;
        public static int chipCritical = 2131296423;
        public static int chipEvening = 2131296424;
        public static int chipExpired = 2131296425;
        public static int chipFriday = 2131296426;
        public static int chipGroupAdvanceTime = 2131296427;
        public static int chipGroupDays = 2131296428;
        public static int chipGroupFilter = 2131296429;
        public static int chipGroupTimeSuggestions = 2131296430;
        public static int chipMonday = 2131296431;
        public static int chipMorning = 2131296432;
        public static int chipNight = 2131296433;
        public static int chipNoon = 2131296434;
        public static int chipOverdue = 2131296435;
        public static int chipPriority = 2131296436;
        public static int chipSaturday = 2131296437;
        public static int chipStatus = 2131296438;
        public static int chipSunday = 2131296439;
        public static int chipThursday = 2131296440;
        public static int chipToday = 2131296441;
        public static int chipTuesday = 2131296442;
        public static int chipUpcoming = 2131296443;
        public static int chipWednesday = 2131296444;
        public static int container = 2131296457;
        public static int cvOverdueSection = 2131296470;
        public static int emptyState = 2131296511;
        public static int etBarcode = 2131296516;
        public static int etDosage = 2131296517;
        public static int etDosesPerDay = 2131296518;
        public static int etDosingSchedule = 2131296519;
        public static int etMedicationName = 2131296520;
        public static int etMonthlyNeeds = 2131296521;
        public static int etName = 2131296522;
        public static int etNotes = 2131296523;
        public static int etPackageSize = 2131296524;
        public static int etPackagesPurchased = 2131296525;
        public static int etPassword = 2131296526;
        public static int etPurchaseDate = 2131296527;
        public static int etSearch = 2131296528;
        public static int etTabletsPerDose = 2131296529;
        public static int etUsername = 2131296530;
        public static int fabAdd = 2131296534;
        public static int fabAddIntake = 2131296535;
        public static int fabClose = 2131296536;
        public static int fabScan = 2131296537;
        public static int ivEmptyIcon = 2131296589;
        public static int ivErrorIcon = 2131296590;
        public static int ivExpandCritical = 2131296591;
        public static int ivExpandExpired = 2131296592;
        public static int ivExpandUpcoming = 2131296593;
        public static int ivLogo = 2131296594;
        public static int ivSplashLogo = 2131296595;
        public static int ivStatus = 2131296596;
        public static int ivStatusIcon = 2131296597;
        public static int ivWarning = 2131296598;
        public static int layoutAdvanceNotification = 2131296603;
        public static int layoutDaysOfWeek = 2131296604;
        public static int llScanResult = 2131296614;
        public static int nav_graph = 2131296678;
        public static int nav_host_fragment_activity_main = 2131296679;
        public static int nav_view = 2131296681;
        public static int navigation_add_edit_medication = 2131296682;
        public static int navigation_barcode_scan = 2131296689;
        public static int navigation_cart = 2131296690;
        public static int navigation_dashboard = 2131296691;
        public static int navigation_login = 2131296693;
        public static int navigation_medication_detail = 2131296694;
        public static int navigation_medications = 2131296695;
        public static int navigation_reminders = 2131296696;
        public static int navigation_splash = 2131296697;
        public static int navigation_stats = 2131296698;
        public static int notesContainer = 2131296707;
        public static int pbActive = 2131296742;
        public static int pbCompliance = 2131296743;
        public static int pbCritical = 2131296744;
        public static int pbExpired = 2131296745;
        public static int pbSplashLoader = 2131296746;
        public static int pbWarning = 2131296747;
        public static int previewView = 2131296758;
        public static int progressBar = 2131296759;
        public static int progressCompliance = 2131296760;
        public static int rvCart = 2131296776;
        public static int rvCriticalMedications = 2131296777;
        public static int rvExpiredMedications = 2131296778;
        public static int rvIntakeHistory = 2131296779;
        public static int rvMedications = 2131296780;
        public static int rvOverdueReminders = 2131296781;
        public static int rvPopularMedications = 2131296782;
        public static int rvReminders = 2131296783;
        public static int rvUpcomingExpirations = 2131296784;
        public static int sectionCriticalMedications = 2131296805;
        public static int sectionExpiredMedications = 2131296806;
        public static int sectionUpcomingExpirations = 2131296807;
        public static int spinnerDosingSchedule = 2131296833;
        public static int spinnerPriority = 2131296834;
        public static int swipeRefresh = 2131296856;
        public static int switchDaily = 2131296857;
        public static int switchNotifications = 2131296858;
        public static int switchTaken = 2131296859;
        public static int tilBarcode = 2131296892;
        public static int tilDosage = 2131296893;
        public static int tilDosesPerDay = 2131296894;
        public static int tilDosingSchedule = 2131296895;
        public static int tilMonthlyNeeds = 2131296896;
        public static int tilName = 2131296897;
        public static int tilNotes = 2131296898;
        public static int tilPackageSize = 2131296899;
        public static int tilPackagesPurchased = 2131296900;
        public static int tilPassword = 2131296901;
        public static int tilPurchaseDate = 2131296902;
        public static int tilTabletsPerDose = 2131296903;
        public static int tilUsername = 2131296904;
        public static int toolbar = 2131296910;
        public static int tvActiveCount = 2131296922;
        public static int tvAppName = 2131296923;
        public static int tvAppTitle = 2131296924;
        public static int tvBarcodeFormat = 2131296925;
        public static int tvBarcodeValue = 2131296926;
        public static int tvCartSummary = 2131296927;
        public static int tvComplianceDetails = 2131296928;
        public static int tvCompliancePercent = 2131296929;
        public static int tvCost = 2131296930;
        public static int tvCriticalCount = 2131296931;
        public static int tvDate = 2131296932;
        public static int tvDaysLeft = 2131296933;
        public static int tvDaysRemaining = 2131296934;
        public static int tvDaysToEnd = 2131296935;
        public static int tvDedication = 2131296936;
        public static int tvDosage = 2131296937;
        public static int tvEmpty = 2131296938;
        public static int tvEmptyMessage = 2131296939;
        public static int tvEmptyTitle = 2131296940;
        public static int tvErrorMessage = 2131296941;
        public static int tvErrorTitle = 2131296942;
        public static int tvExpiredCount = 2131296943;
        public static int tvExpiryDate = 2131296944;
        public static int tvGreeting = 2131296945;
        public static int tvInstructions = 2131296946;
        public static int tvMedicationDetails = 2131296947;
        public static int tvMedicationName = 2131296948;
        public static int tvMedicationsCount = 2131296949;
        public static int tvMissed = 2131296950;
        public static int tvName = 2131296951;
        public static int tvNoCriticalMedications = 2131296952;
        public static int tvNoExpirations = 2131296953;
        public static int tvNoExpiredMedications = 2131296954;
        public static int tvNoPopularMedications = 2131296955;
        public static int tvNoReminders = 2131296956;
        public static int tvNoUpcomingExpirations = 2131296957;
        public static int tvNote = 2131296958;
        public static int tvNotes = 2131296959;
        public static int tvOverdueCount = 2131296960;
        public static int tvPackagesCount = 2131296961;
        public static int tvPurchaseDate = 2131296962;
        public static int tvPurchaseHistory = 2131296963;
        public static int tvQuantity = 2131296964;
        public static int tvRank = 2131296965;
        public static int tvRemindersSummary = 2131296966;
        public static int tvSplashStatus = 2131296967;
        public static int tvSplashSubtitle = 2131296968;
        public static int tvStatus = 2131296969;
        public static int tvStock = 2131296970;
        public static int tvSubtitle = 2131296971;
        public static int tvTaken = 2131296972;
        public static int tvTime = 2131296973;
        public static int tvTodayIntakeStatus = 2131296974;
        public static int tvTodayRemindersCount = 2131296975;
        public static int tvTodayStatus = 2131296976;
        public static int tvTotalCost = 2131296977;
        public static int tvTotalIntakes = 2131296978;
        public static int tvTotalMedications = 2131296979;
        public static int tvTotalPrice = 2131296980;
        public static int tvUsageCount = 2131296981;
        public static int tvVersion = 2131296982;
        public static int tvVersionInfo = 2131296983;
        public static int tvWarningCount = 2131296984;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        public static int dialog_add_edit_reminder = 2131492910;
        public static int dialog_add_from_baza = 2131492911;
        public static int dialog_add_intake = 2131492912;
        public static int dialog_add_new_medication = 2131492913;
        public static int dialog_add_to_cart = 2131492914;
        public static int dialog_medication_action = 2131492915;
        public static int dialog_medication_options = 2131492916;
        public static int dialog_purchase_confirm = 2131492917;
        public static int fragment_add_edit_medication = 2131492919;
        public static int fragment_barcode_scan = 2131492920;
        public static int fragment_cart = 2131492921;
        public static int fragment_dashboard = 2131492922;
        public static int fragment_intake_history = 2131492923;
        public static int fragment_login = 2131492924;
        public static int fragment_medication_detail = 2131492925;
        public static int fragment_medication_list = 2131492926;
        public static int fragment_reminders = 2131492927;
        public static int fragment_splash = 2131492928;
        public static int fragment_stats = 2131492929;
        public static int item_cart = 2131492933;
        public static int item_expiration = 2131492934;
        public static int item_expired_medication = 2131492935;
        public static int item_intake_history = 2131492936;
        public static int item_medication = 2131492937;
        public static int item_popular_medication = 2131492938;
        public static int item_reminder = 2131492939;
        public static int item_skeleton = 2131492940;
        public static int item_upcoming_expiration = 2131492941;
        public static int state_empty = 2131493018;
        public static int state_error = 2131493019;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int active = 2131951643;
        public static int add_from_database = 2131951644;
        public static int add_medication = 2131951645;
        public static int add_note_optional = 2131951646;
        public static int add_reminder = 2131951647;
        public static int add_to_cart = 2131951648;
        public static int advance_15min = 2131951649;
        public static int advance_1hour = 2131951650;
        public static int advance_30min = 2131951651;
        public static int advanced_settings = 2131951652;
        public static int app_name = 2131951654;
        public static int average_compliance = 2131951656;
        public static int barcode = 2131951657;
        public static int barcode_ean = 2131951658;
        public static int barcode_found_in_database = 2131951659;
        public static int barcode_history = 2131951660;
        public static int barcode_not_found = 2131951661;
        public static int barcode_scan_error = 2131951662;
        public static int barcode_scan_success = 2131951663;
        public static int calendar_icon = 2131951670;
        public static int camera_permission_required = 2131951678;
        public static int cancel = 2131951679;
        public static int cart = 2131951680;
        public static int cart_empty = 2131951681;
        public static int compliance = 2131951704;
        public static int confirm_purchase = 2131951705;
        public static int critical = 2131951707;
        public static int critical_medications = 2131951708;
        public static int daily = 2131951709;
        public static int dashboard = 2131951710;
        public static int days_of_week = 2131951711;
        public static int days_remaining = 2131951712;
        public static int default_time = 2131951713;
        public static int default_web_client_id = 2131951714;
        public static int delete = 2131951715;
        public static int dosage = 2131951717;
        public static int doses_per_day = 2131951718;
        public static int dosing_schedule = 2131951719;
        public static int edit_medication = 2131951720;
        public static int error = 2131951721;
        public static int evening_time = 2131951724;
        public static int expired = 2131951726;
        public static int expired_medications = 2131951727;
        public static int firebase_database_url = 2131951732;
        public static int friday_short = 2131951733;
        public static int gcm_defaultSenderId = 2131951734;
        public static int google_api_key = 2131951735;
        public static int google_app_id = 2131951736;
        public static int google_crash_reporting_api_key = 2131951737;
        public static int google_storage_bucket = 2131951738;
        public static int intake_history = 2131951741;
        public static int loading = 2131951743;
        public static int log_intake = 2131951744;
        public static int login = 2131951745;
        public static int login_error = 2131951746;
        public static int login_success = 2131951747;
        public static int mark_purchased = 2131951764;
        public static int medication = 2131951787;
        public static int medication_hint = 2131951788;
        public static int medication_name = 2131951789;
        public static int medications = 2131951790;
        public static int missed = 2131951791;
        public static int monday_short = 2131951792;
        public static int monthly = 2131951793;
        public static int monthly_needs = 2131951794;
        public static int morning_time = 2131951795;
        public static int new_reminder = 2131951860;
        public static int night_time = 2131951861;
        public static int no_data = 2131951862;
        public static int noon_time = 2131951863;
        public static int note_examples = 2131951865;
        public static int notes = 2131951866;
        public static int notifications = 2131951867;
        public static int notifications_icon = 2131951868;
        public static int offset_minutes = 2131951869;
        public static int on_time = 2131951870;
        public static int package_size = 2131951871;
        public static int packages_purchased = 2131951872;
        public static int password = 2131951873;
        public static int project_id = 2131951880;
        public static int purchase_date = 2131951881;
        public static int remember_me = 2131951882;
        public static int remind_before = 2131951883;
        public static int reminder_icon = 2131951884;
        public static int reminder_time = 2131951885;
        public static int reminders = 2131951886;
        public static int remove_from_cart = 2131951887;
        public static int repeat = 2131951888;
        public static int retry = 2131951889;
        public static int saturday_short = 2131951890;
        public static int save = 2131951891;
        public static int scan_barcode = 2131951892;
        public static int scanning_barcode = 2131951893;
        public static int schedule_icon = 2131951894;
        public static int search = 2131951895;
        public static int select_days = 2131951900;
        public static int select_medication = 2131951901;
        public static int set_time = 2131951902;
        public static int splash_initializing = 2131951905;
        public static int splash_subtitle = 2131951906;
        public static int splash_synchronizing = 2131951907;
        public static int splash_version = 2131951908;
        public static int statistics = 2131951909;
        public static int status = 2131951910;
        public static int store_full_description = 2131951912;
        public static int store_keywords = 2131951913;
        public static int store_marketing_url = 2131951914;
        public static int store_privacy_policy_url = 2131951915;
        public static int store_promotional_text = 2131951916;
        public static int store_release_notes = 2131951917;
        public static int store_short_description = 2131951918;
        public static int store_support_url = 2131951919;
        public static int store_whats_new = 2131951920;
        public static int suggestions = 2131951921;
        public static int sunday_short = 2131951923;
        public static int tablets_per_dose = 2131951924;
        public static int taken = 2131951925;
        public static int thursday_short = 2131951926;
        public static int today = 2131951927;
        public static int today_reminders = 2131951928;
        public static int total_medications = 2131951929;
        public static int tuesday_short = 2131951930;
        public static int username = 2131951931;
        public static int warning = 2131951934;
        public static int wednesday_short = 2131951935;
        public static int weekly = 2131951936;
        public static int yearly = 2131951937;

        private string() {
        }
    }

    public static final class style {
        public static int AppBodyText = 2132017163;
        public static int AppButtonFilled = 2132017164;
        public static int AppButtonOutlined = 2132017165;
        public static int AppCaptionText = 2132017166;
        public static int AppCardElevated = 2132017167;
        public static int AppCardFilled = 2132017168;
        public static int AppHeadline1 = 2132017169;
        public static int AppHeadline2 = 2132017170;
        public static int TextAppearance_BottomNavActive = 2132017643;
        public static int TextAppearance_BottomNavInactive = 2132017644;
        public static int Theme_LekManager = 2132017745;
        public static int Theme_LekManager_Splash = 2132017746;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
