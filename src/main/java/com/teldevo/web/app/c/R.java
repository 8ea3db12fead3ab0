package com.teldevo.web.app.c;

public final class R {
  private R() {}

  public static final class anim {
    public static int rotation = 0x7f010030;

    public static int scale_animation = 0x7f010031;

    public static int scale_out = 0x7f010032;

    public static int shak = 0x7f010033;

    public static int slide5 = 0x7f010034;

    public static int slide_center_to_left = 0x7f010035;

    public static int slide_center_to_right = 0x7f010036;

    public static int slide_left_to_center = 0x7f010037;

    public static int slide_right_to_center = 0x7f010038;

    public static int snack = 0x7f010039;

    public static int snack_out = 0x7f01003a;

    public static int translatedown = 0x7f01003b;

    public static int translateup = 0x7f01003c;

    private anim() {}
  }

  public static final class color {
    public static int Black = 0x7f060000;

    public static int Blue = 0x7f060001;

    public static int BlueLight = 0x7f060002;

    public static int ButtonColor = 0x7f060003;

    public static int Gray = 0x7f060004;

    public static int Green = 0x7f060005;

    public static int GreenLight = 0x7f060006;

    public static int Orange = 0x7f060007;

    public static int Red = 0x7f060008;

    public static int RedLight = 0x7f060009;

    public static int White = 0x7f06000a;

    public static int aGray = 0x7f06000b;

    public static int accentColor = 0x7f060025;

    public static int bColor = 0x7f060038;

    public static int backColor = 0x7f060039;

    public static int backColor2 = 0x7f06003a;

    public static int black = 0x7f060040;

    public static int blue = 0x7f060041;

    public static int bottomColor = 0x7f06005a;

    public static int bottomColorClicked = 0x7f06005b;

    public static int brown600 = 0x7f060068;

    public static int color1 = 0x7f060074;

    public static int color2 = 0x7f060075;

    public static int color3 = 0x7f060076;

    public static int color4 = 0x7f060077;

    public static int color5 = 0x7f060078;

    public static int color6 = 0x7f060079;

    public static int color7 = 0x7f06007a;

    public static int colorAccent = 0x7f06007b;

    public static int colorPrimary = 0x7f06007c;

    public static int colorPrimaryDark = 0x7f06007d;

    public static int default_background_color = 0x7f0600d1;

    public static int focused_background_color = 0x7f060100;

    public static int gray = 0x7f060103;

    public static int green = 0x7f06010e;

    public static int green400 = 0x7f060112;

    public static int green800 = 0x7f060117;

    public static int hint = 0x7f06011f;

    public static int hintBoxColor = 0x7f060120;

    public static int hintColor = 0x7f060121;

    public static int lineColor = 0x7f060176;

    public static int logo_background = 0x7f060177;

    public static int material_black = 0x7f06032b;

    public static int mtrl_textinput_default_box_stroke_color = 0x7f060402;

    public static int orange700 = 0x7f060410;

    public static int pressed_background_color = 0x7f060425;

    public static int purple_200 = 0x7f06043c;

    public static int purple_500 = 0x7f06043d;

    public static int purple_700 = 0x7f06043e;

    public static int red = 0x7f06043f;

    public static int rippleColor = 0x7f06044e;

    public static int shelf = 0x7f060455;

    public static int spotlight_descriptionColor = 0x7f060456;

    public static int spotlight_outerCircle = 0x7f060457;

    public static int spotlight_shadowColor = 0x7f060458;

    public static int spotlight_targetCircle = 0x7f060459;

    public static int spotlight_targetCircleEnd = 0x7f06045a;

    public static int spotlight_targetCircleStart = 0x7f06045b;

    public static int spotlight_titleColor = 0x7f06045c;

    public static int tabColor = 0x7f060463;

    public static int teal_200 = 0x7f060472;

    public static int teal_700 = 0x7f060473;

    public static int textColor = 0x7f060474;

    public static int titleTextColor = 0x7f060475;

    public static int toolbarColor = 0x7f060476;

    public static int white = 0x7f060495;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int gapLarge = 0x7f0700ac;

    public static int gapMedium = 0x7f0700ad;

    public static int gapSmall = 0x7f0700ae;

    public static int gapXLarge = 0x7f0700af;

    public static int gapXXLarge = 0x7f0700b0;

    public static int loading = 0x7f0700bb;

    public static int peek_height = 0x7f070343;

    public static int textSizeLarge = 0x7f070345;

    public static int textSizeMedium = 0x7f070346;

    public static int textSizeMicro = 0x7f070347;

    public static int textSizeSmall = 0x7f070348;

    public static int titleTextSize = 0x7f07034e;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseline_add_24 = 0x7f08007a;

    public static int baseline_add_a_photo_24 = 0x7f08007b;

    public static int baseline_numbers_24 = 0x7f08007c;

    public static int baseline_radio_button_checked_24 = 0x7f08007d;

    public static int baseline_shopping_cart_24 = 0x7f08007e;

    public static int bottom_bar_backround = 0x7f080080;

    public static int btn_accept = 0x7f080082;

    public static int btn_green = 0x7f080087;

    public static int btn_green_pressed = 0x7f080088;

    public static int dash_line = 0x7f0800a1;

    public static int edit_text = 0x7f0800a9;

    public static int edit_text_blue = 0x7f0800aa;

    public static int error = 0x7f0800ab;

    public static int fewlaps = 0x7f0800ac;

    public static int ic_action_add = 0x7f0800b1;

    public static int ic_action_cancel = 0x7f0800b2;

    public static int ic_action_print = 0x7f0800b3;

    public static int ic_action_ticket = 0x7f0800b4;

    public static int ic_add_user = 0x7f0800b5;

    public static int ic_anjam = 0x7f0800b6;

    public static int ic_back = 0x7f0800ba;

    public static int ic_calendar = 0x7f0800bb;

    public static int ic_cancel = 0x7f0800c2;

    public static int ic_close = 0x7f0800c5;

    public static int ic_count = 0x7f0800c9;

    public static int ic_delete = 0x7f0800ca;

    public static int ic_done = 0x7f0800cb;

    public static int ic_edit = 0x7f0800cc;

    public static int ic_eraser = 0x7f0800cd;

    public static int ic_filter = 0x7f0800ce;

    public static int ic_home = 0x7f0800cf;

    public static int ic_invoice = 0x7f0800d0;

    public static int ic_jam = 0x7f0800d1;

    public static int ic_launcher = 0x7f0800d3;

    public static int ic_launcher_background = 0x7f0800d4;

    public static int ic_launcher_foreground = 0x7f0800d5;

    public static int ic_list = 0x7f0800d6;

    public static int ic_location = 0x7f0800d7;

    public static int ic_mande = 0x7f0800db;

    public static int ic_minimize = 0x7f0800dd;

    public static int ic_mobile = 0x7f0800df;

    public static int ic_percent = 0x7f0800e5;

    public static int ic_person = 0x7f0800e6;

    public static int ic_phone = 0x7f0800e7;

    public static int ic_power_off = 0x7f0800eb;

    public static int ic_refresh = 0x7f0800ec;

    public static int ic_remove_circle = 0x7f0800ed;

    public static int ic_search = 0x7f0800ee;

    public static int ic_user_loc_3 = 0x7f0800f2;

    public static int img = 0x7f0800f5;

    public static int item_count = 0x7f0800f9;

    public static int login = 0x7f0800fa;

    public static int logo = 0x7f0800fb;

    public static int logo_foreground = 0x7f0800fc;

    public static int logo_foreground_splash = 0x7f0800fd;

    public static int printer_logo = 0x7f080149;

    public static int profile_view = 0x7f08014a;

    public static int spinner_76_outer_holo_color_base = 0x7f080152;

    public static int success = 0x7f080153;

    public static int test_layout = 0x7f080154;

    public static int warning = 0x7f08016c;

    private drawable() {}
  }

  public static final class font {
    public static int bold = 0x7f090000;

    public static int iran_sans = 0x7f090001;

    public static int lite = 0x7f090002;

    public static int medium = 0x7f090003;

    public static int mehr = 0x7f090004;

    public static int mobile = 0x7f090005;

    public static int number_bold = 0x7f090006;

    public static int number_larg = 0x7f090007;

    public static int number_light = 0x7f090008;

    public static int number_ultra_light = 0x7f090009;

    public static int ultra_light = 0x7f09000a;

    private font() {}
  }

  public static final class id {
    public static int DateFac = 0x7f0a0004;

    public static int Footer = 0x7f0a0006;

    public static int Footer2 = 0x7f0a0007;

    public static int PrinterScroll = 0x7f0a000a;

    public static int TitleApp = 0x7f0a0012;

    public static int accept = 0x7f0a0014;

    public static int action = 0x7f0a0036;

    public static int action_collectionListFragment_to_orderDetailFragment = 0x7f0a0042;

    public static int action_completeOrderFragment_to_customerSignFragment = 0x7f0a0043;

    public static int action_createCustomerFragment_to_collectionListFragment = 0x7f0a0046;

    public static int action_createCustomerFragment_to_editCustomerFragment = 0x7f0a0047;

    public static int action_createFactorFragment_to_completeOrderFragment = 0x7f0a0048;

    public static int action_customerOrderHistoryFragment_to_invoiceDetailFragment = 0x7f0a0049;

    public static int action_customerSignFragment_to_printInvoiceFragment = 0x7f0a004a;

    public static int action_deliveryFragment_to_customerSignFragment = 0x7f0a004b;

    public static int action_deliveryListFragment_to_invoiceDetailFragment = 0x7f0a004c;

    public static int action_dialogActions_to_createFactorFragment = 0x7f0a004d;

    public static int action_dialogActions_to_dialogAddDescription = 0x7f0a004e;

    public static int action_editInvoiceFragment_to_addItemToInvoiceFragment = 0x7f0a0050;

    public static int action_homeFragment_to_collectionListFragment = 0x7f0a0051;

    public static int action_homeFragment_to_deliveryListFragment = 0x7f0a0052;

    public static int action_invoiceDetailFragment_to_deliveryFragment = 0x7f0a0054;

    public static int action_invoiceDetailFragment_to_dialogAddDescription = 0x7f0a0055;

    public static int action_invoiceDetailFragment_to_editInvoiceFragment = 0x7f0a0056;

    public static int action_invoiceDetailFragment_to_printInvoiceFragment = 0x7f0a0057;

    public static int action_myInvoiceFragment_to_invoiceDetailFragment = 0x7f0a005d;

    public static int action_orderDetailFragment_to_customerOrderHistoryFragment = 0x7f0a005e;

    public static int action_orderDetailFragment_to_dialogActions = 0x7f0a005f;

    public static int actions = 0x7f0a0061;

    public static int addItemToInvoiceFragment = 0x7f0a0064;

    public static int addNewDefect = 0x7f0a0065;

    public static int addNewItem = 0x7f0a0066;

    public static int addNewOrder = 0x7f0a0067;

    public static int addNewTell = 0x7f0a0068;

    public static int addOtherTellAndMobile = 0x7f0a0069;

    public static int addPhoto = 0x7f0a006a;

    public static int addToCollection = 0x7f0a006b;

    public static int addToInvoice = 0x7f0a006c;

    public static int addValue_SubscriberGroupCode = 0x7f0a006d;

    public static int addValue_Title = 0x7f0a006e;

    public static int address = 0x7f0a006f;

    public static int addressLayout = 0x7f0a0070;

    public static int advanceItem = 0x7f0a0073;

    public static int all = 0x7f0a0076;

    public static int back = 0x7f0a0087;

    public static int basket = 0x7f0a008c;

    public static int bigImage = 0x7f0a0090;

    public static int bixolon = 0x7f0a0091;

    public static int bixolonImage = 0x7f0a0092;

    public static int bixolonTitle = 0x7f0a0093;

    public static int bottomNavigationView = 0x7f0a0097;

    public static int bottom_sheet_layout = 0x7f0a0098;

    public static int branch = 0x7f0a009d;

    public static int branchAddress = 0x7f0a009e;

    public static int branchImage = 0x7f0a009f;

    public static int branchLayout = 0x7f0a00a0;

    public static int branchName = 0x7f0a00a1;

    public static int branchNameDelivery = 0x7f0a00a2;

    public static int branchTell = 0x7f0a00a3;

    public static int branchh = 0x7f0a00a4;

    public static int call = 0x7f0a00a8;

    public static int cancel = 0x7f0a00aa;

    public static int carpet = 0x7f0a00ad;

    public static int carpetImage = 0x7f0a00ae;

    public static int cash = 0x7f0a00b1;

    public static int cashLayout = 0x7f0a00b2;

    public static int changeDate = 0x7f0a00bb;

    public static int changeInvoiceValues = 0x7f0a00bc;

    public static int cheque = 0x7f0a00bf;

    public static int chequeLayout = 0x7f0a00c0;

    public static int cityCode = 0x7f0a00c5;

    public static int cityCodeLayout = 0x7f0a00c6;

    public static int clearSign = 0x7f0a00c8;

    public static int close = 0x7f0a00cd;

    public static int collectionDate = 0x7f0a00d2;

    public static int collectionList = 0x7f0a00d3;

    public static int collectionListFragment = 0x7f0a00d4;

    public static int collectionName = 0x7f0a00d5;

    public static int colorLayout = 0x7f0a00d6;

    public static int colors = 0x7f0a00d7;

    public static int comment = 0x7f0a00d8;

    public static int compeleteOrder = 0x7f0a00da;

    public static int complete = 0x7f0a00db;

    public static int completeOrder = 0x7f0a00dc;

    public static int completeOrderFragment = 0x7f0a00dd;

    public static int completeinvoice = 0x7f0a00de;

    public static int confirmData = 0x7f0a00e1;

    public static int content = 0x7f0a00e6;

    public static int count = 0x7f0a00ee;

    public static int countAndMeter = 0x7f0a00ef;

    public static int countLayout = 0x7f0a00f0;

    public static int createCustomerFragment = 0x7f0a00f3;

    public static int createFactorFragment = 0x7f0a00f4;

    public static int createInvoice = 0x7f0a00f5;

    public static int createOrder = 0x7f0a00f6;

    public static int currentDate = 0x7f0a00f7;

    public static int currentDateValue = 0x7f0a00f8;

    public static int customer = 0x7f0a00fc;

    public static int customerAddress = 0x7f0a00fd;

    public static int customerCode = 0x7f0a00fe;

    public static int customerFullName = 0x7f0a00ff;

    public static int customerFullNameLayout = 0x7f0a0100;

    public static int customerLayout = 0x7f0a0101;

    public static int customerMobile = 0x7f0a0102;

    public static int customerName = 0x7f0a0103;

    public static int customerOrderHistory = 0x7f0a0104;

    public static int customerOrderHistoryFragment = 0x7f0a0105;

    public static int customerPhone = 0x7f0a0106;

    public static int customerSignFragment = 0x7f0a0107;

    public static int customertell = 0x7f0a0108;

    public static int debt = 0x7f0a010d;

    public static int debug = 0x7f0a010e;

    public static int defUnit = 0x7f0a0112;

    public static int defaultUnit = 0x7f0a0113;

    public static int delete = 0x7f0a0115;

    public static int deleteImage = 0x7f0a0116;

    public static int deliveryAddress = 0x7f0a0117;

    public static int deliveryAddressLayout = 0x7f0a0118;

    public static int deliveryDate = 0x7f0a0119;

    public static int deliveryDateLayout = 0x7f0a011a;

    public static int deliveryFragment = 0x7f0a011b;

    public static int deliveryListFragment = 0x7f0a011c;

    public static int deliveryName = 0x7f0a011d;

    public static int desc = 0x7f0a0120;

    public static int descLayout = 0x7f0a0121;

    public static int description = 0x7f0a0122;

    public static int dialogActions = 0x7f0a0128;

    public static int dialogAddDescription = 0x7f0a0129;

    public static int dialogCheckoutChangeValueContent = 0x7f0a012a;

    public static int dialogMessage = 0x7f0a012b;

    public static int dialogSelectSendType_image = 0x7f0a012c;

    public static int dialogTitle = 0x7f0a012d;

    public static int discount = 0x7f0a0137;

    public static int discountAmount = 0x7f0a0138;

    public static int discountLayout = 0x7f0a0139;

    public static int discountPercent = 0x7f0a013a;

    public static int edit = 0x7f0a014a;

    public static int editCustomer = 0x7f0a014b;

    public static int editCustomerCode = 0x7f0a014c;

    public static int editCustomerFragment = 0x7f0a014d;

    public static int editInvoiceFragment = 0x7f0a014e;

    public static int editValues = 0x7f0a014f;

    public static int edt_CheckoutBesValue = 0x7f0a0152;

    public static int edt_driverCost = 0x7f0a0153;

    public static int edt_factorNumber = 0x7f0a0154;

    public static int emptyListMessage = 0x7f0a0157;

    public static int factorCode = 0x7f0a0162;

    public static int factorItems = 0x7f0a0163;

    public static int factorItemsLayout = 0x7f0a0164;

    public static int factordaycount = 0x7f0a0165;

    public static int fee = 0x7f0a0167;

    public static int feeLayout = 0x7f0a0168;

    public static int firstValue = 0x7f0a0171;

    public static int firstname = 0x7f0a0172;

    public static int firstnameLayout = 0x7f0a0173;

    public static int flFragment = 0x7f0a017a;

    public static int footer = 0x7f0a017d;

    public static int formLayout = 0x7f0a017f;

    public static int fullName = 0x7f0a0182;

    public static int fullname = 0x7f0a0183;

    public static int furniture = 0x7f0a0185;

    public static int getSignFromSubscribe = 0x7f0a0186;

    public static int getSource = 0x7f0a0187;

    public static int gpsAddressText = 0x7f0a0190;

    public static int group = 0x7f0a0193;

    public static int groupLayout = 0x7f0a0194;

    public static int homeFragment = 0x7f0a01a0;

    public static int hoonam = 0x7f0a01a2;

    public static int hoonamImage = 0x7f0a01a3;

    public static int hoonamTitle = 0x7f0a01a4;

    public static int icon = 0x7f0a01a8;

    public static int iconCustomer = 0x7f0a01a9;

    public static int iconCustomerLname = 0x7f0a01aa;

    public static int iconLocation = 0x7f0a01ab;

    public static int iconMobile = 0x7f0a01ac;

    public static int iconTell = 0x7f0a01ad;

    public static int image = 0x7f0a01b3;

    public static int images = 0x7f0a01ba;

    public static int imgSearch = 0x7f0a01bb;

    public static int imgSignFromSubscriber = 0x7f0a01bc;

    public static int img_goToMap = 0x7f0a01be;

    public static int invoiceDetail = 0x7f0a01c5;

    public static int invoiceDetailFragment = 0x7f0a01c6;

    public static int invoiceDetails = 0x7f0a01c7;

    public static int invoiceImage = 0x7f0a01c8;

    public static int invoiceItems = 0x7f0a01c9;

    public static int invoiceNumber = 0x7f0a01ca;

    public static int invoiceNumberDelivery = 0x7f0a01cb;

    public static int itemCount = 0x7f0a01cf;

    public static int lastname = 0x7f0a01d4;

    public static int lastnameLayout = 0x7f0a01d5;

    public static int layoutImpresoraPreparada = 0x7f0a01d7;

    public static int layoutJami = 0x7f0a01d8;

    public static int layoutJamii = 0x7f0a01d9;

    public static int layoutLoading = 0x7f0a01da;

    public static int layoutNoExisteImpresora = 0x7f0a01db;

    public static int layoutOtherOptions = 0x7f0a01dc;

    public static int layoutPakhshii = 0x7f0a01dd;

    public static int layoutTest = 0x7f0a01de;

    public static int layout_Header = 0x7f0a01df;

    public static int layout_SubHistory = 0x7f0a01e0;

    public static int layout_newPositive = 0x7f0a01e2;

    public static int layout_otherTells = 0x7f0a01e3;

    public static int layout_selectPrinter = 0x7f0a01e6;

    public static int line = 0x7f0a01eb;

    public static int listItem = 0x7f0a01ef;

    public static int listItems = 0x7f0a01f0;

    public static int listJamee = 0x7f0a01f1;

    public static int loading = 0x7f0a01f8;

    public static int login = 0x7f0a01fa;

    public static int logoGif = 0x7f0a01fb;

    public static int logout = 0x7f0a01fc;

    public static int lstFactorList = 0x7f0a01fd;

    public static int mainMobileNumber = 0x7f0a0202;

    public static int mainMobileNumberValue = 0x7f0a0203;

    public static int mainNavHost = 0x7f0a0204;

    public static int mainPhoneNumber = 0x7f0a0205;

    public static int mainPhoneNumberValue = 0x7f0a0206;

    public static int main_graph = 0x7f0a0207;

    public static int mapview = 0x7f0a0208;

    public static int message = 0x7f0a0224;

    public static int meter = 0x7f0a0225;

    public static int meterAndCount = 0x7f0a0226;

    public static int meterLayout = 0x7f0a0227;

    public static int metraj = 0x7f0a0228;

    public static int minimize = 0x7f0a022b;

    public static int mobile = 0x7f0a022c;

    public static int mobileLayout = 0x7f0a022d;

    public static int mobileNumber = 0x7f0a022e;

    public static int moreItems = 0x7f0a0236;

    public static int myInvoiceFragment = 0x7f0a0250;

    public static int navigation = 0x7f0a0254;

    public static int newAddress = 0x7f0a0262;

    public static int newDiscountValue = 0x7f0a0263;

    public static int next = 0x7f0a0264;

    public static int notificationsBadge = 0x7f0a026d;

    public static int number = 0x7f0a026e;

    public static int offAmount = 0x7f0a0270;

    public static int offPercent = 0x7f0a0271;

    public static int onlyCollection = 0x7f0a0276;

    public static int orderDetail = 0x7f0a0285;

    public static int orderDetailFragment = 0x7f0a0286;

    public static int otherOption = 0x7f0a0287;

    public static int otherOptionLyout = 0x7f0a0288;

    public static int otherTellAndMobileValue = 0x7f0a0289;

    public static int otherTells = 0x7f0a028a;

    public static int oub = 0x7f0a028b;

    public static int oubLayout = 0x7f0a028c;

    public static int pairPrinter = 0x7f0a0291;

    public static int password = 0x7f0a0297;

    public static int passwordLayout = 0x7f0a0298;

    public static int payable = 0x7f0a029c;

    public static int phone = 0x7f0a02a0;

    public static int phoneLayout = 0x7f0a02a1;

    public static int pos = 0x7f0a02a5;

    public static int posLayout = 0x7f0a02a6;

    public static int prePayment = 0x7f0a02ab;

    public static int prePaymentLayout = 0x7f0a02ac;

    public static int prepayment = 0x7f0a02ad;

    public static int price = 0x7f0a02af;

    public static int print = 0x7f0a02b0;

    public static int printInvoiceFragment = 0x7f0a02b1;

    public static int progressBar = 0x7f0a02b2;

    public static int radioAmount = 0x7f0a02b6;

    public static int radioPercent = 0x7f0a02b7;

    public static int radioSelectOff = 0x7f0a02b8;

    public static int radioTavafoghi = 0x7f0a02b9;

    public static int rahyab = 0x7f0a02ba;

    public static int rahyabImage = 0x7f0a02bb;

    public static int rahyabTitle = 0x7f0a02bc;

    public static int refreshData = 0x7f0a02c4;

    public static int region = 0x7f0a02c5;

    public static int regionLayout = 0x7f0a02c6;

    public static int reject = 0x7f0a02c7;

    public static int remove = 0x7f0a02c8;

    public static int root = 0x7f0a02cf;

    public static int sarbarg = 0x7f0a02d5;

    public static int scroll = 0x7f0a02dc;

    public static int scroll_layout = 0x7f0a02e0;

    public static int search = 0x7f0a02e2;

    public static int searchValue = 0x7f0a02e3;

    public static int searchValueLayout = 0x7f0a02e4;

    public static int searchWithCode = 0x7f0a02e5;

    public static int searchWithMobile = 0x7f0a02e6;

    public static int selectDate = 0x7f0a02f1;

    public static int selectDateLayout = 0x7f0a02f2;

    public static int selectRegion = 0x7f0a02f3;

    public static int selectRegionLayout = 0x7f0a02f4;

    public static int selectType = 0x7f0a02f5;

    public static int sendLinkInSms = 0x7f0a02fc;

    public static int service = 0x7f0a02fd;

    public static int serviceFee = 0x7f0a02fe;

    public static int serviceFeeLayout = 0x7f0a02ff;

    public static int signTitle = 0x7f0a0306;

    public static int signView = 0x7f0a0307;

    public static int signerName = 0x7f0a0308;

    public static int subscribeGroupCode = 0x7f0a032e;

    public static int swipeContainer = 0x7f0a032f;

    public static int swipeRefreshLayout = 0x7f0a0330;

    public static int takhfifInPrint = 0x7f0a0340;

    public static int technician = 0x7f0a0341;

    public static int technicianImage = 0x7f0a0342;

    public static int technicianName = 0x7f0a0343;

    public static int tell = 0x7f0a0344;

    public static int testImageToPrint = 0x7f0a0345;

    public static int text1 = 0x7f0a0347;

    public static int tip1 = 0x7f0a035c;

    public static int tip2 = 0x7f0a035d;

    public static int title = 0x7f0a035e;

    public static int toolbar = 0x7f0a0364;

    public static int toolbarTitle = 0x7f0a0365;

    public static int topSection = 0x7f0a0369;

    public static int total = 0x7f0a036a;

    public static int totalPrice = 0x7f0a036b;

    public static int totalPriceLayout = 0x7f0a036c;

    public static int txtEmpty = 0x7f0a037d;

    public static int txtOldDiscount = 0x7f0a037e;

    public static int txt_DetailMobileTitle = 0x7f0a037f;

    public static int txt_DetailPhoneTitle = 0x7f0a0380;

    public static int txt_PrinterValue = 0x7f0a0381;

    public static int txt_VatAmount = 0x7f0a0382;

    public static int txt_allMetraj = 0x7f0a0383;

    public static int txt_jamListAll = 0x7f0a0384;

    public static int txt_jamListCancel = 0x7f0a0385;

    public static int txt_jamListDone = 0x7f0a0386;

    public static int txt_jamListLeft = 0x7f0a0387;

    public static int txt_pakhshiListAll = 0x7f0a0388;

    public static int txt_pakhshiListCancel = 0x7f0a0389;

    public static int txt_pakhshiListDone = 0x7f0a038a;

    public static int txt_pakhshiListLeft = 0x7f0a038b;

    public static int txt_printFactorDriverCost = 0x7f0a038c;

    public static int txt_printFactorSubscribeCurrentDate = 0x7f0a038d;

    public static int unitPrice = 0x7f0a0393;

    public static int unitValue = 0x7f0a0394;

    public static int updateLocation = 0x7f0a0397;

    public static int username = 0x7f0a0399;

    public static int usernameLayout = 0x7f0a039a;

    public static int value = 0x7f0a039b;

    public static int valueLayout = 0x7f0a039c;

    public static int washState = 0x7f0a03a8;

    public static int washStateLayout = 0x7f0a03a9;

    public static int zmf = 0x7f0a03ba;

    public static int zmt = 0x7f0a03bb;

    private id() {}
  }

  public static final class layout {
    public static int activity_login = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_printing = 0x7f0d0021;

    public static int activity_splash = 0x7f0d0022;

    public static int activity_user_location = 0x7f0d0023;

    public static int bage_count = 0x7f0d0024;

    public static int collection_item = 0x7f0d0026;

    public static int customer_order_history_item = 0x7f0d0028;

    public static int delivery_item = 0x7f0d0029;

    public static int dialog_action = 0x7f0d0039;

    public static int dialog_add_description = 0x7f0d003a;

    public static int dialog_add_new_value = 0x7f0d003b;

    public static int dialog_attention = 0x7f0d003d;

    public static int dialog_call = 0x7f0d003e;

    public static int dialog_change_delivery_address = 0x7f0d003f;

    public static int dialog_confirm_gps = 0x7f0d0041;

    public static int dialog_create_order = 0x7f0d0042;

    public static int dialog_customer_exist = 0x7f0d0043;

    public static int dialog_edit_invoice_base_values = 0x7f0d0044;

    public static int dialog_invoice_item = 0x7f0d0045;

    public static int dialog_search_customer = 0x7f0d0046;

    public static int dialog_select_printer = 0x7f0d0047;

    public static int factor_item = 0x7f0d0048;

    public static int fragment_add_new_item_to_invoice = 0x7f0d004a;

    public static int fragment_collection_list = 0x7f0d004b;

    public static int fragment_complete_order = 0x7f0d004c;

    public static int fragment_create_customer = 0x7f0d004d;

    public static int fragment_create_factor = 0x7f0d004e;

    public static int fragment_customer_order_history = 0x7f0d004f;

    public static int fragment_customer_sign = 0x7f0d0050;

    public static int fragment_delivery = 0x7f0d0053;

    public static int fragment_delivery_list = 0x7f0d0054;

    public static int fragment_edit_customer = 0x7f0d0055;

    public static int fragment_edit_invoice = 0x7f0d0056;

    public static int fragment_home = 0x7f0d0057;

    public static int fragment_invoice_detail = 0x7f0d0058;

    public static int fragment_my_invoice = 0x7f0d005a;

    public static int fragment_order_detail = 0x7f0d005b;

    public static int fragment_print_invoice = 0x7f0d005c;

    public static int invoice_detail_item = 0x7f0d0061;

    public static int invoice_image_item = 0x7f0d0062;

    public static int invoice_item = 0x7f0d0063;

    public static int main_item = 0x7f0d006b;

    public static int other_tells_item = 0x7f0d00a1;

    public static int print_item = 0x7f0d00a2;

    public static int progress_dialog = 0x7f0d00a3;

    public static int show_item = 0x7f0d00ac;

    public static int simple_call = 0x7f0d00ad;

    public static int simple_drop_down = 0x7f0d00ae;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;

    public static int logo = 0x7f100002;

    public static int logo_round = 0x7f100003;

    private mipmap() {}
  }

  public static final class navigation {
    public static int main_graph = 0x7f110000;

    private navigation() {}
  }

  public static final class raw {
    public static int neshan = 0x7f130001;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f14001f;

    public static int connecting = 0x7f140049;

    public static int customerExist = 0x7f14004a;

    public static int empty_description = 0x7f140051;

    public static int get_source2 = 0x7f14006d;

    public static int hello_blank_fragment = 0x7f14006e;

    public static int image_to_print = 0x7f140072;

    public static int newAddress = 0x7f1400e0;

    public static int new_printer = 0x7f1400e1;

    public static int non_paired_printers1 = 0x7f1400e4;

    public static int non_paired_printers2 = 0x7f1400e5;

    public static int print = 0x7f1400f2;

    public static int printer_ready1 = 0x7f1400f5;

    public static int printer_ready2 = 0x7f1400f6;

    public static int switch_on_printer = 0x7f140105;

    public static int todo = 0x7f14010c;

    private string() {}
  }

  public static final class style {
    public static int AppBottomSheetDialogTheme = 0x7f15000b;

    public static int AppModalStyle = 0x7f15000c;

    public static int AppTheme = 0x7f15000d;

    public static int CustomFontTextInputLayout = 0x7f150125;

    public static int DialogStyle = 0x7f150127;

    public static int FullWidth_Dialog = 0x7f15012b;

    public static int LoadingNormal = 0x7f15012c;

    public static int TextInputLayoutErrorText = 0x7f150217;

    public static int TextInputLayoutHelperText = 0x7f150218;

    public static int TextInputLayoutHintText = 0x7f150219;

    public static int TextInputLayoutPrefixText = 0x7f15021a;

    public static int TextInputLayoutStyle = 0x7f15021b;

    public static int TextInputLayoutStyleDropDown = 0x7f15021c;

    public static int TextInputLayoutSuffixText = 0x7f15021d;

    public static int Theme_CarpetTechnician = 0x7f150234;

    public static int roundedImageViewRounded = 0x7f15047b;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;

    public static int network_security_config = 0x7f170004;

    public static int provider_paths = 0x7f170005;

    private xml() {}
  }
}
