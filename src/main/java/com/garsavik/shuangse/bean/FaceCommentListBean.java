/*
 * Holds one page of comments inside an envelope of code, message, echoed request and paged
 * response. Each comment carries its author's id, name, avatar, gender and age, plus the id and
 * name of the member it replies to.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceCommentListBean {

    public int code;
    public Object message;
    public RequestBean request;
    public ResponseBean response;

    /**
     * Echo of the request that produced this reply, with headers as one string and the body typed
     * Object.
     */
    public static class RequestBean {

        public String requestType;
        public String requestUrl;
        public String requestHeaders;
        public Object requestData;
    }

    public static class ResponseBean {

        public Object relatedName;
        public int code;
        public int totalCount;
        public int relatedId;
        public int errorCode;
        public Object errorMessage;
        public int pageSize;
        public Object message;
        public int page;
        public List<ResultBean> result;

        public static class ResultBean {

            public int memberId;
            public String avatar;
            public String content;
            public boolean isMatchmaker;
            public int replyMemberId;
            public String memberName;
            /**
             * replyCotent is typed Object, so its shape is not declared and it must be cast when
             * read.
             */
            public Object replyCotent;
            public int gender;
            public String replyMemberName;
            public int age;
            public int id;
            public int replyId;
            public int type;
            public int trendId;
            public String createTime;
        }
    }
}
