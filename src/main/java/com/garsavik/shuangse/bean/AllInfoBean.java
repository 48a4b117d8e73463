/*
 * Holds a reply code, info text, row count and a list of entries, each with expect value, open
 * code and time.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class AllInfoBean {

    public String code;
    public String info;
    public int rows;
    public List<DataBean> data;


    public static class DataBean {

        public String expect;
        public String opencode;
        public String opentime;
        /**
         * As an int this holds at most 2147483647, enough for a seconds count but not a
         * milliseconds count of current time.
         */
        public int opentimestamp;
    }
}
