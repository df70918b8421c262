package com.syvinix.solvaria.guduyueguang.shuduxunlian;

public final class R {
    private R() {
    }

    public static final class anim {

        public static final int moveerase = 2130772027;
        public static final int rotateundo = 2130772031;
        public static final int scalenote = 2130772032;


        private anim() {
        }
    }

    public static final class attr {

        public static final int column = 2130903271;
        public static final int row = 2130903800;


        private attr() {
        }
    }

    public static final class drawable {

        public static final int border = 2131165321;
        public static final int border_select = 2131165322;
        public static final int border_selected = 2131165323;
        public static final int focus = 2131165346;
        public static final int heisebiankuang = 2131165347;
        public static final int ic_create_black_24dp = 2131165357;
        public static final int ic_create_eraser_24dp = 2131165358;
        public static final int ic_equalizer_black_12dp = 2131165361;
        public static final int ic_iconmonstr_eraser_2 = 2131165362;
        public static final int ic_iconmonstr_light_bulb_18 = 2131165363;
        public static final int ic_info_outline_black_12dp = 2131165364;
        public static final int ic_launcher_background = 2131165366;
        public static final int ic_pause_black_24dp = 2131165371;
        public static final int ic_person_outline_black_12dp = 2131165372;
        public static final int ic_play_arrow_black_24dp = 2131165373;
        public static final int ic_restore_black_24dp = 2131165374;
        public static final int ic_star_black_24dp = 2131165375;
        public static final int ic_star_border_black_24dp = 2131165376;
        public static final int ic_timer_black_12dp = 2131165377;
        public static final int ic_timer_black_24dp = 2131165378;
        public static final int jixuyunxing1 = 2131165394;
        public static final int numberselect = 2131165432;
        public static final int option_background = 2131165433;
        public static final int option_background_pr = 2131165434;
        public static final int selector_bottom_navigation_item_color = 2131165462;
        public static final int selector_botton_navigation_item_history = 2131165463;
        public static final int selector_botton_navigation_item_home = 2131165464;
        public static final int selector_botton_navigation_item_setting = 2131165465;
        public static final int selector_botton_navigation_item_solution = 2131165466;
        public static final int wrong_box = 2131165526;


        private drawable() {
        }
    }

    public static final class id {

        public static final int btn_begin_study = 2131230828;
        public static final int btn_close = 2131230829;
        public static final int cardview = 2131230843;
        public static final int chronometer = 2131230861;
        public static final int colorOn = 2131230870;
        public static final int constraint1 = 2131230874;
        public static final int correctSwitch = 2131230881;
        public static final int countDown = 2131230883;
        public static final int erase = 2131230933;
        public static final int framelayout = 2131230950;
        public static final int hint = 2131230965;
        public static final int image = 2131230976;
        public static final int image_fanhui = 2131230977;
        public static final int image_icon = 2131230978;
        public static final int img_icon = 2131230979;
        public static final int jixu = 2131230996;
        public static final int jixu_guanshu = 2131230997;
        public static final int jixu_haoshi = 2131230998;
        public static final int lay_setting = 2131231002;
        public static final int level1 = 2131231007;
        public static final int level2 = 2131231008;
        public static final int level3 = 2131231009;
        public static final int level4 = 2131231010;
        public static final int line1 = 2131231012;
        public static final int line2 = 2131231013;
        public static final int line_guankanzhichi = 2131231015;
        public static final int line_no_start = 2131231016;
        public static final int line_yinsizhengce = 2131231017;
        public static final int line_yonghuxueyi = 2131231018;
        public static final int line_zhichi = 2131231019;
        public static final int nav_host_fragment = 2131231089;
        public static final int nav_view = 2131231090;
        public static final int navigation_test1 = 2131231096;
        public static final int navigation_test2 = 2131231097;
        public static final int navigation_test3 = 2131231098;
        public static final int navigation_test4 = 2131231099;
        public static final int nine_actions = 2131231103;
        public static final int nine_grid = 2131231104;
        public static final int nine_options = 2131231105;
        public static final int note = 2131231111;
        public static final int parent_line = 2131231130;
        public static final int pause = 2131231135;
        public static final int recyclerView = 2131231183;
        public static final int relateCentenr = 2131231184;
        public static final int restore = 2131231185;
        public static final int starttime = 2131231248;
        public static final int timer = 2131231292;
        public static final int tv_1 = 2131231322;
        public static final int tv_content = 2131231330;
        public static final int tv_dashijingdu = 2131231331;
        public static final int tv_index = 2131231337;
        public static final int tv_jiandanjingdu = 2131231338;
        public static final int tv_jixunandu = 2131231339;
        public static final int tv_kunnanjingdu = 2131231340;
        public static final int tv_level = 2131231341;
        public static final int tv_putongjingdu = 2131231347;
        public static final int tv_state = 2131231351;
        public static final int tv_text = 2131231352;
        public static final int tv_title = 2131231353;
        public static final int tv_version = 2131231354;
        public static final int uisw = 2131231355;


        private id() {
        }
    }

    public static final class layout {

        public static final int activity_close = 2131427373;
        public static final int activity_guang_ka = 2131427374;
        public static final int activity_main = 2131427375;
        public static final int activity_setting = 2131427376;
        public static final int activity_solution_learning_01 = 2131427377;
        public static final int activity_solution_learning_02 = 2131427378;
        public static final int activity_solution_learning_03 = 2131427379;
        public static final int activity_solution_learning_04 = 2131427380;
        public static final int activity_solution_learning_05 = 2131427381;
        public static final int activity_solution_learning_06 = 2131427382;
        public static final int activity_solution_learning_07 = 2131427383;
        public static final int activity_solution_learning_08 = 2131427384;
        public static final int activity_solution_learning_09 = 2131427385;
        public static final int activity_solution_learning_10 = 2131427386;
        public static final int activity_solution_learning_11 = 2131427387;
        public static final int activity_solution_learning_12 = 2131427388;
        public static final int activity_solution_learning_13 = 2131427389;
        public static final int activity_start = 2131427390;
        public static final int activity_sudoku_four = 2131427391;
        public static final int activity_sudoku_nine = 2131427392;
        public static final int fragment_begins_challenge = 2131427411;
        public static final int fragment_setting = 2131427412;
        public static final int fragment_solution_learning = 2131427413;
        public static final int fragment_view_history = 2131427414;
        public static final int item_history = 2131427415;
        public static final int item_souution_learning = 2131427416;
        public static final int item_sudu_guangka = 2131427417;
        public static final int mediation_activity_reward = 2131427441;


        private layout() {
        }
    }

    public static final class menu {

        public static final int bottom_nav_menu_test = 2131492864;


        private menu() {
        }
    }

    public static final class string {

        public static final int action_sign_in = 2131689499;
        public static final int action_sign_in_short = 2131689500;
        public static final int app_name = 2131689502;
        public static final int chooseLevel = 2131689515;
        public static final int chooseType = 2131689516;
        public static final int colorOn = 2131689519;
        public static final int correctOn = 2131689521;
        public static final int count = 2131689522;
        public static final int devil = 2131689523;
        public static final int easy = 2131689528;
        public static final int erase = 2131689529;
        public static final int hard = 2131689534;
        public static final int hello_blank_fragment = 2131689535;
        public static final int invalid_password = 2131689538;
        public static final int invalid_username = 2131689539;
        public static final int login_failed = 2131689542;
        public static final int medium = 2131689563;
        public static final int note = 2131689599;
        public static final int prompt_email = 2131689607;
        public static final int prompt_password = 2131689608;
        public static final int restore = 2131689609;
        public static final int resumeLast = 2131689610;
        public static final int title_activity_login = 2131689616;
        public static final int typeFour = 2131689666;
        public static final int typeNine = 2131689667;
        public static final int welcome = 2131689669;


        private string() {
        }
    }

    public static final class styleable {

        public static final int[] SudokuTextViewCustomAttr = {2130903271, 2130903800};

        public static final int SudokuTextViewCustomAttr_column = 0;
        public static final int SudokuTextViewCustomAttr_row = 1;

        private styleable() {
        }
    }

    public static final class xml {

        public static final int bottom_nav_menu_test = 2131886081;
        public static final int pangle_file_paths = 2131886083;


        private xml() {
        }
    }
}
