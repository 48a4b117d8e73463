package com.garsavik.shuangse.bean;

import java.util.List;

/** The recommended people list; a person has the fields of a selected person. */
public class FaceTuiJianListBean {

    public ResponseBean response;

    public static class ResponseBean {
        public List<ResultBean> result;

        /**
         * Reuses the selected person's fields, so both lists parse into the same shape.
         */
        public static class ResultBean extends FaceJingXuanListBean.ResponseBean.ResultBean.ListBean {
        }
    }
}
