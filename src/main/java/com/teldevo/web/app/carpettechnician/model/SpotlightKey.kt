/*
 * Lists the spotlight tutorial entries. Each entry pairs a key string with a title and a
 * description for one screen or control. The first group covers whole screens and has English
 * titles with empty descriptions. The later entries carry Persian title and description text for
 * navigation items and for single fields and buttons.
 */
package com.teldevo.web.app.carpettechnician.model

/**
 * An empty title or description means the entry supplies no text of that kind.
 */
enum class SpotlightKey(val key: String, val title: String, val description: String) {
    /**
     * In each screen-level entry the key ends in _fragment_tutorial and the description is empty.
     */
    HomeFragment("home_fragment_tutorial", "home", ""),
    CreateCustomerFragment("createCustomer_fragment_tutorial", "createCustomer", ""),
    CollectionListFragment("CollectionList_fragment_tutorial", "CollectionListFragment", ""),
    ListjamiFragment("Listjami_fragment_tutorial", "Listjami", ""),
    ListPakhshiFragment("ListPakhshi_fragment_tutorial", "ListPakhshi", ""),
    FactorFragment("Factor_fragment_tutorial", "ListPakhshi", ""),
    OrderDetailFragment("OrderDetail_fragment_tutorial", "OrderDetailFragment", ""),
    AddItemToInvoiceFragment("AddItemToInvoice_fragment_tutorial", "AddItemToInvoiceFragment", ""),
    CreateFactorFragment("CreateFactor_fragment_tutorial", "CreateFactorFragment", ""),
    CompleteOrderFragment("CompleteOrder_fragment_tutorial", "CompleteOrderFragment", ""),
    CustomerSignFragment("CustomerSign_fragment_tutorial", "CustomerSignFragment", ""),



    /**
     * DASHBOARD and LOGOUT, and the group from COLLECTION on, are named after navigation items.
     * The entries between them are named after customer fields and actions, order history, invoice
     * items, photos, the basket and location updates.
     */
    DASHBOARD("tutorial_dashboard", "صفحه اصلی", "اینجا اطلاعات کلی رو می‌بینی"),
    LOGOUT("tutorial_loginOut", "خروج", "برای خروج کامل از برنامه اینجارو بزن"),
    CustomerName("CustomerName", "نام", "اینجا میتونی نام مشترک رو اضافه کنی"),
    CustomerLastName("CustomerLastName", "نام خانوادگی", "اینجا میتونی نام خانوادگی مشترک رو اضافه کنی"),
    CustomerMobile("CustomerMobile", "موبایل", "اینجا میتونی موبایل مشترک رو اضافه کنی"),
    CustomerTell("CustomerMobile", "تلفن", "اینجا میتونی تلفن ثابت مشترک رو اضافه کنی"),
    CustomerLocation("CustomerMobile", "آدرس", "اینجا میتونی آدرس ثابت مشترک رو اضافه کنی"),
    ddNewOrder("addNewOrder", "افزودن", "اینجا میتونی مشترک را به لیست جمعی اضافه کنی"),

    customerOrderHistory("customerOrderHistory", "سوابق مشتری", "اینجا میتونی سوابق مشترک را ببینی!!"),

    addNewTell("addNewTell", "افزودن شماره جدید", "اینجا میتونی شماره جدید مشترک رو اضافه کنی"),
    factorItems("factorItems", "افزودن محصول", "اینجا یکی از محصولات رو باید انتخاب کنین"),
    meter("meter", "متراژ محصول", "متراژ محصول رو میتونی وارد کنی"),
    count("count", "تعداد محصول", "تعداد محصول رو میتونی وارد کنی"),
    addPhoto("addPhoto", "تصویر محصول", "میتونی از محصول عکس بگیری و ذخیره کنی تا بعدا مشکلی پیش نیاد"),
    basket("basket", "سبد خرید", "همه محصولاتی که اضافه کنی اینجا میاد"),
    addToInvoice("addToInvoice", "این محصول رو  به سبد خرید مشترک اضافه کن ", "میتونی از محصول عکس بگیری و ذخیره کنی تا بعدا مشکلی پیش نیاد"),
    updateLocation("updateLocation", "افزودن موقعیت مکانی", "اینجا میتونی موقعیت مکانی مشترک رو از طریق جی پی اس  اضافه کنی تا بعدا بتونی از طریق مسیر یاب به راحتی مشتری رو پیدا کنی"),



    COLLECTION("tutorial_collection", "مجموعه‌ها", "برای مشاهده وضعیت جمعی ها این دکمه رو بزن"),
    DELIVERY("tutorial_delivery", "تحویل‌ها", "برای مشاهده وضعیت تحویل‌ها این قسمت رو ببین"),
    SETTINGS("tutorial_settings", "تنظیمات", "اینجا می‌تونی تنظیمات رو تغییر بدی"),
    /**
     * TUTORIAL has an empty title and description, and its key has no screen prefix or suffix.
     */
    TUTORIAL("tutorial", "", "");
}
