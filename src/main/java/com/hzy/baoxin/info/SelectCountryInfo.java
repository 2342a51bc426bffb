/*
 * Carries a list of area entries, each pairing an intl_area string with an intl_code string, under
 * detail beside code and msg; all fields are read-only and stay null until written reflectively.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class SelectCountryInfo {

    private int code;
    private String msg;
    private DetailEntity detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {

        private List<IntlAreaListEntity> intl_area_list;

        public List<IntlAreaListEntity> getIntl_area_list() {
            return intl_area_list;
        }

        public static class IntlAreaListEntity {

            private String intl_area;
            /**
             * intl_code is a String, so leading zeros or a leading sign are kept exactly as given.
             */
            private String intl_code;

            public String getIntl_area() {
                return intl_area;
            }

            public String getIntl_code() {
                return intl_code;
            }
        }
    }
}
