/*
 * Holds one reply carrying a status code, a message and a list of saved addresses, read only
 * through getters. No constructor or setter exists, so each field keeps its Java default (0 for
 * the ints, null for the Strings and the List) unless something writes the private fields
 * directly, such as a reflection-based mapper matching on field names. A caller reaches an address
 * through getResult(), then getAddressList(), then an index, and any of these steps can return
 * null.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;
import java.util.List;

public class MineAddressInfo {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<AddressListBean> addressList;

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        /**
         * Serializable with a fixed serialVersionUID of 1, so one address entry can go through
         * Java serialization on its own; the two enclosing classes are not Serializable and
         * cannot.
         */
        public static class AddressListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private int addr_id;
            private String name;
            private String mobile;
            private String province;
            private int province_id;
            private String city;
            private int city_id;
            private String region;
            private int region_id;
            private String addr;
            /**
             * def_addr is an int rather than a boolean, so whatever number is delivered is kept as
             * is, and an unfilled entry reads 0.
             */
            private int def_addr;

            public int getAddr_id() {
                return addr_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getCity() {
                return city;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getRegion() {
                return region;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getAddr() {
                return addr;
            }

            public int getDef_addr() {
                return def_addr;
            }
        }
    }
}
