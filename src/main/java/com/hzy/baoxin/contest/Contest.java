/*
 * Holds shared constants as static fields. Int values serve as codes, and string values serve as
 * keys; the password-reset screens use AUTH_CODE and PHONE as request-map keys. Several int codes
 * share one number and several keys share one text, so code that compares them cannot tell such
 * pairs apart.
 */
package com.hzy.baoxin.contest;

/**
 * 常量
 */
public class Contest {
    /**
     * Only these four keys, WALLET_REFRESH and HELP_MOBILE are final. Every other field below is
     * static but can be reassigned, so a write anywhere changes the value for every reader.
     */
    public static final String CARD_BANK_NAME="card_bank_name";
    public static final String CARD_BANK_NUMBER="card_bank_number";
    public static final String CARD_BANK_WHERE="card_bank_where";
    public static final String CARD_NAME="card_name";

    public static final int WALLET_REFRESH = 10;
    /**
     * 客服客服电话
     */
    public static final String HELP_MOBILE = "0000-00000000";
    /**
     * 图片
     */
    public static int REQUEST_IMAGE = 10;
    /**
     * 邮箱
     */
    public static int REQUEST_EMAIL = 11;
    /**
     * Holds the same value as REQUEST_EMAIL (11), so a check written against one also matches the
     * other.
     */
    public static int RESULT_EAMIL = 11;
    /**
     * 手机
     */
    public static int REQUEST_PHONE = 12;
    /**
     * Equal to REQUEST_PHONE (12), so request and result codes for the phone flow are
     * indistinguishable.
     */
    public static int RESULT_PHONE = 12;
    /***
     * 添加地址
     */
    public static int REQUEST_ADDRESS = 13;
    /**
     * Equal to REQUEST_ADDRESS (13).
     */
    public static int RESULT_ADDRESS = 13;
    public static String ADDRESS = "address";
    /**
     * 充值
     */
    public static int RECHANGE = 14;
    /**
     * 修改姓名
     */
    public static int REQUEST_NAME = 14;
    /**
     * RECHANGE, REQUEST_NAME and RESULT_NAME all hold 14, so a code of 14 alone cannot say which
     * of them was meant.
     */
    public static int RESULT_NAME = 14;
    /**
     * 城市选择
     */
    public static int AREA = 22;

    public static String INTL_CODE = "intl_code";
    public static String INTL_AREA = "area";
    public static String COOKIE = "token";
    public static String KEYWORD = "keyword";
    public static int EVAULATE = 15;
    public static int ADDLBEL = 19;
    public static String CAT_ID = "cat_id";

    public static String PAGE = "page";
    public static String SEX = "sex";
    public static String DEBUGS = "debug";
    public static String NAME = "name";

    public static String PAGESIZE = "pageSize";
    public static String REGION_ID = "region_id";
    /**
     * 每次搜索记录条数
     */
    public static int PAGESIZE_NUMBER = 10;
    /**
     * 搜索记录关键字
     */
    public static String SEARCH_HISTORY = "search_history";
    /**
     * 搜索之后记录的关键字
     */
    public static String SEARCH_POSTHISTORY = "search_posthistory";

    /**
     * 手机号码或邮箱
     */
    public static String USER_NAME = "username";
    /**
     * ALL and DETAIL both hold 16.
     */
    public static int ALL = 16;
    /**
     * 取消订单
     */
    public static int CANCEL = 17;
    public static int RECEIVE = 7;
    public static int PAY = 18;
    /**
     * Shares 22 with AREA.
     */
    public static int NO_PAY = 22;
    /**
     * 用户头像
     */
    public static String FACE = "face";
    /**
     * 个人中心
     */
    public static String PERSONAL = "personal";
    /**
     * 账单管理
     */
    public static String BIll = "bill";
    /**
     *账单类型
     */
    public static String BIll_TYPE = "bill_type";
    /**充值*/
    public static String CHARGE_CARD = "charge_card";
    public static int  CARD = 20;
    public   static int  thirty = 33;
    /**
     * GET_BILL and ORDER both hold 21.
     */
    public static int GET_BILL = 21;

    public static int  NINE = 9;

    public static String PASSWORD = "password";

    public static String  LICENSE = "license";
    public static String  PRODUCT_ID = "productid";

    /**
     * PHONE, UNAME and USER_NAME all hold "username". The phone reset screen sends the typed
     * mobile number under this key.
     */
    public static String  PHONE = "username";

    public static String  NICK_NAME = "nickname";
    public static String  UNAME = "username";
    /**
     * Key for the verification code. Both password-reset screens put the typed code under it.
     */
    public static String AUTH_CODE = "validcode";

    public static String  MOBILE = "mobile";

    public static int  DETAIL= 16;

    public static String ADDR_ID = "addr_id";
    public static String DEF_ADDR = "def_addr";

    /**
     * Same text as FACE, so either name gives the same key.
     */
    public static String IMGAE_FILE= "face";
    public static String IMGE_FILE_NAME= "face_file_name";

    public static String CONTENT= "content";
    public static String POSITION= "position";

    public static String PRICE= "price";
    public static String GOODS_ID= "goods_id";

    public static String EMAIL = "email";

    public static String GOODS_SORT = "goods_sort";

    public static String ORDER_ID="order_id";
    /*我的订单*/
    public static int ORDER=21;

    public static String TYPE="type";


    public static String NUMBER ="number";

    public static String OLDPASSWD="old_password";

    public static String UPLOAD_TOAST_SUCCEED_TEXT = "上传成功"; // 上传成功提示文字
    public static String UPLOAD_TOAST_ERROR_TEXT = "上传失败"; // 上传失败提示文字

    public static String UPLOAD = "正在提交";

    /**
     * 平台公告
     */
    public static String INFO = "info";
    public static String URL = "url";
    public static String IMG = "img";
}
