/*
 * Holds one page of activities: a code and message, then a response with paging fields and a
 * result list.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceActivityListBean {

    public int code;
    public Object message;
    public ResponseBean response;

    public static class ResponseBean {

        /**
         * page, pageSize and totalCount are ints; for example, totalCount 45 with pageSize 20
         * spans three pages.
         */
        public int pageSize;
        public Object relatedName;
        public int totalCount;
        public int code;
        public int errorCode;
        public Object errorMessage;
        public Object message;
        public int relatedId;
        public int page;
        public List<ResultBean> result;

        /**
         * The list entry has fewer fields than the detail type and a separate activityLink, and
         * visitNumber is an int here while it is text in the detail type.
         */
        public static class ResultBean {

            public int id;
            public int visitNumber;
            public String activityTime;
            public String activityName;
            public String activityPhoto;
            public String activityLink;
            public String placeName;
            public String placeAddress;
            public double activityCostForFemale;
            public double activityCostForMale;
            public String provinceName;
            public int cityId;
            public int provinceId;
            public String enrollNotice;
            public int applyNumber;
            public String cityName;
            public boolean isApplyEnd;
        }
    }
}
