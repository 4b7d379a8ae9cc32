/*
 * Models a charge configuration as a tree of plain beans: ChargeConfigBean wraps a DataBean, which
 * holds a marquee of message strings and a list of charge classes. Each class pairs a HeadBean
 * with a list of ModelsBean, and each model is a list of SubContentBean. Each of those holds a
 * type, a viewType and a ContentBean with amounts, discount settings, users and bank entries. All
 * state is set through setters, nothing is computed or validated, and every list and object field
 * stays null until its setter runs.
 */
package com.albetix.phone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this wrapper, DataBean nor MarqueeBean implements Serializable, so only a
 * ChargeClassBean and the types under it can be written with ObjectOutputStream. Writing the
 * wrapper throws NotSerializableException.
 */
public class ChargeConfigBean {

    /**
     * data is null until setData runs, so a chain such as getData().getChargeClass() on a fresh
     * bean throws NullPointerException at its first step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance needs no enclosing ChargeConfigBean and can be made with new
     * ChargeConfigBean.DataBean(); the same holds for every nested type below.
     */
    public static class DataBean {
        private List<ChargeClassBean> chargeClass;
        private MarqueeBean marquee;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<ChargeClassBean> getChargeClass() {
            return chargeClass;
        }

        /**
         * marquee is null until setMarquee runs, which is not the same as an empty MarqueeBean, so
         * check it before reading msg.
         */
        public MarqueeBean getMarquee() {
            return marquee;
        }

        public void setChargeClass(List<ChargeClassBean> chargeClass) {
            this.chargeClass = chargeClass;
        }

        public void setMarquee(MarqueeBean marquee) {
            this.marquee = marquee;
        }

        /**
         * Carries only msg, a list of message strings; no entry is trimmed, filtered or checked
         * here, so empty or null strings pass through.
         */
        public static class MarqueeBean {
            private List<String> msg;

            public List<String> getMsg() {
                return msg;
            }

            public void setMsg(List<String> msg) {
                this.msg = msg;
            }
        }

        /**
         * Serializable with no serialVersionUID, so the id is computed from the class shape, and
         * any field change makes older serialized copies fail with InvalidClassException. Writing
         * also needs the List assigned to models to be a serializable implementation.
         */
        public static class ChargeClassBean implements Serializable {

            /**
             * One header per charge class; it may be null, since nothing here requires it.
             */
            private HeadBean head;
            /**
             * Kept in the order of the list given to setModels; this class neither sorts nor
             * copies it.
             */
            private List<ModelsBean> models;

            public HeadBean getHead() {
                return head;
            }

            /**
             * Returns the stored models list itself, so changes made through it reach this charge
             * class.
             */
            public List<ModelsBean> getModels() {
                return models;
            }

            public void setHead(HeadBean head) {
                this.head = head;
            }

            public void setModels(List<ModelsBean> models) {
                this.models = models;
            }

            /**
             * Holds two title and icon pairs as Strings; none is required, so any may be null when
             * read.
             */
            public static class HeadBean implements Serializable {

                private String icon;
                private String subTitle;
                private String subIcon;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getSubIcon() {
                    return subIcon;
                }

                public String getTitle() {
                    return title;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setSubIcon(String subIcon) {
                    this.subIcon = subIcon;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Adds one level of grouping and no data of its own, so a model's content is entirely
             * its subContent list.
             */
            public static class ModelsBean implements Serializable {
                private List<SubContentBean> subContent;

                /**
                 * Returns the stored list without copying; it is null until setSubContent runs.
                 */
                public List<SubContentBean> getSubContent() {
                    return subContent;
                }

                public void setSubContent(List<SubContentBean> subContent) {
                    this.subContent = subContent;
                }

                /**
                 * Pairs a String type with an int viewType and a content payload. Nothing here
                 * derives viewType from type, so the two can disagree, and viewType is 0 until
                 * set.
                 */
                public static class SubContentBean implements Serializable {

                    private ContentBean content;
                    private String type;
                    private int viewType;

                    /**
                     * content is null until setContent runs, and nothing here ties it to type.
                     */
                    public ContentBean getContent() {
                        return content;
                    }

                    public String getType() {
                        return type;
                    }

                    public int getViewType() {
                        return viewType;
                    }

                    public void setContent(ContentBean content) {
                        this.content = content;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setViewType(int viewType) {
                        this.viewType = viewType;
                    }

                    /**
                     * Fields fall into display text, amount settings, discount settings and three
                     * trailing payload fields, each labelled for one kind of content. Nothing here
                     * enforces that only the matching payload is set.
                     */
                    public static class ContentBean implements Serializable {
                        private String subIcon;
                        private String subTitle;
                        private String title;
                        private String tip;
                        /**
                         * channelID is 0 until set, and here that default cannot be told apart
                         * from an explicit channel 0.
                         */
                        private int channelID;
                        /**
                         * openCustom is false until set, so a missing value reads the same as an
                         * explicit false.
                         */
                        private boolean openCustom;
                        private List<QuickAmount> quick_amount;
                        /**
                         * amountRange is text, so entries must be parsed before comparing amounts;
                         * neither its size nor its order is checked here.
                         */
                        private List<String> amountRange;
                        /**
                         * flow is kept as a String, with no parsing here.
                         */
                        private String flow;
                        private List<UsersInfo> users;
                        /**
                         * exchange_rate is a float with about seven significant digits, so results
                         * based on it can carry rounding; 0.1f, for instance, is stored as
                         * 0.100000001490116. It is 0 until set.
                         */
                        private float exchange_rate;
                        /**
                         * curreny_unit is stored as given and is not applied to any amount here.
                         */
                        private String curreny_unit;
                        /**
                         * The five discount fields are stored independently, and no discount is
                         * computed from them here. discount_each_base and discount_maxamount are
                         * int while discount_rate and discount_each_give are float, so mixing them
                         * promotes to float: 100 * 0.05f gives 5.0f. All start at 0.
                         */
                        private int discount_type;//赠送方式
                        private float discount_rate;//百分比(赠送方式)
                        private int discount_each_base;//每满多少
                        private float discount_each_give;//赠送
                        private int discount_maxamount;//最多赠送多少
                        //银行卡
                        private List<BankInfo> list;
                        //其他
                        private String viewString;
                        //余额账户
                        private String balance;

                        public List<String> getAmountRange() {
                            return amountRange;
                        }

                        public String getBalance() {
                            return balance;
                        }

                        public int getChannelID() {
                            return channelID;
                        }

                        public String getCurreny_unit() {
                            return curreny_unit;
                        }

                        public int getDiscount_each_base() {
                            return discount_each_base;
                        }

                        public float getDiscount_each_give() {
                            return discount_each_give;
                        }

                        public int getDiscount_maxamount() {
                            return discount_maxamount;
                        }

                        public float getDiscount_rate() {
                            return discount_rate;
                        }

                        public int getDiscount_type() {
                            return discount_type;
                        }

                        public float getExchange_rate() {
                            return exchange_rate;
                        }

                        public String getFlow() {
                            return flow;
                        }

                        /**
                         * Returns the stored bank list itself, so changes made through it reach
                         * this bean; it is null until setList runs.
                         */
                        public List<BankInfo> getList() {
                            return list;
                        }

                        /**
                         * Returns the stored list of quick amounts itself; it is null until
                         * setQuick_amount runs.
                         */
                        public List<QuickAmount> getQuick_amount() {
                            return quick_amount;
                        }

                        public String getSubIcon() {
                            return subIcon;
                        }

                        public String getSubTitle() {
                            return subTitle;
                        }

                        public String getTip() {
                            return tip;
                        }

                        public String getTitle() {
                            return title;
                        }

                        /**
                         * users is returned as stored and is null until setUsers runs.
                         */
                        public List<UsersInfo> getUsers() {
                            return users;
                        }

                        public String getViewString() {
                            return viewString;
                        }

                        public boolean isOpenCustom() {
                            return openCustom;
                        }

                        public void setAmountRange(List<String> amountRange) {
                            this.amountRange = amountRange;
                        }

                        public void setBalance(String balance) {
                            this.balance = balance;
                        }

                        public void setChannelID(int channelID) {
                            this.channelID = channelID;
                        }

                        public void setCurreny_unit(String curreny_unit) {
                            this.curreny_unit = curreny_unit;
                        }

                        public void setDiscount_each_base(int discount_each_base) {
                            this.discount_each_base = discount_each_base;
                        }

                        public void setDiscount_each_give(float discount_each_give) {
                            this.discount_each_give = discount_each_give;
                        }

                        public void setDiscount_maxamount(int discount_maxamount) {
                            this.discount_maxamount = discount_maxamount;
                        }

                        public void setDiscount_rate(float discount_rate) {
                            this.discount_rate = discount_rate;
                        }

                        public void setDiscount_type(int discount_type) {
                            this.discount_type = discount_type;
                        }

                        public void setExchange_rate(float exchange_rate) {
                            this.exchange_rate = exchange_rate;
                        }

                        public void setFlow(String flow) {
                            this.flow = flow;
                        }

                        public void setList(List<BankInfo> list) {
                            this.list = list;
                        }

                        public void setOpenCustom(boolean openCustom) {
                            this.openCustom = openCustom;
                        }

                        public void setQuick_amount(List<QuickAmount> quick_amount) {
                            this.quick_amount = quick_amount;
                        }

                        public void setSubIcon(String subIcon) {
                            this.subIcon = subIcon;
                        }

                        public void setSubTitle(String subTitle) {
                            this.subTitle = subTitle;
                        }

                        public void setTip(String tip) {
                            this.tip = tip;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public void setUsers(List<UsersInfo> users) {
                            this.users = users;
                        }

                        public void setViewString(String viewString) {
                            this.viewString = viewString;
                        }


                        /**
                         * These fields carry no access modifier, so code in com.albetix.phone.bean
                         * can read them directly, bypassing the getters. give_rate is a String and
                         * must be parsed before use as a number.
                         */
                        public static class QuickAmount implements Serializable {
                            String title;
                            String subTitle;
                            String give_rate;

                            public String getGive_rate() {
                                return give_rate;
                            }

                            public String getSubTitle() {
                                return subTitle;
                            }

                            public String getTitle() {
                                return title;
                            }

                            public void setGive_rate(String give_rate) {
                                this.give_rate = give_rate;
                            }

                            public void setSubTitle(String subTitle) {
                                this.subTitle = subTitle;
                            }

                            public void setTitle(String title) {
                                this.title = title;
                            }
                        }

                        /**
                         * Five String fields with plain accessors; quota is text, so it needs
                         * parsing before any comparison, and any of the fields may be null.
                         */
                        public static class UsersInfo implements Serializable {

                            private String name;
                            private String quota;
                            private String wechat;
                            private String qq;
                            private String alipay;

                            public String getAlipay() {
                                return alipay;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getQq() {
                                return qq;
                            }

                            public String getQuota() {
                                return quota;
                            }

                            public String getWechat() {
                                return wechat;
                            }

                            public void setAlipay(String alipay) {
                                this.alipay = alipay;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setQq(String qq) {
                                this.qq = qq;
                            }

                            public void setQuota(String quota) {
                                this.quota = quota;
                            }

                            public void setWechat(String wechat) {
                                this.wechat = wechat;
                            }
                        }

                        /**
                         * Four String fields; keeping bankNum as a String preserves leading zeros
                         * and lengths beyond the long range, so "0012" stays "0012" where a number
                         * would become 12.
                         */
                        public static class BankInfo implements Serializable {

                            private String bankOwn;
                            private String bankGate;
                            private String bankName;
                            private String bankNum;

                            public String getBankGate() {
                                return bankGate;
                            }

                            public String getBankName() {
                                return bankName;
                            }

                            public String getBankNum() {
                                return bankNum;
                            }

                            public String getBankOwn() {
                                return bankOwn;
                            }

                            public void setBankGate(String bankGate) {
                                this.bankGate = bankGate;
                            }

                            public void setBankName(String bankName) {
                                this.bankName = bankName;
                            }

                            public void setBankNum(String bankNum) {
                                this.bankNum = bankNum;
                            }

                            public void setBankOwn(String bankOwn) {
                                this.bankOwn = bankOwn;
                            }
                        }
                    }
                }
            }
        }
    }
}
