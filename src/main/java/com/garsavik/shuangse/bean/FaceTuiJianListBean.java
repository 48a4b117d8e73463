package com.garsavik.shuangse.bean;

import java.util.List;

/** The recommended people list. */
public class FaceTuiJianListBean {

    public ResponseBean response;

    public static class ResponseBean {
        public List<ResultBean> result;

        public static class ResultBean {
            public int id;
            public String nickname;
            public String avatar;
            public int age;
            public int height;
            public String profession;
            public AreaJsonBean areaJson;

            public static class AreaJsonBean {
                public String cityName;
            }
        }
    }
}
