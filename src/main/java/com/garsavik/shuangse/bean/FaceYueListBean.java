/*
 * Nested public fields that mirror a list response. response.result holds one entry per
 * appointment with its id, the publisher's avatar and nickname, type name, time and city.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

/** A list of appointments of one type. */
public class FaceYueListBean {

    public ResponseBean response;

    public static class ResponseBean {
        public List<ResultBean> result;

        public static class ResultBean {
            /**
             * An entry whose id is never filled keeps the int default of 0.
             */
            public int id;
            public PublishMemberBean publishMember;
            public String appointmentTypeName;
            public String appointmentDateTime;
            public String cityName;

            public static class PublishMemberBean {
                public String avatar;
                public String nickname;
            }
        }
    }
}
