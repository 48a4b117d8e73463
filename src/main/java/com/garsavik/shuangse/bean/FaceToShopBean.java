/*
 * Holds one page of member profiles inside an envelope of code, message, echoed request and paged
 * response. Each profile has age, height, gender, constellation, verification and VIP flags, a
 * flag for public shop arrival, its matchmaker's member id and an area record.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceToShopBean {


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

            public int height;
            /**
             * Two member ids sit on each entry, the profile's own memberId and a separate
             * matchmakerMemberId, with no link between them here.
             */
            public int matchmakerMemberId;
            public boolean isEducationAuth;
            public String avatar;
            public String constellation;
            public int memberId;
            public boolean isRealnameAuth;
            public int age;
            public String nickname;
            public AreaJsonBean areaJson;
            public int gender;
            public boolean isHouseAuth;
            public boolean isVip;
            public boolean isPublicArrivalShop;

            /**
             * Same fields as the area records in FaceJingXuanListBean in a different order, but a
             * separate class, so values need copying between them.
             */
            public static class AreaJsonBean {
                public int cityId;
                public String cityName;
                public int provinceId;
                public int countyId;
                public String countyName;
                public String provinceName;
            }
        }
    }
}
