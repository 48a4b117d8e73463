/*
 * Holds a paged comment listing: a ret status string, then data with the current page, the page
 * count and the comments. Each comment carries its author as a user record and, when it answers
 * another, the replied-to answer and that answer's user. The two user types share the same fields
 * but are separate classes, so one cannot be assigned where the other is declared. rlist and
 * remark are typed Object, so they take any value shape and must be cast when read.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class DrawCommentsBean {

    public DataBean data;
    public String ret;

    public static class DataBean {

        /**
         * page is text while sumpage is an int, so comparing the current page with the page count
         * needs a parse first.
         */
        public String page;
        public int sumpage;
        public List<CommentsBean> comments;

        public static class CommentsBean {

            public String askid;
            public String id;
            public String created;
            public String creator;
            public String description;
            public String isasker;
            public String status;
            public String replyuid;
            public Object rlist;
            public Object remark;
            public String answerid;
            public ReplyanswerBean replyanswer;
            public UserBean user;
            public ReplyuserBean replyuser;

            public static class ReplyanswerBean {

                public String creator;
                public String description;
                public String id;
                public String status;
            }

            public static class UserBean {

                public Object apply_name;
                public String apply_status;
                public Object apply_type;
                public String avatar;
                public String id;
                public String nickname;
            }

            public static class ReplyuserBean {

                public Object apply_name;
                public String apply_status;
                public Object apply_type;
                public String avatar;
                public String id;
                public String nickname;
            }
        }
    }
}
