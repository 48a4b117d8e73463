/*
 * Holds one article's detail reply inside an envelope of code, message, echoed request and
 * response. The result has counts, voice fields, a share record, cover and summary, and the body
 * as a list of typed content blocks with width and height.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceNewsDetailBean {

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
        public Object relatedId;
        public Object errorMessage;
        public Object message;
        public ResultBean result;

        public static class ResultBean {

            /**
             * likeCount and likeNumber are both int like counts in separate fields, and nothing
             * here keeps them equal.
             */
            public int likeCount;
            public String voiceAuthor;
            public String avatar;
            public int voiceDuration;
            public String voiceName;
            public String title;
            public String voice;
            public int id;
            public String nickname;
            public int commentNumber;
            public String voicePoster;
            public String releaseTime;
            public ShareInfoBean shareInfo;
            public int visitNumber;
            public String photo;
            public String summary;
            public int likeNumber;
            public boolean isComment;
            public boolean isLike;
            public List<ContentBean> content;

            /**
             * Unlike the share record of the activity detail, this one has a url and no path or
             * app ids.
             */
            public static class ShareInfoBean {

                public String thumb;
                public String description;
                public String title;
                public String url;
            }

            /**
             * Same fields as the activity content blocks in FaceActivityDetailBean, but a separate
             * class.
             */
            public static class ContentBean {

                public int width;
                public String content;
                public String type;
                public int height;
            }
        }
    }
}
