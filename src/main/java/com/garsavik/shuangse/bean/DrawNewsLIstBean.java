/*
 * Holds a paged article listing: a ret status, then data with the current page as text, the page
 * count and the articles. Each article has titles, cover, counts, status and type as text, a list
 * of tag strings and its creator's user record.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class DrawNewsLIstBean {

    public String ret;
    public DataBean data;

    public static class DataBean {

        public String page;
        public int sumpage;
        public List<ArticlesBean> articles;


        public static class ArticlesBean {


            public String askid;
            /**
             * The article carries both its own title and an asktitle with its askid, as separate
             * fields.
             */
            public String originalurl;
            public String asktitle;
            public String clicks;
            public String comments;
            public String cover;
            public String created;
            public String creator;
            public String description;
            public String id;
            public String status;
            public String title;
            public String type;
            public String updated;
            public String ups;
            public UserBean user;
            /**
             * A list of strings, unlike the Object-typed tags on the album user record in
             * DrawListBean.
             */
            public List<String> tags;


            /**
             * Not Serializable, unlike the user record in DrawListBean, so an article holding one
             * cannot go through Java serialization. It also has no followrelation field.
             */
            public static class UserBean {

                public int age;
                public String albums;
                public Object apply_name;
                public String apply_status;
                public Object apply_type;
                public String avatar;
                public String birthday;
                public String bmcounts;
                public String bmcover;
                public String bmtext;
                public String citypath;
                public String created;
                public String dailyviews;
                public String email;
                public String follow;
                public String followed;
                public String id;
                public String intro;
                public String mobile;
                public String nickname;
                public String receivelikes;
                public String totalviews;
                public int gender;
                public List<String> tags;

            }
        }
    }
}
