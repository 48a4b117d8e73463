/*
 * Holds one member's full profile reply inside an envelope of code, message, echoed request and a
 * response with its own code and error fields. The single result mixes the member's own
 * attributes, the ranges and places they prefer (the like-prefixed fields), and account state such
 * as VIP, matchmaker service, chat permissions, balances and login tokens. Places appear twice: as
 * flat province, city and county ids and again as a nested area record with names, for the
 * current, preferred, birth and preferred-birth places.
 */
package com.garsavik.shuangse.bean;

import java.util.List;

public class FaceTuiDetailBean {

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
        public Object relatedId;
        public Object errorMessage;
        public Object message;
        public ResultBean result;

        public static class ResultBean {

            public int age;
            public String sourceAvatar;
            /**
             * Several yes-or-no style answers, such as this one, isMindOldChild, isSmoking and
             * isDrinking, are strings rather than booleans, so they are compared as text, while
             * flags like isVip are real booleans.
             */
            public String isPlanBearBaby;
            public String constellation;
            public int degree;
            /**
             * money, coin, charm and loginMemberCoin are doubles, so amounts carry binary
             * rounding; for example, 0.1 plus 0.2 gives 0.30000000000000004.
             */
            public double money;
            public String isMindOldChild;
            /**
             * Income comes as a min and max pair, as do the preferred age, height, income and
             * degree ranges; the type does not enforce that min is at most max.
             */
            public int maxIncome;
            public boolean isRealnameAuth;
            public String nickname;
            public int minIncome;
            public double coin;
            /**
             * Degree preferences carry both an int level and a description string as separate
             * fields.
             */
            public int likeMaxDegree;
            public String likeMaxDegreeDescription;
            public String maritalStatus;
            public int likeMaxAge;
            public int likeMinDegree;
            public String likeMinDegreeDescription;
            public boolean isEducationAuth;
            public double charm;
            public double loginMemberCoin;
            /**
             * These three ids repeat the ids inside areaJson; the birth, like and likeBirth id
             * triples likewise repeat their own area records.
             */
            public int provinceId;
            public int cityId;
            public int countyId;
            public String avatar;
            public String profession;
            public String degreeDescription;
            public String matchmakerServiceExpiredTime;
            public String carPurchaseStatus;
            public int experience;
            public String matchmakerRecommendWord;
            public String lastActiveTime;
            public String workAndRest;
            public boolean isBasic;
            public String animal;
            public int weight;
            public String likeMaritalStatus;
            public boolean isStealthVisit;
            /**
             * A further int code sits inside the result, apart from the envelope and response
             * codes.
             */
            public int code;
            public boolean isCancellation;
            public String isMinddrinking;
            public boolean isBuyMatchmakerService;
            public String isMindSmoking;
            public String marriagePlan;
            public String likeReligiousBelief;
            public boolean isLiked;
            public boolean isVip;
            public AreaJsonBean areaJson;
            public LikeAreaJsonBean likeAreaJson;
            public AuthInfoBean authInfo;
            public int chatCardAmount;
            public String divisionalServiceExpiredTime;
            public int exclusiveMatchmakerMemberId;
            public int followUpMatchmakerMemberId;
            public int gift;
            public int gender;
            /**
             * matchmaderInfo and sameInterest are typed Object, and photos, trendList and
             * receiveGiftList are wildcard lists, so their elements have no declared shape and
             * must be cast when read.
             */
            public Object matchmaderInfo;
            public String parentsLiveTogether;
            public String isDrinking;
            public String isLikePet;
            public ShareInfoBean shareInfo;
            public String wechatNumber;
            public int likeMinHeight;
            public double longitude;
            public List<?> photos;
            public String isSmoking;
            public boolean isOpenDivisionalService;
            public int vipLevel;
            public boolean isIdentityCardAuth;
            /**
             * Time fields such as this one, lastActiveTime, vipExpiredTime and the service expiry
             * times are strings, so ordering them needs a parse; lastActiveTimeDescription is a
             * separate text field.
             */
            public String charRoomPermissonOpenTime;
            public List<InterestBean> interest;
            public boolean isPerfect;
            public String religiousBelief;
            public String exerciseHabit;
            public String token;
            public String timToken;
            public int likeProvinceId;
            public int likeCityId;
            public int likeCountyId;
            public int likeMinAge;
            public String lastActiveTimeDescription;
            public boolean isOnlyReceiveVipMessage;
            public String likeDescription;
            public int exclusiveMatchmakerId;
            public int height;
            public boolean isMatchmaker;
            public int likeMinIncome;
            public int likeMaxIncome;
            public boolean isHouseAuth;
            public int id;
            public String birthOrder;
            public String housePurchaseStatus;
            public String introduction;
            public String charRoomPermissonForbidTime;
            public int appointmentCount;
            public int likeBirthProvinceId;
            public int likeBirthCityId;
            public int likeBirthCountyId;
            public LikeBirthAreaJsonBean likeBirthAreaJson;
            public boolean isOpenCharRoomPermisson;
            public int birthProvinceId;
            public int birthCityId;
            public int birthCountyId;
            public BirthAreaJsonBean birthAreaJson;
            public boolean isCare;
            public int likeMaxHeight;
            public double latitude;
            public List<?> trendList;
            public String tags;
            public boolean isFrozen;
            public boolean isPublicArrivalShop;
            public String birthday;
            public String likeConstellation;
            public String nimToken;
            public int activityJoinCount;
            public String vipExpiredTime;
            public String likeProfession;
            public int freeExchangeWechat;
            public List<?> receiveGiftList;
            public int avatarVerifyState;
            public int realnameAuthState;
            public int topicJoinCount;
            public int trendCount;
            public Object sameInterest;

            /**
             * The four area types below have the same fields in different orders but are distinct
             * classes, so a value of one cannot be assigned to a field of another without copying.
             */
            public static class BirthAreaJsonBean {

                public String provinceName;
                public int provinceId;
                public int countyId;
                public String countyName;
                public String cityName;
                public int cityId;
            }

            public static class LikeAreaJsonBean {

                public int cityId;
                public int provinceId;
                public String provinceName;
                public int countyId;
                public String countyName;
                public String cityName;
            }

            public static class AreaJsonBean {

                public String provinceName;
                public int provinceId;
                public int countyId;
                public String countyName;
                public String cityName;
                public int cityId;
            }

            public static class LikeBirthAreaJsonBean {

                public int provinceId;
                public int countyId;
                public String provinceName;

                public String cityName;
                public int cityId;
                public String countyName;
            }

            /**
             * Same fields as the share record in FaceActivityDetailBean, plus h5Path.
             */
            public static class ShareInfoBean {

                public String originalId;
                public String path;
                public String h5Path;
                public String appID;
                public String thumb;
                public String description;
                public String title;

            }

            /**
             * Groups interests by type with an image, and each item is a value with an isSelf
             * flag.
             */
            public static class InterestBean {

                public String type;
                public String imageUrl;
                public List<ItemsBean> items;

                public static class ItemsBean {
                    public String value;
                    public boolean isSelf;
                }
            }

            /**
             * Each auth record has a name and a time; the realname record adds a card number and
             * name, and the mobile record adds a value.
             */
            public static class AuthInfoBean {

                public HouseBean house;
                public MobileBean mobile;
                public RealnameBean realname;

                public static class HouseBean {
                    public String authName;
                    public String authTime;
                }

                public static class RealnameBean {
                    public String authName;
                    public String authTime;
                    public String cardNumber;
                    public String name;
                }

                public static class MobileBean {
                    public String authName;
                    public String authTime;
                    public String value;
                }
            }
        }
    }
}
