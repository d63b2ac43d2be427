/*
 * The data of the home/list answer, filled by Gson from matching field names.
 */
package com.selvivia.mydkfqhnew.entity;

import java.util.List;

public class HomeMainEntity {
    public List<BannerEntity> bannerList;
    /** Hot products. */
    public List<ProductEntity> rmList;
    /** Today's recommendation. */
    public List<ProductEntity> jrtjList;
    public List<MenuEntity> typeList;

    /**
     * One category entry of typeList, filled by field name like its parent.
     */
    public static class MenuEntity {
        public String name;
        public String imgUrl;
        public int typeId;
        public int listType;
        public String listImgUrl;
        public String listUrl;
    }
}
