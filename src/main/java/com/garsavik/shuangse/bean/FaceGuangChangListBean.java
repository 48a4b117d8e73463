/*
 * Holds the feed posts that FaceGuangChangListAdapter shows. Each post has author fields, text, a
 * list of image links, optional video fields and location, and like and comment counts.
 */
package com.garsavik.shuangse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this type and its entries are Serializable; topicTitle is Object, so serializing succeeds
 * only if its runtime value is serializable.
 */
public class FaceGuangChangListBean implements Serializable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable {

        public int id;
        public int topicId;
        public int type;
        public int memberId;
        public String createTime;
        public String content;
        public boolean isMatchmaker;
        public String avatar;
        public String nickname;
        public int gender;
        public int age;
        /**
         * Passed whole to ImageAdapter2 by the adapter for the row's image grid.
         */
        public List<String> images;
        public String placeName;
        public String placeAddress;
        public String cityName;
        public String videoUrl;
        public String videoCover;
        public int videoWidth;
        public int videoHeight;
        /**
         * likeNumber and commentNumber are text, and the adapter appends them straight to its
         * suffixes; isLike and isComment are booleans.
         */
        public String likeNumber;
        public String commentNumber;
        public boolean isLike;
        public boolean isComment;
        public double longitude;
        public double latitude;
        public Object topicTitle;
        public String visitNumber;
    }
}
