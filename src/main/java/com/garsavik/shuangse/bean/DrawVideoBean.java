/*
 * Holds a video list reply under a numeric code and message, where each entry carries author
 * details, counts, review state and media links as text.
 */
package com.garsavik.shuangse.bean;

import java.io.Serializable;
import java.util.List;

public class DrawVideoBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {


        public List<ListBean> list;

        /**
         * Serializable so an entry can go wherever a Serializable is required, such as an Android
         * Bundle; check_reason is Object, so serializing succeeds only if its runtime value is
         * serializable.
         */
        public static class ListBean implements Serializable {

            public String nickname;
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
            public String collect_num;
            public String is_top;
            public String avatar;
            public String check_admin;
            public String is_show;
            /**
             * A list of strings here, whereas the matching field in DrawGodDetailBean is a single
             * string.
             */
            public List<String> mob_img;

        }
    }
}
