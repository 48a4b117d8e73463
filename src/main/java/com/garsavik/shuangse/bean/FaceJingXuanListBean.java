/*
 * Holds a response whose result is a list of named groups, each with an introduction and a list of
 * member profiles. Each profile carries age, height, degree, gender, verification flags and an
 * area record with province, city and county ids and names.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceJingXuanListBean {


    public ResponseBean response;

    public static class ResponseBean {

        public Object relatedName;
        public int code;
        public Object relatedId;
        public Object errorMessage;
        public Object message;
        public List<ResultBean> result;

        public static class ResultBean {

            public String introduce;
            public String name;
            public List<ListBean> list;

            /**
             * degree and gender are plain ints, so turning them into display text happens
             * elsewhere.
             */
            public static class ListBean {

                public int height;
                public int id;
                public boolean isEducationAuth;
                public String avatar;
                public int degree;
                public String profession;
                public boolean isRealnameAuth;
                public String constellation;
                public int age;
                public String nickname;
                public AreaJsonBean areaJson;
                public int gender;
                public boolean isHouseAuth;
                public boolean isVip;

                /**
                 * Same fields as the area records in FaceToShopBean and FaceTuiDetailBean, but a
                 * separate class.
                 */
                public static class AreaJsonBean {

                    public String provinceName;
                    public int provinceId;
                    public int cityId;
                    public String cityName;
                    public int countyId;
                    public String countyName;
                }
            }
        }
    }
}
