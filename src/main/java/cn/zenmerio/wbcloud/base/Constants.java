/*
 * Holds shared constant values in nested static classes: flavor names, a page size, permission
 * path strings, launch-type codes, key strings, regex and date patterns, and integer request
 * codes. None of it holds state, so changing a value changes every place that reads it, and a new
 * code must not reuse a value already taken in its group.
 */
package cn.zenmerio.wbcloud.base;

public class Constants {

    public static class Flavor {

        public final static String GUANGDONG = "guangdong";

        public final static String SHAOXING = "shaoxing";

    }

    /**
     * With 10 items per page, 25 records fill three pages, and the last page holds 5.
     */
    public final static int PAGE_SIZE = 10;

    /**
     * Every value is a path of the form /segment/action. All INSERT_ constants end in /insert; the
     * SEARCH_ ones end in /list, except SEARCH_JDSJ and SEARCH_WLSJ, which end in /jdList and
     * /wlList under /smsj, the segment INSERT_WLSJ also uses. INSERT_ZGS and SEARCH_DW share the
     * /danwei segment.
     */
    public static class Permission {

        public final static String INSERT_FGS = "/fzjg/insert";

        public final static String INSERT_YYB = "/yingyebu/insert";

        public final static String SEARCH_KYJ = "/keyijian/list";

        public final static String INSERT_KYJ = "/keyijian/insert";

        public final static String SEARCH_AJJ = "/anjianji/list";

        public final static String INSERT_AJJ = "/anjianji/insert";

        public final static String SEARCH_ZNMD = "/kuaidigui/list";

        public final static String INSERT_ZNMD = "/kuaidigui/insert";

        public final static String INSERT_MDWD = "/wangdian/insert";

        public final static String SEARCH_AQJC = "/aqjc/list";

        public final static String INSERT_AQJC = "/aqjc/insert";

        public final static String INSERT_WLYQ = "/yuanqu/insert";

        public final static String INSERT_CCJD = "/cangchu/insert";

        public final static String INSERT_FJZX = "/fbzx/insert";

        public final static String INSERT_WLDD = "/wuliudangkou/insert";

        public final static String SEARCH_RY = "/person/list";

        public final static String INSERT_RY = "/person/insert";

        public final static String SEARCH_DW = "/danwei/list";

        public final static String INSERT_ZGS = "/danwei/insert";

        public final static String INSERT_WLSJ = "/smsj/insert";

        public final static String SEARCH_JDSJ = "/smsj/jdList";

        public final static String SEARCH_WLSJ = "/smsj/wlList";

        public final static String SEARCH_AJJZS = "/anjianjizhishou/list";
    }

    /**
     * The assigned codes are 1 to 7, 9, 10 and 30 to 33, each distinct, so branching on these ints
     * is unambiguous; 8 and 11 to 29 are not taken.
     */
    public static class LaunchType {

        public final static int TYPE_INSERT = 1;

        public final static int TYPE_UPDATE = 2;

        public final static int TYPE_DETAIL = 3;

        public final static int TYPE_APPROVE = 4;

        public final static int TYPE_APPROVE2 = 5;

        public final static int TYPE_APPROVE3 = 6;

        public final static int TYPE_DETAIL2 = 7;

        public final static int TYPE_APPLY = 9;

        public final static int TYPE_REAPPLY = 10;

        public final static int TYPE_UNIT = 30;

        public final static int TYPE_STAFF = 31;

        public final static int TYPE_CAR = 32;

        public final static int TYPE_STOREROOM = 33;

    }

    /**
     * Each of the twelve values equals its constant name in lower case, for example KEY_RESULT2 is
     * key_result2, and no two values are equal.
     */
    public static class Key {

        public final static String KEY1 = "key1";

        public final static String KEY2 = "key2";

        public final static String KEY3 = "key3";

        public final static String KEY4 = "key4";

        public final static String KEY5 = "key5";

        public final static String KEY_TYPE = "key_type";

        public final static String KEY_TYPE2 = "key_type2";

        public final static String KEY_ID = "key_id";

        public final static String KEY_ID2 = "key_id2";

        public final static String KEY_RESULT2 = "key_result2";

        public final static String KEY_RESULT = "key_result";

        public final static String KEY_ITEM = "key_item";
    }

    /**
     * Both regexes are anchored with ^ and $, so the whole string must match. REG_PHONE needs
     * exactly 11 digits with a leading 1. REG_IDCARD needs 18 characters: a digit from 1 to 9 and
     * five more digits, a year beginning 18, 19 or 20, a month 01 to 12, a day 01 to 31, three
     * digits, and finally a digit or X in either case.
     */
    public static class Pattern {

        // 手机号
        public final static String REG_PHONE = "^1\\d{10}$";

        // 身份证号
        public final static String REG_IDCARD = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

        // 默认
        public final static String DEFAULT_DATE_TIME = "yyyyMMdd HH:mm";

        /**
         * Eight digits with no separators, year first; DEFAULT_DATE_TIME adds a space and a
         * 24-hour hour and minute to this layout.
         */
        public final static String DEFAULT_DATE = "yyyyMMdd";

        /**
         * HH is the 24-hour clock, so half past one in the afternoon renders as 13:30:00.
         */
        public final static String DEFAULT_TIME = "HH:mm:ss";

        // 简单
        public final static String DATE_SIMPLE = "yyyy-MM-dd";

        /**
         * The SIMPLE layouts separate the date parts with hyphens; this one stops at minutes, and
         * DATE_TIME_SIMPLE_SECOND adds :ss.
         */
        public final static String DATE_TIME_SIMPLE = "yyyy-MM-dd HH:mm";

        public final static String DATE_TIME_SIMPLE_SECOND = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * The 35 values are all distinct but scattered: 11, 21 to 28, 80 to 82, 85, 87 to 92, 94, 95,
     * 98, 100 to 102, 201, 202, 300, 301, 400 to 402, 910, 1000 and 9300.
     */
    public static class RequestCode {

        public final static int COMMON_REQUEST = 100;

        public final static int SELECT = 101;

        public final static int SELECT2 = 102;

        public final static int SELECT_HUJI = 21;

        public final static int SELECT_ADDRESS = 22;

        public final static int SELECT_COMP_GX = 23;

        public final static int SELECT_COMP_XS = 24;

        public final static int SELECT_MANAGE = 25;

        public final static int WARNING_DEAL = 26;

        public final static int SELECT_MANAGE1 = 27;

        public final static int SELECT_MANAGE2 = 28;

        public final static int FINISH = 11;

        public final static int REFRESH = 1000;

        public final static int SCAN = 201;

        public final static int SCAN2 = 202;

        public final static int SELECT_STORE = 81;

        public final static int SELECT_YIJU = 85;

        public final static int SELECT_JBR = 82;

        public final static int SELECT_STORE1 = 89;

        public final static int SELECT_STORE2 = 90;

        public final static int TAKE_PHOTO = 91;

        public final static int CROP_IMAGE = 92;

        public final static int LEDGER_BACK = 88;

        public final static int SELECT_GOODS = 87;

        public final static int SELECT_AREA = 98;

        public final static int LEDGER_SCAN = 300;

        public final static int LEDGER_SELECT = 301;

        public final static int TAKE_VIDEO = 94;

        public final static int UPLOAD_VIDEO = 95;

        public final static int TAKE_PHOTO_2 = 910;

        public final static int SELECT_JBR_DF = 80;

        public final static int SELECT_VIDEO = 9300;

        public final static int SELECT_COMPANY = 400;

        public final static int SELECT_CAR = 401;

        public final static int SELECT_GPS= 402;

    }
}
