/*
 * Holds one user's detail reply: a numeric code and message, then that user's profile and a list
 * of their videos. Every profile and video field is text, including numeric-looking ones such as
 * height, weight, click and collect counts, so they must be parsed before any arithmetic.
 * check_reason is typed Object and takes any value shape.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class DrawGodDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public UserMsgBean userMsg;
        public List<VideolistBean> videolist;

        /**
         * Same fields as the list entry in DrawGodListBean, plus collect_num.
         */
        public static class UserMsgBean {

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
            public String collect_num;
            public String province;
            public String county;
            public String weixin;
            public String truename;

        }

        /**
         * Same fields as DrawVideoBean's list entry, except that mob_img is one string here rather
         * than a list of strings, there is no nickname or avatar, and this type is not
         * Serializable.
         */
        public static class VideolistBean {

            public String author;
            public String clicknum;
            public String img;
            public String pubtime;
            public String video_cat_id;
            public Object check_reason;
            public String file;
            public String check_time;
            public String sort;
            public String video_id;
            public String is_check;
            public String video_name;
            public String check_result;
            public String user_id;
            public String is_free;
            public String mob_text;
            public String is_top;
            public String mob_img;
            public String check_admin;
            public String is_show;
            public String collect_num;

        }
    }
}
