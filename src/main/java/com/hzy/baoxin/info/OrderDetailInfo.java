/*
 * Holds an order detail result as plain mutable beans: an outer holder with an int code, a message
 * string and one ResultBean, which in turn holds one OrderDetailBean with the order's header
 * values, a title, an untyped receipt and a list of ItemListBean lines. Nothing here computes,
 * validates or converts, because every method either returns a field or overwrites it, so the
 * object graph is filled by whoever calls the setters, field by field and in any order. Nested
 * types are static, so each can be built on its own and attached later; references passed to
 * setters are kept as given.
 */
package com.hzy.baoxin.info;

import java.util.List;

/**
 * Top-level holder; a freshly built instance has code 0 and null msg and result, so readers must
 * check result before reaching into it.
 */
public class OrderDetailInfo {

    /**
     * Primitive int, so an instance whose setter was never called reports 0, which cannot be told
     * apart from a code explicitly set to 0.
     */
    private int code;
    /**
     * Null by default; nothing here substitutes an empty string, so string operations on getMsg()
     * need a null check first.
     */
    private String msg;
    /**
     * The only path to the order data; getResult() returns null until setResult is called, and a
     * chain such as getResult().getOrder_detail() then throws NullPointerException.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups one order header with its item lines; its four fields start as null and are set
     * independently, so a ResultBean can hold lines with no header or a header with no lines.
     */
    public static class ResultBean {

        private OrderDetailBean order_detail;
        private String title;
        /**
         * Declared as Object, so it accepts any value, including a String, a map or null; code
         * reading it has to test the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object receipt;
        /**
         * Null until set, which differs from an empty list; loops over getItemList() need a null
         * check first.
         */
        private List<ItemListBean> itemList;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getReceipt() {
            return receipt;
        }

        public void setReceipt(Object receipt) {
            this.receipt = receipt;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * returned list changes what this bean holds.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here too, and passing null clears the lines.
         */
        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Order header values as flat fields with mixed types: most counts and identifiers are int
         * and default to 0, money and weight values are double and default to 0.0, text values and
         * create_time are String and default to null, and store_id and koc are Integer so they can
         * stay null.
         */
        public static class OrderDetailBean {

            private int order_id;
            private String disabled;
            /**
             * Amounts such as this one are double, so arithmetic on them carries binary rounding;
             * for example 0.1 + 0.2 evaluates to 0.30000000000000004, so compare computed totals
             * with a tolerance rather than ==.
             */
            private double order_amount;
            private int pay_status;
            /**
             * Stored independently of order_amount, paymoney, goods_amount, shipping_amount and
             * the discount fields; nothing in this class derives one from the others, so setting
             * one leaves the rest unchanged.
             */
            private double need_pay_money;
            private int consumepoint;
            private double paymoney;
            private double weight;
            private String sn;
            /**
             * Plain int with no range check; setStatus accepts any value, including negative ones,
             * and getStatus returns it unchanged, the same as pay_status and ship_status.
             */
            private int status;
            private int is_cancel;
            private String shipping_area;
            private int member_id;
            private String ship_day;
            private String ship_mobile;
            private String logi_name;
            private double shipping_amount;
            private int shipping_id;
            private int is_online;
            private String is_protect;
            private String ship_name;
            private double protect_price;
            private String ship_addr;
            private int ship_provinceid;
            private int payment_id;
            private String payment_name;
            private int ship_cityid;
            private String ship_tel;
            private int ship_status;
            private String shipping_type;
            /**
             * Integer rather than int, so it can be null; assigning getStore_id() to an int
             * variable unboxes it and throws NullPointerException when the value is null.
             */
            private Integer store_id;
            private int ship_regionid;
            private int address_id;
            /**
             * Held as text while complete_time is an int, so the two times are not in the same
             * type and comparing them needs a conversion this class does not provide.
             */
            private String create_time;
            /**
             * Raw text kept as a String and never parsed here, so it can disagree with the
             * itemList in ResultBean; nothing in these beans checks one against the other.
             */
            private String items_json;
            private double act_discount;
            private int depotid;
            private int pimported;
            private String remark;
            private String ship_zip;
            private int imported;
            private double goods_amount;
            private int activity_point;
            /**
             * Integer like store_id with the same unboxing rule: null passes through getKoc
             * unchanged, and only an assignment to an int turns it into a NullPointerException.
             */
            private Integer koc;
            private int gift_id;
            private int gainedpoint;
            private int sale_cmpl;
            private int bonus_id;
            private double discount;
            private String payment_type;
            /**
             * An int, so it defaults to 0 when never set, and that 0 cannot be told apart from an
             * explicitly stored zero.
             */
            private int complete_time;

            public Integer getKoc() {
                return koc;
            }

            public void setKoc(Integer koc) {
                this.koc = koc;
            }

            public String getLogi_name() {
                return logi_name;
            }

            public void setLogi_name(String logi_name) {
                this.logi_name = logi_name;
            }

            public Integer getStore_id() {
                return store_id;
            }

            public void setStore_id(Integer store_id) {
                this.store_id = store_id;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public double getAct_discount() {
                return act_discount;
            }

            public void setAct_discount(double act_discount) {
                this.act_discount = act_discount;
            }

            public int getDepotid() {
                return depotid;
            }

            public void setDepotid(int depotid) {
                this.depotid = depotid;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public int getPimported() {
                return pimported;
            }

            public void setPimported(int pimported) {
                this.pimported = pimported;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getShip_mobile() {
                return ship_mobile;
            }

            public void setShip_mobile(String ship_mobile) {
                this.ship_mobile = ship_mobile;
            }

            public double getShipping_amount() {
                return shipping_amount;
            }

            public void setShipping_amount(double shipping_amount) {
                this.shipping_amount = shipping_amount;
            }

            public String getShip_name() {
                return ship_name;
            }

            public void setShip_name(String ship_name) {
                this.ship_name = ship_name;
            }

            public double getProtect_price() {
                return protect_price;
            }

            public void setProtect_price(double protect_price) {
                this.protect_price = protect_price;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getShip_regionid() {
                return ship_regionid;
            }

            public void setShip_regionid(int ship_regionid) {
                this.ship_regionid = ship_regionid;
            }

            public int getImported() {
                return imported;
            }

            public void setImported(int imported) {
                this.imported = imported;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public double getPaymoney() {
                return paymoney;
            }

            public void setPaymoney(double paymoney) {
                this.paymoney = paymoney;
            }

            public double getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(double goods_amount) {
                this.goods_amount = goods_amount;
            }

            public int getIs_cancel() {
                return is_cancel;
            }

            public void setIs_cancel(int is_cancel) {
                this.is_cancel = is_cancel;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public int getAddress_id() {
                return address_id;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public int getActivity_point() {
                return activity_point;
            }

            public void setActivity_point(int activity_point) {
                this.activity_point = activity_point;
            }

            public int getShip_cityid() {
                return ship_cityid;
            }

            public void setShip_cityid(int ship_cityid) {
                this.ship_cityid = ship_cityid;
            }

            public String getShip_addr() {
                return ship_addr;
            }

            public void setShip_addr(String ship_addr) {
                this.ship_addr = ship_addr;
            }

            public String getItems_json() {
                return items_json;
            }

            public void setItems_json(String items_json) {
                this.items_json = items_json;
            }

            public double getNeed_pay_money() {
                return need_pay_money;
            }

            public void setNeed_pay_money(double need_pay_money) {
                this.need_pay_money = need_pay_money;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            public void setShipping_type(String shipping_type) {
                this.shipping_type = shipping_type;
            }

            public String getShipping_area() {
                return shipping_area;
            }

            public void setShipping_area(String shipping_area) {
                this.shipping_area = shipping_area;
            }

            public int getComplete_time() {
                return complete_time;
            }

            public void setComplete_time(int complete_time) {
                this.complete_time = complete_time;
            }

            public int getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(int bonus_id) {
                this.bonus_id = bonus_id;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public int getShipping_id() {
                return shipping_id;
            }

            public void setShipping_id(int shipping_id) {
                this.shipping_id = shipping_id;
            }

            public String getIs_protect() {
                return is_protect;
            }

            public void setIs_protect(String is_protect) {
                this.is_protect = is_protect;
            }

            public int getShip_status() {
                return ship_status;
            }

            public void setShip_status(int ship_status) {
                this.ship_status = ship_status;
            }

            public int getSale_cmpl() {
                return sale_cmpl;
            }

            public void setSale_cmpl(int sale_cmpl) {
                this.sale_cmpl = sale_cmpl;
            }

            public int getShip_provinceid() {
                return ship_provinceid;
            }

            public void setShip_provinceid(int ship_provinceid) {
                this.ship_provinceid = ship_provinceid;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getGift_id() {
                return gift_id;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            public String getShip_tel() {
                return ship_tel;
            }

            public void setShip_tel(String ship_tel) {
                this.ship_tel = ship_tel;
            }

            public int getGainedpoint() {
                return gainedpoint;
            }

            public void setGainedpoint(int gainedpoint) {
                this.gainedpoint = gainedpoint;
            }

            public int getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(int payment_id) {
                this.payment_id = payment_id;
            }

            public String getShip_day() {
                return ship_day;
            }

            public void setShip_day(String ship_day) {
                this.ship_day = ship_day;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public int getConsumepoint() {
                return consumepoint;
            }

            public void setConsumepoint(int consumepoint) {
                this.consumepoint = consumepoint;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getShip_zip() {
                return ship_zip;
            }

            public void setShip_zip(String ship_zip) {
                this.ship_zip = ship_zip;
            }
        }

        /**
         * One line of the order; besides its numeric and text values it holds many Object-typed
         * fields such as addon, change_goods_name, addonList, unit, depotId, other, exchange and
         * store, which accept any value, start as null and must be type-checked before casting.
         */
        public static class ItemListBean {

            private int item_id;
            private String sn;
            private Object addon;
            /**
             * Separate from goods_id; nothing here ties the two ids together, and both default to
             * 0 when unset.
             */
            private int product_id;
            private String name;
            private int cat_id;
            /**
             * Per-line price as double; no line total is stored, so a caller computes it from
             * price and num, e.g. price 2.5 with num 4 gives 10.0.
             */
            private double price;
            /**
             * Same name as the header's gainedpoint, but each instance keeps its own value and no
             * method sums line values into the header.
             */
            private int gainedpoint;
            private int state;
            private Object change_goods_name;
            private Object change_goods_id;
            private Object addonList;
            private Object unit;
            private Object depotId;
            private String image;
            private int goods_type;
            private Object other;
            private Object exchange;
            /**
             * Integer, so unlike the int gainedpoint it can be null; unboxing a null value to int
             * throws NullPointerException.
             */
            private Integer exchange_point;
            /**
             * Independent of OrderDetailBean's order_id; nothing here keeps the two equal, so a
             * line can carry a different id from its header.
             */
            private int order_id;
            private int goods_id;
            /**
             * num and ship_num are independent ints; no check keeps ship_num at or below num, and
             * either setter accepts any value, including negative ones.
             */
            private int num;
            private int ship_num;
            private Object store;
            /**
             * Null until setFields is called; FieldsBean has no members, so an attached instance
             * carries nothing beyond its presence.
             */
            private FieldsBean fields;

            public FieldsBean getFields() {
                return fields;
            }

            public void setFields(FieldsBean fields) {
                this.fields = fields;
            }

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getShip_num() {
                return ship_num;
            }

            public void setShip_num(int ship_num) {
                this.ship_num = ship_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public Object getStore() {
                return store;
            }

            public void setStore(Object store) {
                this.store = store;
            }

            public Object getAddon() {
                return addon;
            }

            public void setAddon(Object addon) {
                this.addon = addon;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getGainedpoint() {
                return gainedpoint;
            }

            public void setGainedpoint(int gainedpoint) {
                this.gainedpoint = gainedpoint;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getChange_goods_name() {
                return change_goods_name;
            }

            public void setChange_goods_name(Object change_goods_name) {
                this.change_goods_name = change_goods_name;
            }

            public Object getChange_goods_id() {
                return change_goods_id;
            }

            public void setChange_goods_id(Object change_goods_id) {
                this.change_goods_id = change_goods_id;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public Object getDepotId() {
                return depotId;
            }

            public void setDepotId(Object depotId) {
                this.depotId = depotId;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public Object getOther() {
                return other;
            }

            public void setOther(Object other) {
                this.other = other;
            }

            public Object getExchange() {
                return exchange;
            }

            public void setExchange(Object exchange) {
                this.exchange = exchange;
            }

            public Integer getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(Integer exchange_point) {
                this.exchange_point = exchange_point;
            }

            public Object getAddonList() {
                return addonList;
            }

            public void setAddonList(Object addonList) {
                this.addonList = addonList;
            }

            /**
             * Declares no fields or methods, so instances differ only by identity and equals falls
             * back to reference comparison inherited from Object.
             */
            public static class FieldsBean {

            }
        }
    }
}
