/*
 * Holds one activity's detail reply inside an envelope of code, message, the echoed request and a
 * response with its own code and error fields. The single result holds costs as doubles, with
 * separate amounts for male and female, times as text, location coordinates, apply limits and
 * counts, a share record and the body as a list of content blocks.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceActivityDetailBean {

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
        public Object errorMessage;
        public Object relatedId;
        public Object message;
        public ResultBean result;

        public static class ResultBean {

            public double longitude;
            public String visitNumber;
            /**
             * Costs are doubles, so sums carry binary rounding; for example, 0.1 plus 0.2 gives
             * 0.30000000000000004.
             */
            public double activityCost;
            /**
             * isApplyEnd and isApply are separate flags, and registrationLimit and applyNumber are
             * separate counts, so nothing here ties them together.
             */
            public boolean isApplyEnd;
            public int id;
            public int registrationLimit;
            public String activityMobile;
            public String activityPhoto;
            public int provinceId;
            /**
             * The deadline appears twice: as text here and as an int timestamp below, and the two
             * are not kept in step by this type.
             */
            public String registrationDeadline;
            public String activityName;
            public String enrollNotice;
            public String cityName;
            public String placeAddress;
            public String provinceName;
            public String activityTime;
            public String placeName;
            public int cityId;
            public String activityCode;
            public int applyNumber;
            /**
             * As an int this holds at most 2147483647, enough for a seconds count but not a
             * milliseconds count of current time.
             */
            public int registrationDeadlineTimeStamp;
            public double activityCostForFemale;
            public boolean isApply;
            public double activityCostForMale;
            public double latitude;
            public ShareInfoBean shareInfo;
            public List<ActivityContentBean> activityContent;

            public static class ShareInfoBean {

                public String originalId;
                public String path;
                public String appID;
                public String thumb;
                public String description;
                public String title;
            }

            /**
             * Each block pairs its content text with a type and a width and height.
             */
            public static class ActivityContentBean {

                public String content;
                public String type;
                public int width;
                public int height;
            }
        }
    }
}
