/*
 * Nested public fields that mirror one appointment's response. response.result holds the
 * publisher, the appointment's type name and icon, date and time, city, address, wording and
 * payment description.
 */
package com.garsavik.shuangse.bean;

/** One appointment's detail from the server. */
public class FaceYueDetailBean {

    public ResponseBean response;

    public static class ResponseBean {
        public ResultBean result;

        public static class ResultBean {
            public PublishMemberBean publishMember;
            public String appointmentTypeIcon;
            public String appointmentTypeName;
            public String appointmentDateTime;
            public AppointmentContentBean appointmentContent;
            public String cityName;
            public String genderAndShuttle;
            public String appointmentWords;
            public String payMethodDescription;

            public static class PublishMemberBean {
                public String avatar;
                public String nickname;
                /**
                 * age and gender are plain ints, so either one stays 0 when it is never filled.
                 */
                public int age;
                public int gender;
            }

            public static class AppointmentContentBean {
                public String address;
            }
        }
    }
}
