package com.telletor.mobrestakip;

public final class R {

    private R() {
    }

    public static final class color {
        public static int NavajoWhite = 2131034112;
        public static int accent_green = 2131034138;
        public static int ana_olcum = 2131034141;
        public static int anamenu = 2131034142;
        public static int anamenu_press = 2131034143;
        public static int app_theme_accent = 2131034146;
        public static int app_theme_dark = 2131034147;
        public static int app_theme_light = 2131034148;
        public static int back_ground_genel = 2131034149;
        public static int back_ground_next = 2131034150;
        public static int background = 2131034151;
        public static int background_color = 2131034152;
        public static int black = 2131034157;
        public static int black_alpha = 2131034158;
        public static int black_edt = 2131034159;
        public static int button_selectorcolor = 2131034168;
        public static int button_text = 2131034169;
        public static int call_back = 2131034170;
        public static int colorAccent = 2131034177;
        public static int colorCell = 2131034178;
        public static int colorPrimary = 2131034179;
        public static int colorPrimaryDark = 2131034180;
        public static int dialog_tamam = 2131034219;
        public static int dialog_tamam_press = 2131034220;
        public static int dialog_vazgec = 2131034221;
        public static int dialog_vazgec_press = 2131034222;
        public static int gecmis_detay_text = 2131034231;
        public static int grey = 2131034232;
        public static int grey_dark = 2131034233;
        public static int grey_light = 2131034234;
        public static int grey_medium = 2131034235;
        public static int grey_press = 2131034236;
        public static int header2_baslik = 2131034237;
        public static int hint = 2131034240;
        public static int holo_green_dark = 2131034241;
        public static int ic_launcher_background = 2131034242;
        public static int info = 2131034243;
        public static int kar_beyaz = 2131034244;
        public static int lightblue = 2131034245;
        public static int listview_selector = 2131034246;
        public static int main_background = 2131034682;
        public static int normalTextColor = 2131034902;
        public static int oyna = 2131034905;
        public static int oyna_press = 2131034906;
        public static int pembe = 2131034907;
        public static int pembe_koyu = 2131034908;
        public static int pressed = 2131034909;
        public static int primaryColor = 2131034910;
        public static int primaryColorDark = 2131034911;
        public static int red = 2131034920;
        public static int sa_green = 2131034923;
        public static int sarimsikahve = 2131034924;
        public static int silver = 2131034929;
        public static int stacked_green = 2131034930;
        public static int table_normal = 2131034937;
        public static int table_press = 2131034938;
        public static int text_black = 2131034939;
        public static int text_grey = 2131034940;
        public static int textcolor_normal = 2131034941;
        public static int transparent = 2131034944;
        public static int txt_kredi = 2131034945;
        public static int uyg_renk_siyah = 2131034946;
        public static int uyg_renk_yesil = 2131034947;
        public static int view_bg = 2131034948;
        public static int white = 2131034949;
        public static int white_greyish = 2131034950;
        public static int yellow = 2131034951;
        public static int yesil = 2131034952;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int azsmall = 2131099732;
        public static int genel_margin_1 = 2131099798;
        public static int genel_margin_4 = 2131099799;
        public static int genel_margin_8 = 2131099800;
        public static int login_horizontal_margin = 2131099811;
        public static int ortasize = 2131100450;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aback = 2131165224;
        public static int agiris = 2131165304;
        public static int back = 2131165307;
        public static int black_pattern = 2131165308;
        public static int button_fb_bg = 2131165317;
        public static int button_gplus_bg = 2131165318;
        public static int button_twitter_bg = 2131165319;
        public static int c_selector = 2131165320;
        public static int cell_shape = 2131165321;
        public static int deneme2 = 2131165322;
        public static int forward = 2131165328;
        public static int gline = 2131165329;
        public static int header = 2131165330;
        public static int ic_launcher = 2131165341;
        public static int ic_menu_moreoverflow_normal_holo_dark = 2131165345;
        public static int ic_menu_my_calendar = 2131165346;
        public static int ic_menu_today = 2131165347;
        public static int icon_fb = 2131165353;
        public static int icon_gplus = 2131165354;
        public static int icon_twitter = 2131165355;
        public static int image = 2131165356;
        public static int kasa = 2131165358;
        public static int l_focus = 2131165359;
        public static int layers_fb_button_bg = 2131165360;
        public static int layers_gplus_button_bg = 2131165361;
        public static int layers_twitter_button_bg = 2131165362;
        public static int leftroundborder = 2131165363;
        public static int linearlayout_bg = 2131165364;
        public static int listele = 2131165365;
        public static int listview_selector_focussed = 2131165366;
        public static int listview_selector_pressed = 2131165367;
        public static int logo = 2131165368;
        public static int myprogress_style = 2131165427;
        public static int options = 2131165442;
        public static int rbtn_selector = 2131165443;
        public static int rbtn_textcolor_selector = 2131165444;
        public static int roundborder = 2131165445;
        public static int segmented_left = 2131165446;
        public static int segmented_left_checked = 2131165447;
        public static int segmented_left_normal = 2131165448;
        public static int segmented_text_color = 2131165449;
        public static int tarihsec = 2131165450;
        public static int tarihsecbir = 2131165451;
        public static int tarihseciki = 2131165452;
        public static int tarihsecim = 2131165453;
        public static int toolshadow = 2131165455;

        private drawable() {
        }
    }

    public static final class id {
        public static int Kisi_Sayisi = 2131230725;
        public static int LinearLayout01 = 2131230726;
        public static int LinearLayout02 = 2131230727;
        public static int Onayla = 2131230730;
        public static int Yazdir = 2131230738;
        public static int acilis_button1 = 2131230773;
        public static int acilis_button2 = 2131230774;
        public static int addlist_firma = 2131230795;
        public static int addlist_ip = 2131230796;
        public static int addlist_lin1 = 2131230797;
        public static int adet_1 = 2131230798;
        public static int adisyondetayaciklama = 2131230799;
        public static int adisyondetaycikis = 2131230800;
        public static int adisyondetayodeme = 2131230801;
        public static int adisyonlar_row_ana = 2131230802;
        public static int adlistana = 2131230803;
        public static int adlistbaslik = 2131230804;
        public static int adlistbaslikalti = 2131230805;
        public static int adlistcikis = 2131230806;
        public static int adlistekle = 2131230807;
        public static int adlistfooter = 2131230808;
        public static int adlistw = 2131230809;
        public static int adsLinearLayout01 = 2131230810;
        public static int adsLinearLayout02 = 2131230811;
        public static int adsbaslamasaati = 2131230812;
        public static int adsbitissaati = 2131230813;
        public static int adsfisno = 2131230814;
        public static int adsikram = 2131230815;
        public static int adsindirim = 2131230816;
        public static int adskisisayisi = 2131230817;
        public static int adsortam = 2131230818;
        public static int adssatisgrubu = 2131230819;
        public static int adstutari = 2131230820;
        public static int adstutaribos = 2131230821;
        public static int ana = 2131230826;
        public static int analizyediaciklama = 2131230827;
        public static int analizyedialti = 2131230828;
        public static int analizyediana = 2131230829;
        public static int analizyedibaslik = 2131230830;
        public static int analizyedicikis = 2131230831;
        public static int analizyediw = 2131230832;
        public static int baslama_tarihi_l = 2131230844;
        public static int blurred_image = 2131230848;
        public static int blurred_image_header = 2131230849;
        public static int blurred_image_t = 2131230850;
        public static int bottomView = 2131230852;
        public static int btnFb = 2131230854;
        public static int btnGplus = 2131230855;
        public static int btnTwitter = 2131230856;
        public static int btn_home = 2131230857;
        public static int btn_left = 2131230858;
        public static int btnmenucikis = 2131230859;
        public static int btnmenutarih = 2131230860;
        public static int centerView = 2131230866;
        public static int cfooter = 2131230869;
        public static int chart1 = 2131230872;
        public static int cheader_alti = 2131230873;
        public static int cikilicikis = 2131230877;
        public static int ciro_top_leyout = 2131230879;
        public static int ciroana = 2131230880;
        public static int cirolar_row_ana = 2131230881;
        public static int cirolar_row_layout_01 = 2131230882;
        public static int cirolarrowcizgi = 2131230883;
        public static int cirolistw = 2131230884;
        public static int ctextView2 = 2131230900;
        public static int detay_acan = 2131230915;
        public static int detay_acilis_saati = 2131230916;
        public static int detay_adisyon_notu = 2131230917;
        public static int detay_birlestirme_notu = 2131230918;
        public static int detay_kisi_sayisi = 2131230919;
        public static int detay_listview = 2131230920;
        public static int detay_masano = 2131230921;
        public static int detay_toplam_tutar = 2131230922;
        public static int dr_aciklama = 2131230930;
        public static int dr_fiyat = 2131230931;
        public static int dr_link1 = 2131230932;
        public static int dr_link2 = 2131230933;
        public static int dr_miktar = 2131230934;
        public static int dr_nott = 2131230935;
        public static int dr_tutar = 2131230936;
        public static int email = 2131230951;
        public static int email_login_form = 2131230952;
        public static int email_login_form1 = 2131230953;
        public static int email_sign_in_button = 2131230954;
        public static int etxt_fromdate = 2131230961;
        public static int etxt_todate = 2131230962;
        public static int genel_listview = 2131230982;
        public static int genelaciklama = 2131230983;
        public static int genelcikis = 2131230984;
        public static int geneltarihsec = 2131230985;
        public static int gonder = 2131230988;
        public static int gproduct_1 = 2131230990;
        public static int gtutar = 2131230995;
        public static int ikili_deger = 2131231007;
        public static int ikli_aciklama = 2131231008;
        public static int imageButton = 2131231010;
        public static int imageView1 = 2131231011;
        public static int kasarowcizgi = 2131231020;
        public static int kisiortalamsi = 2131231021;
        public static int ks_aciklama = 2131231022;
        public static int ks_link1 = 2131231023;
        public static int ks_link2 = 2131231024;
        public static int ks_nott = 2131231025;
        public static int ks_tur = 2131231026;
        public static int ks_tutar = 2131231027;
        public static int list = 2131231036;
        public static int ll1 = 2131231039;
        public static int ll2 = 2131231040;
        public static int ll3 = 2131231041;
        public static int ll5 = 2131231042;
        public static int ll6 = 2131231043;
        public static int ll7 = 2131231044;
        public static int ll_ana = 2131231045;
        public static int loadingView = 2131231046;
        public static int login_form = 2131231047;
        public static int login_form1 = 2131231048;
        public static int login_progress = 2131231049;
        public static int login_progress1 = 2131231050;
        public static int lv = 2131231051;
        public static int masa = 2131231054;
        public static int menu_aciklama = 2131231078;
        public static int menuanam = 2131231079;
        public static int menufooter = 2131231080;
        public static int menulistw = 2131231081;
        public static int menuust_lay_1 = 2131231082;
        public static int menuust_lay_1_alti = 2131231083;
        public static int musbak_listview = 2131231118;
        public static int musbakac = 2131231119;
        public static int musbakcenter = 2131231120;
        public static int musbakcikis = 2131231121;
        public static int musbakloadingView = 2131231122;
        public static int musbakustkol = 2131231123;
        public static int not = 2131231135;
        public static int odeme_turu_1 = 2131231139;
        public static int odeme_tutari_1 = 2131231140;
        public static int odemeler_row_ana = 2131231141;
        public static int odemelerrowcizgi = 2131231142;
        public static int onay_adi = 2131231145;
        public static int onay_ip = 2131231146;
        public static int password = 2131231169;
        public static int port_kodu = 2131231176;
        public static int price = 2131231180;
        public static int price_1 = 2131231181;
        public static int product = 2131231182;
        public static int product_1 = 2131231183;
        public static int progressBar1 = 2131231184;
        public static int radioGroup1 = 2131231188;
        public static int radioalacak = 2131231189;
        public static int radioborc = 2131231190;
        public static int radiotumu = 2131231191;
        public static int relativeLayout1 = 2131231194;
        public static int resim_onayla = 2131231196;
        public static int resimal_gir = 2131231197;
        public static int resimal_text = 2131231198;
        public static int resimal_text4 = 2131231199;
        public static int signUpTextView = 2131231234;
        public static int sube_kodu = 2131231261;
        public static int subeview = 2131231262;
        public static int t_bg = 2131231265;
        public static int textView1 = 2131231287;
        public static int textView2 = 2131231288;
        public static int textView3 = 2131231289;
        public static int textView5 = 2131231290;
        public static int title_text = 2131231304;
        public static int topView = 2131231308;
        public static int urunlerrowbas = 2131231325;
        public static int urunlerroworta = 2131231326;
        public static int user_button_onay = 2131231328;
        public static int user_button_vazgec = 2131231329;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_main_zx = 2131427357;
        public static int adisyon_row = 2131427358;
        public static int adisyonlar = 2131427359;
        public static int analizyedi = 2131427360;
        public static int bakiyeliste = 2131427361;
        public static int c_tool_bar = 2131427362;
        public static int cirolar = 2131427363;
        public static int cirolar_row = 2131427364;
        public static int custom_action_bar_layout = 2131427365;
        public static int deneme = 2131427367;
        public static int detay = 2131427383;
        public static int detay_row = 2131427384;
        public static int genlis = 2131427385;
        public static int groupboxrow = 2131427386;
        public static int ikilirow = 2131427387;
        public static int kasarow = 2131427390;
        public static int listw = 2131427391;
        public static int loginscreen = 2131427392;
        public static int menum = 2131427412;
        public static int menumrow = 2131427413;
        public static int my_progress = 2131427446;
        public static int odemelerrow = 2131427453;
        public static int resimal = 2131427454;
        public static int tarihsec = 2131427459;
        public static int urunlerrow = 2131427460;
        public static int useraddlist = 2131427461;
        public static int useraddlistrow = 2131427462;
        public static int useraddsave = 2131427463;

        private layout() {
        }
    }

    public static final class menu {
        public static int detay_menu = 2131558400;
        public static int resimal_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_sign_in = 2131755035;
        public static int app_name = 2131755037;
        public static int app_name_loginscreen = 2131755038;
        public static int app_name_menum = 2131755039;
        public static int app_name_resimal = 2131755040;
        public static int app_name_useradd = 2131755041;
        public static int app_name_useraddsave = 2131755042;
        public static int baglanti = 2131755044;
        public static int baslamatarihi = 2131755045;
        public static int bekle = 2131755046;
        public static int field_required = 2131755069;
        public static int from_date = 2131755070;
        public static int incorrect_password = 2131755073;
        public static int invalid_email = 2131755074;
        public static int invalid_password = 2131755075;
        public static int prompt_email = 2131755182;
        public static int prompt_password = 2131755183;
        public static int sec = 2131755188;
        public static int to_date = 2131755192;
        public static int vazgec = 2131755193;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_AppBarOverlay = 2131820556;
        public static int AppTheme_NoActionBar = 2131820557;
        public static int AppTheme_PopupOverlay = 2131820558;
        public static int AppTheme_WhiteAccent = 2131820559;
        public static int ButtonText = 2131820836;
        public static int ButtonText_Buyuk = 2131820837;
        public static int ButtonText_Orta = 2131820838;
        public static int ButtonText_Orta_1 = 2131820839;
        public static int NewDialog = 2131820863;
        public static int Tarih_Orta = 2131820957;
        public static int Tarih_Orta_beyaz = 2131820958;
        public static int ToolbarTitle = 2131821298;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131951616;

        private xml() {
        }
    }
}
