/*
 * Models a nested result. At the top are a code, a msg and a ResultDTO. The ResultDTO holds a
 * DataDTO carrying one h5WebAddress string, a token string and a UserInfoDTO with an auth flag, a
 * balance, a user id and a wallet address. The classes only store and return values. Every nested
 * class is static, so each one can be created without an enclosing instance.
 */
package com.albetix.phone.bean;

/**
 * 购买VIP返回数据
 */
public class VipPayBean {


    /**
     * A boxed Integer, so an absent code stays null, and unboxing it into an int would throw.
     */
    private Integer code;
    private String msg;
    private ResultDTO result;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        /**
         * Each of the three parts can be null independently until its setter runs.
         */
        private DataDTO data;
        private String token;
        private UserInfoDTO userInfo;

        public DataDTO getData() {
            return data;
        }

        public String getToken() {
            return token;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserInfo(UserInfoDTO userInfo) {
            this.userInfo = userInfo;
        }
        public static class DataDTO {

            private String h5WebAddress;

            public String getH5WebAddress() {
                return h5WebAddress;
            }

            public void setH5WebAddress(String h5WebAddress) {
                this.h5WebAddress = h5WebAddress;
            }
        }

        public static class UserInfoDTO {

            /**
             * A primitive, so it reads false unless it is set.
             */
            private boolean auth;
            /**
             * Kept as a String, so no numeric parsing or rounding happens in this class.
             */
            private String balance;
            /**
             * Boxed, so it can be null when no id has been set.
             */
            private Integer userId;
            private String walletAddress;

            public String getBalance() {
                return balance;
            }

            public Integer getUserId() {
                return userId;
            }

            public String getWalletAddress() {
                return walletAddress;
            }

            public boolean isAuth() {
                return auth;
            }

            public void setAuth(boolean auth) {
                this.auth = auth;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public void setWalletAddress(String walletAddress) {
                this.walletAddress = walletAddress;
            }
        }

    }
}
