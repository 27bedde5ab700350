package com.zalmeno.isfc_collection_v2;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int color_primary = 2131034159;
        public static int dark_gray = 2131034171;
        public static int dpd_r1 = 2131034214;
        public static int dpd_r2 = 2131034215;
        public static int dpd_r3 = 2131034216;
        public static int dpd_r4 = 2131034217;
        public static int dpd_r5 = 2131034218;
        public static int dpd_r6 = 2131034219;
        public static int gray = 2131034224;
        public static int green = 2131034225;
        public static int ic_launcher_background = 2131034228;
        public static int light_gray = 2131034229;
        public static int orange = 2131034698;
        public static int red = 2131034708;
        public static int rippleColor = 2131034709;
        public static int white = 2131034727;
        public static int yellow = 2131034728;

        private color() {}
    }

    public static final class drawable {
        public static int background1 = 2131165272;
        public static int background2 = 2131165273;
        public static int background3 = 2131165274;
        public static int background4 = 2131165275;
        public static int background_white = 2131165276;
        public static int contactform = 2131165304;
        public static int custom_bg_btn = 2131165305;
        public static int custom_bg_dashboard = 2131165306;
        public static int custom_bg_dashboard_login = 2131165307;
        public static int custom_bg_search_box = 2131165308;
        public static int dashboard_img = 2131165309;
        public static int handsake = 2131165317;
        public static int hide = 2131165318;
        public static int ic_back = 2131165319;
        public static int ic_collection = 2131165321;
        public static int ic_delete = 2131165322;
        public static int ic_dpd = 2131165323;
        public static int ic_handshake = 2131165324;
        public static int ic_launcher_background = 2131165326;
        public static int ic_launcher_foreground = 2131165327;
        public static int ic_profile = 2131165335;
        public static int ic_rejected = 2131165336;
        public static int ic_reports = 2131165337;
        public static int ic_search = 2131165338;
        public static int ic_wallet = 2131165339;
        public static int ic_warning = 2131165340;
        public static int location = 2131165341;
        public static int lock = 2131165342;
        public static int logo = 2131165343;
        public static int money = 2131165362;
        public static int username = 2131165390;

        private drawable() {}
    }

    public static final class font {
        public static int prompt_bold = 2131230720;
        public static int prompt_medium = 2131230721;
        public static int prompt_regular = 2131230722;
        public static int prompt_thin = 2131230723;

        private font() {}
    }

    public static final class layout {
        public static int activity_add_ptp = 2131492892;
        public static int activity_applicant_detail = 2131492893;
        public static int activity_cash_in_hand = 2131492894;
        public static int activity_collection_list = 2131492895;
        public static int activity_dashboard = 2131492896;
        public static int activity_dpd_status = 2131492897;
        public static int activity_login = 2131492898;
        public static int activity_profile = 2131492899;
        public static int activity_ptp = 2131492900;
        public static int activity_reports = 2131492901;
        public static int activity_splash = 2131492902;
        public static int activity_unapproved = 2131492903;
        public static int activity_webview = 2131492904;
        public static int custom_popup_dialog_lay = 2131492906;
        public static int custom_progress_dialog = 2131492907;
        public static int item_co_applicant_lay = 2131492924;
        public static int item_previous_ptp_lay = 2131492925;
        public static int item_ptp_data_lay = 2131492926;
        public static int item_rejected_lay = 2131492927;
        public static int item_search_collection_lay = 2131492928;
        public static int item_today_collection_lay = 2131492929;
        public static int item_wallet_data_lay = 2131492930;
        public static int itemview_dpd = 2131492931;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static int amount_to_be_deposited = 2131689499;
        public static int app_name = 2131689501;
        public static int delete_collection = 2131689528;
        public static int hello_blank_fragment = 2131689533;
        public static int rs = 2131689623;
        public static int rs_symbol = 2131689624;
        public static int title_bank = 2131689627;
        public static int title_branch = 2131689628;
        public static int title_d_date = 2131689629;
        public static int title_total = 2131689630;
        public static int title_wallet = 2131689631;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_IsfcCollectionV2 = 2131755098;
        public static int MatchSpinnerStyle = 2131755287;
        public static int MatchSpinnerTheme = 2131755288;
        public static int Theme_IsfcCollectionV2 = 2131755512;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {}
    }

    public static final class id {
        public static int btn_deposit = 2131296356;
        public static int btn_save = 2131296357;
        public static int card_cash_in_hand = 2131296362;
        public static int card_collection = 2131296363;
        public static int card_dpd = 2131296364;
        public static int card_login = 2131296365;
        public static int card_logout = 2131296366;
        public static int card_one = 2131296367;
        public static int card_ptp = 2131296368;
        public static int card_reports = 2131296369;
        public static int card_unapproved = 2131296370;
        public static int chart_lay = 2131296378;
        public static int checkbox = 2131296379;
        public static int datei = 2131296411;
        public static int edt_comment = 2131296445;
        public static int edt_ifsc = 2131296446;
        public static int edt_password = 2131296447;
        public static int edt_search = 2131296448;
        public static int edt_user_name = 2131296449;
        public static int footer = 2131296467;
        public static int header = 2131296485;
        public static int image_back = 2131296499;
        public static int image_collect = 2131296500;
        public static int image_delete = 2131296501;
        public static int image_detail = 2131296502;
        public static int image_expression = 2131296503;
        public static int image_location = 2131296504;
        public static int image_promise_to_pay = 2131296505;
        public static int image_search = 2131296506;
        public static int image_user_profile = 2131296507;
        public static int lan = 2131296518;
        public static int ll = 2131296530;
        public static int ll_bank_detail_tray = 2131296531;
        public static int ll_bottom = 2131296532;
        public static int ll_btn_tray = 2131296533;
        public static int ll_button = 2131296534;
        public static int ll_deposit = 2131296535;
        public static int ll_profile_tray = 2131296536;
        public static int ll_top = 2131296537;
        public static int location = 2131296538;
        public static int mini_statement = 2131296564;
        public static int mode = 2131296565;
        public static int profile_img = 2131296635;
        public static int profile_tray = 2131296636;
        public static int progressbar = 2131296639;
        public static int recycler_view = 2131296643;
        public static int rootview = 2131296649;
        public static int scroll = 2131296657;
        public static int spin_bank = 2131296693;
        public static int spin_type = 2131296694;
        public static int status = 2131296711;
        public static int status_a = 2131296712;
        public static int text = 2131296736;
        public static int text_address = 2131296743;
        public static int text_allocated = 2131296744;
        public static int text_amount = 2131296745;
        public static int text_bal_amount = 2131296746;
        public static int text_bank_name = 2131296747;
        public static int text_bounce_charge = 2131296748;
        public static int text_branch_name = 2131296749;
        public static int text_btn = 2131296750;
        public static int text_collected = 2131296751;
        public static int text_comment = 2131296752;
        public static int text_contact = 2131296753;
        public static int text_date = 2131296754;
        public static int text_dues = 2131296755;
        public static int text_email = 2131296756;
        public static int text_emi_due = 2131296757;
        public static int text_employee_code = 2131296758;
        public static int text_empty = 2131296759;
        public static int text_gender = 2131296760;
        public static int text_heading = 2131296761;
        public static int text_installment_amt = 2131296765;
        public static int text_interest_due_principle = 2131296766;
        public static int text_lan = 2131296767;
        public static int text_login = 2131296768;
        public static int text_micr = 2131296769;
        public static int text_msg = 2131296770;
        public static int text_name = 2131296771;
        public static int text_no_of_emi_due = 2131296772;
        public static int text_penal_interest = 2131296773;
        public static int text_title = 2131296774;
        public static int text_total_due = 2131296775;
        public static int text_unapproved_col = 2131296776;
        public static int text_unique_id = 2131296777;
        public static int text_user_name = 2131296778;
        public static int total_amount = 2131296792;
        public static int total_amount_today = 2131296793;
        public static int tray = 2131296802;
        public static int tv_amount = 2131296804;
        public static int tv_amt = 2131296805;
        public static int tv_co_add = 2131296806;
        public static int tv_co_mobile = 2131296807;
        public static int tv_co_name = 2131296808;
        public static int tv_comment = 2131296809;
        public static int tv_count = 2131296810;
        public static int tv_date = 2131296811;
        public static int tv_name = 2131296812;
        public static int tv_tv_cust_name = 2131296813;
        public static int vu = 2131296828;
        public static int webview = 2131296829;

        private id() {}
    }
}
