/*
 * Holds a paged album listing: a ret status, then data with the current page as text, the page
 * count and the albums. Each album has its size and image links, click, like and comment counts,
 * and its creator's user record.
 */
package com.garsavik.shuangse.bean;

import java.io.Serializable;
import java.util.List;

public class DrawListBean {
    public String ret;
    public DataBean data;


    public static class DataBean {

        public String page;
        public int sumpage;
        public List<AlbumsBean> albums;

        /**
         * Serializable so an album can go wherever a Serializable is required, such as an Android
         * Bundle; each nested value it reaches must also be serializable, so UserBean implements
         * it too.
         */
        public static class AlbumsBean implements Serializable {

            public String width;
            /**
             * points is a wildcard list and the Object fields below take any runtime value, so
             * serializing an album succeeds only if those runtime values are serializable
             * themselves.
             */
            public List<?> points;
            public String clicks;
            public String created;
            public String url;
            public String creator;
            public String comments;
            public String height;
            public String smimg;
            public String id;
            public String likes;
            /**
             * liked is an int while likes is text, so the two are read and compared differently.
             */
            public int liked;
            public String title;
            public UserBean user;
            public String simg;
            public String askid;


            /**
             * Differs from the user record in DrawNewsLIstBean: tags is Object here rather than a
             * list of strings, and followrelation is added.
             */
            public static class UserBean implements Serializable {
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
                public Object tags;
                public String totalviews;
                public int gender;
                public int followrelation;
            }

        }
    }
}
