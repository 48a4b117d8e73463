/*
 * Holds a list reply of user profiles under a numeric code and message, with every profile field
 * kept as text.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class DrawGodListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        /**
         * Same fields as the user record in DrawGodDetailBean minus collect_num, but a separate
         * class.
         */
        public static class ListBean {

            public String height;
            public String city;
            public String id;
            public String weight;
            public String detail_address;
            public String nickname;
            public String user_id;
            public String signature;
            public String sex;
            public String qq;
            public String avatar;
            public String birthday;
            public String blood;
            public String content;
            public String province;
            public String county;
            public String weixin;
            public String truename;

        }
    }
}
