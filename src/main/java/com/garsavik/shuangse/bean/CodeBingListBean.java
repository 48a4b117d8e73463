/*
 * Holds a list of rows, each with integer keys, a name, introduction and extension text, and three
 * photo fields.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class CodeBingListBean {


    public List<RowsBean> rows;


    /**
     * Public fields only, with no methods, so nothing checks or converts the values.
     */
    public static class RowsBean {

        public int Z_PK;
        public int ZIDBASE;
        public int ZIDCATEGORY;
        public int ZIDDETAIL;
        public int ZIDYEAR;
        public String ZEXTENDS;
        public String ZINTRODUCE;
        public String ZNAME;
        public String ZPHOTO1;
        public String ZPHOTO2;
        public String ZPHOTO3;
        public int rowid;
    }
}
