/*
 * Holds one page of articles under a response with paging fields, each entry having author, title,
 * summary, photo and counts.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceNewsListBean {

    public ResponseBean response;

    public static class ResponseBean {

        /**
         * totalCount with pageSize gives the page count; for example, 45 items at 20 per page span
         * three pages.
         */
        public int totalCount;
        public int pageSize;
        public Object relatedName;
        public int code;
        public int relatedId;
        public int errorCode;
        public Object errorMessage;
        public Object message;
        public int page;
        public List<ResultBean> result;

        public static class ResultBean {

            public String avatar;
            public String nickname;
            public int commentNumber;
            public String title;
            public int id;
            public String photo;
            public int likeNumber;
            public String summary;
            public int visitNumber;
            public String createTime;
            public boolean isComment;
            public boolean isLike;
        }
    }
}
